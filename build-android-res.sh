#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:build-classpath has listed the
# resolved .aar files in target/aars.txt. Unpacks each AAR (patching what aapt1 rejects), puts its
# classes into target/classes, runs Debian's aapt over the app's and the AARs' resources to make
# R.java and target/app.ap_, and tells Robolectric where that resource apk is.
# Usage: build-android-res.sh <project.basedir> <project.build.directory>
set -euo pipefail
BASE=$1; OUT=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$OUT/generated-sources/aapt
ASSETS=$OUT/merged-assets
rm -rf "$GEN" "$ASSETS"
mkdir -p "$GEN" "$ASSETS" "$OUT/aars" "$OUT/classes" "$OUT/test-classes/com/android/tools"

res_args=(-S "$BASE/src/main/res")
pkgs=()
for aar in $(tr ':' ' ' < "$OUT/aars.txt"); do
  d=$OUT/aars/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    # AAPT2-era values aapt1 rejects: <id name=".."/> and re-typed framework attrs in styleables
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} + 2>/dev/null || true
    # aapt1 cannot resolve forward @id/ references
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$OUT/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"; done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$ASSETS/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
cp -r "$BASE/src/main/assets/." "$ASSETS/"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${res_args[@]}" -A "$ASSETS" \
  -J "$GEN" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" -F "$OUT/app.ap_"
# Robolectric reads only these keys; assets are served from the .ap_
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/app.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.melrorio.stylish.name.art.maker
PROPS
