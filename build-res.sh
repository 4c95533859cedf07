#!/bin/sh
# Called by exec-maven-plugin in generate-sources. $1 = project basedir.
# Expects every AAR already copied (maven-dependency-plugin copy-dependencies) to target/aars/.
set -eu
B=$1; T=$B/target; GEN=$T/generated-sources/r; APP_R=cn.fendedex.zuhao
mkdir -p "$T/classes" "$GEN" "$T/test-classes/com/android/tools"
RES="-S $B/src/main/res"; PKGS=""
for a in "$T"/aars/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  # 1. AAR code -> target/classes (seen by javac and by the tests)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$T/classes" && unzip -qo "$j"); fi
  done
  # 2. AAR resources -> aapt overlays; 3. R class for every library that has an R.txt
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  $RES -J "$GEN" --custom-package "$APP_R" --extra-packages "cn.fendedex.base$PKGS" \
  -F "$T/resources.ap_"
# Tell Robolectric where the compiled resources are (read by DefaultManifestFactory).
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_R
PROPS
