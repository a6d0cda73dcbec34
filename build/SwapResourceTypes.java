/*
 * Patches a resource apk in place and then the Java sources beside it, so both agree on which type
 * holds which ID. main copies every zip entry into a .tmp file. On the way it runs resources.arsc
 * through patchTable, patchPackage and patchEntries, and binary XML through patchXml. Each of
 * these ends in swapId, swapValue or swapTypeId, which overwrite ints or bytes at fixed offsets of
 * a little-endian buffer, so no entry changes length. The original is replaced only after the new
 * zip is closed, and the source rewrite runs last.
 */
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Exchanges the resource types 0x01 and 0x03 of the app package (0x7f) in a resource apk linked by
 * aapt v1, and in the R sources it generated: aapt v1 insists on attr being type 0x01, while the
 * committed R classes have anim there and attr at 0x03.
 * Usage: java build/SwapResourceTypes.java target/resources.ap_ target/generated-sources/r
 */
public class SwapResourceTypes {

    /**
     * Works on the top 16 bits, package and type together. 0x7f010005 becomes 0x7f030005 and back,
     * keeping the low 16 bits; any other package or type comes back unchanged.
     */
    static int swapId(int id) {
        int type = id >>> 16;
        if (type == 0x7f01) return 0x7f030000 | (id & 0xffff);
        if (type == 0x7f03) return 0x7f010000 | (id & 0xffff);
        return id;
    }

    static void swapAt(ByteBuffer b, int pos) {
        b.putInt(pos, swapId(b.getInt(pos)));
    }

    /** A Res_value at pos: its data is swapped where it is a reference or an attribute. */
    static void swapValue(ByteBuffer b, int pos) {
        // Reads the type byte at offset 3 of the value. Only these four codes have the 32-bit data
        // word at offset 4 swapped; any other type keeps its data.
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            swapAt(b, pos + 4);
        }
    }

    static void swapTypeId(ByteBuffer b, int pos) {
        int id = b.get(pos) & 0xff;
        // 4 - id maps 1 to 3 and 3 to 1; any other type id byte is left alone.
        if (id == 1 || id == 3) b.put(pos, (byte) (4 - id));
    }

    static void patchTable(ByteBuffer b) {
        int tableEnd = b.getInt(4);
        // Starts after the table header, whose size is the u16 at offset 2. It steps by each
        // chunk's own size at chunk+4 until the total size read from offset 4.
        for (int chunk = b.getShort(2) & 0xffff; chunk < tableEnd; chunk += b.getInt(chunk + 4)) {
            // Only the package chunk whose id is 0x7f is patched; all others are stepped over.
            if ((b.getShort(chunk) & 0xffff) == 0x0200 && b.getInt(chunk + 8) == 0x7f) {
                patchPackage(b, chunk);
            }
        }
    }

    static void patchPackage(ByteBuffer b, int pkg) {
        // The type names: exchange the offsets of the first and the third string.
        int typeStrings = pkg + b.getInt(pkg + 268);
        // The offsets array starts right after the string pool header, whose size is at +2, and
        // slot 2 sits 8 bytes after slot 0. Type id n is named by string n-1, so trading slots 0
        // and 2 keeps each name with its new id.
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        int first = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 8));
        b.putInt(offsets + 8, first);
        int end = pkg + b.getInt(pkg + 4);
        // Child chunks start after the package header and end at the package's own size.
        for (int chunk = pkg + (b.getShort(pkg + 2) & 0xffff); chunk < end; chunk += b.getInt(chunk + 4)) {
            int type = b.getShort(chunk) & 0xffff;
            // Both chunk kinds hold the type id byte at +8; only 0x0201 chunks also carry entries
            // to patch.
            if (type == 0x0202) {
                swapTypeId(b, chunk + 8);
            } else if (type == 0x0201) {
                swapTypeId(b, chunk + 8);
                patchEntries(b, chunk);
            }
        }
    }

    static void patchEntries(ByteBuffer b, int chunk) {
        int entryCount = b.getInt(chunk + 12);
        int entriesStart = chunk + b.getInt(chunk + 16);
        int offsets = chunk + (b.getShort(chunk + 2) & 0xffff);
        for (int i = 0; i < entryCount; i++) {
            int offset = b.getInt(offsets + 4 * i);
            // An offset of -1 marks an entry that is absent from this type chunk.
            if (offset == -1) continue;
            int entry = entriesStart + offset;
            int entrySize = b.getShort(entry) & 0xffff;
            // With flag bit 0 clear, the entry is a single value right after its header; otherwise
            // it is a map.
            if ((b.getShort(entry + 2) & 0x0001) == 0) {
                swapValue(b, entry + entrySize);
                continue;
            }
            // The map's parent reference at +8 is swapped first. Then count items of 12 bytes
            // follow the header, each a 4-byte name ID and an 8-byte value; with count 2 they
            // start at entry+entrySize and 12 bytes later.
            swapAt(b, entry + 8);
            int count = b.getInt(entry + 12);
            for (int map = entry + entrySize, k = 0; k < count; k++, map += 12) {
                swapAt(b, map);
                swapValue(b, map + 4);
            }
        }
    }

    static void patchXml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int chunk = b.getShort(2) & 0xffff; chunk < end; chunk += b.getInt(chunk + 4)) {
            int type = b.getShort(chunk) & 0xffff;
            int header = chunk + (b.getShort(chunk + 2) & 0xffff);
            if (type == 0x0180) {
                // Every 4-byte word after this chunk's header is treated as a resource ID.
                for (int pos = header; pos < chunk + b.getInt(chunk + 4); pos += 4) swapAt(b, pos);
            } else if (type == 0x0102) {
                // Attribute start, size and count are u16 fields of the element header, and each
                // attribute's value sits 12 bytes into the attribute.
                int attributeStart = header + (b.getShort(header + 8) & 0xffff);
                int attributeSize = b.getShort(header + 10) & 0xffff;
                int attributeCount = b.getShort(header + 12) & 0xffff;
                for (int i = 0; i < attributeCount; i++) swapValue(b, attributeStart + i * attributeSize + 12);
            } else if (type == 0x0104) {
                swapValue(b, header + 4);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Path apk = Path.of(args[0]);
        Path patched = Path.of(args[0] + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(patched))) {
            for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                byte[] data = in.getInputStream(entry).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (entry.getName().equals("resources.arsc")) {
                    patchTable(b);
                } else if (entry.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) {
                    patchXml(b);
                }
                // Only the name and the method are copied. A STORED entry must have its size,
                // compressed size and CRC set before ZipOutputStream takes its data; deflated
                // entries get these computed while writing.
                ZipEntry copy = new ZipEntry(entry.getName());
                copy.setMethod(entry.getMethod());
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        // This runs after try-with-resources has closed both zips, so the original is replaced
        // only by a complete file.
        Files.move(patched, apk, StandardCopyOption.REPLACE_EXISTING);

        Pattern literal = Pattern.compile("0x7f0([13])");
        List<Path> sources;
        try (Stream<Path> walk = Files.walk(Path.of(args[1]))) {
            sources = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path source : sources) {
            Matcher m = literal.matcher(Files.readString(source));
            // One pass over the text swaps each match once, so 0x7f010004 becomes 0x7f030004 and
            // is not turned back; only lowercase 0x7f prefixes match.
            Files.writeString(source, m.replaceAll(r -> r.group(1).equals("1") ? "0x7f03" : "0x7f01"));
        }
    }
}
