#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources) right after dependency:copy-dependencies
# has copied every AAR (transitive and test-scope ones too) into target/aar. Needs: unzip, aapt.
#  1. unpacks each AAR into target/aar-x/<name>/ and its classes.jar + libs/*.jar into target/classes
#  2. one aapt (v1) run over the app's res + every AAR's res/assets (app first = app wins):
#     R.java for the app package and for every AAR package that has resources
#     (target/generated-sources/r) and target/resources.ap_ (binary resources + manifest + assets)
#  3. points Robolectric at them: target/test-classes/com/android/tools/test_config.properties
set -eu
cd "$(dirname "$0")"
T=${T:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk    # Debian android-framework-res (API 29)
pkg() { grep -o 'package="[^"]*"' "$1" | head -n 1 | cut -d'"' -f2; }
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
S= A= P=
[ -d src/main/assets ] && A="-A src/main/assets"
for a in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar)
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -n "$(find "$d/res" -type f 2>/dev/null | head -n 1)" ]; then
    S="$S -S $d/res"; P="$P:$(pkg "$d/AndroidManifest.xml")"
  fi
  if [ -d "$d/assets" ]; then A="$A -A $d/assets"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I "$FW" --extra-packages "${P#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
PROPS
