#!/bin/bash
# Puts the AARs' classes on the class paths and links src/main/res with the AARs' resources into
# target/resources.ap_ with Debian's aapt (see README). Run by Maven at generate-sources.
set -euo pipefail
basedir=$1
target=$basedir/target
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aar
unpacked=$target/aar-unpacked
res_dirs=()
packages=()
rm -rf "$unpacked" "$target/app-res" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  classes=$target/classes
  [[ $name == androidx.test* ]] && classes=$target/test-classes
  if [[ -f $dir/classes.jar ]]; then
    unzip -q -o "$dir/classes.jar" -d "$classes"
    # The library packages whose classes read an R of their own get one generated.
    packages+=($(unzip -p "$dir/classes.jar" | grep -aoE '(androidx|com/google)[A-Za-z0-9_/]*/R\$' | sed 's|/R\$$||; s|/|.|g' || true))
  fi
  if [[ -d $dir/res ]]; then
    # aapt v1 needs three textual fixes of the libraries' resources.
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' \
      -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:)/\1\2/g' \
      -e 's/"@id\//"@+id\//g' {} +
    res_dirs+=(-S "$dir/res")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vxE 'androidx.appcompat|androidx.recyclerview|com.app.wrench.autheneticationapp' | paste -sd:)

# aapt v1 wants attr as the first type, while the committed R classes have anim at 0x7f01 and
# attr at 0x7f03: link with those two exchanged, then exchange them back.
cp -r "$basedir/src/main/res" "$target/app-res"
sed -i -E 's/0x7f01/0x7fXX/; s/0x7f03/0x7f01/; s/0x7fXX/0x7f03/' "$target/app-res/values/public.xml"
aapt package -f -m --auto-add-overlay -M "$basedir/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$target/app-res" "${res_dirs[@]}" -J "$target/generated-sources/r" \
  --custom-package androidx.appcompat --extra-packages "$extra" -F "$target/resources.ap_"
java "$basedir/build/SwapResourceTypes.java" "$target/resources.ap_" "$target/generated-sources/r"
