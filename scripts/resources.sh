#!/usr/bin/env bash
# Run by the pom before compiling: unpacks the AARs that Maven copied to target/aar, puts their
# classes beside the app's, and links the resources with Debian's aapt into the R classes and a
# resource apk, which the Robolectric test config points at.
set -euo pipefail
target=$PWD/target
res=(-S src/main/res)
packages=()
for aar in "$target"/aar/*.aar; do
  dir=$target/aar-unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/classes"; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.pridatia.sdadoctrines
END
