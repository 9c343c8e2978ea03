#!/bin/bash
# Puts the unpacked AARs on the class path and links the resources with Debian's aapt.
# Called by Maven (generate-sources) with the build directory as $1.
set -e
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aar"
rm -rf "$aars"
for file in "$target"/aar-files/*.aar; do
  name="$(basename "$file" .aar)"
  mkdir -p "$aars/$name" && unzip -qo "$file" -d "$aars/$name"
done
# Newer AARs write two forms that old aapt does not read: <id name=".."/> (aapt: <item type="id" ..>)
# and a format on a framework attribute inside a styleable (the framework's own format stands).
find "$aars" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
classes="$target/classes"
mkdir -p "$classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
# Old aapt wants every @id/.. that a library layout names declared; newer tools declare them on use.
mkdir -p "$target/aar-ids/res/values"
{ echo '<resources>'
  grep -rhoE '@id/[A-Za-z0-9_]+' "$aars"/*/res | sort -u | sed -E 's#@id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$target/aar-ids/res/values/ids.xml"

# Each AAR's classes.jar and libs/*.jar go onto the class path through target/classes.
res_dirs=(-S "$target/aar-ids/res")
packages=()
for dir in "$aars"/*/; do
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  [ -d "$dir"res ] && res_dirs+=(-S "${dir}res")
  if [ -f "$dir"AndroidManifest.xml ] && { [ -d "$dir"res ] || [ -s "$dir"R.txt ]; }; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
# The AARs' assets (libphonenumber's metadata) in one folder, packed by aapt into the APK Robolectric reads.
rm -rf "$target/assets" && mkdir -p "$target/assets"
for dir in "$aars"/*/; do
  [ -d "$dir"assets ] && cp -r "$dir"assets/. "$target/assets/"
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_dirs[@]}" \
  -I "$framework" --extra-packages "$extra" -A "$target/assets" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.galmetia.goshare
PROPS
