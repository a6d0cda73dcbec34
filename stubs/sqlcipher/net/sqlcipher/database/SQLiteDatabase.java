/*
 * Stand-in for SQLCipher's SQLiteDatabase (net.zetetic): SQLCipher's native library is built for
 * Android devices and does not load in a JVM. Only the member the app calls.
 */
package net.sqlcipher.database;

import java.nio.charset.StandardCharsets;

public class SQLiteDatabase {

    /** The passphrase's UTF-8 bytes. */
    public static byte[] getBytes(char[] data) {
        return new String(data).getBytes(StandardCharsets.UTF_8);
    }
}
