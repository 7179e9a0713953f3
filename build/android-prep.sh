#!/bin/bash
# 1) copy the classes of every unpacked AAR (target/aar/*/classes.jar, libs/*.jar) into target/classes;
# 2) compile app + AAR resources with Debian's aapt (v1), generate R classes and Robolectric's test_config.properties.
# usage: android-prep.sh BASEDIR  (exec-maven-plugin, generate-sources; needs unzip, python3, aapt, android-framework-res)
set -euo pipefail
B=$1; T=$B/target; A=$T/aar; W=$T/aapt
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$W" "$T/generated-sources/r"
MAN=$B/src/main/AndroidManifest.xml
rm -rf "$A"; mkdir -p "$A"
for f in "$T"/aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p "$A/$n"; unzip -q -o "$f" -d "$A/$n" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true; done
mkdir -p "$W/res" "$W/rjava" "$T/generated-sources/r" "$T/classes"
# --- AAR classes. META-INF/*.kotlin_module names can clash (androidx.core:core and androidyoutubeplayer:core both
# ship core_release.kotlin_module); kotlinc reads every META-INF/*.kotlin_module, so each gets a unique name.
for d in "$A"/*/; do
  d=${d%/}; n=$(basename "$d"); x=$W/x/$n; mkdir -p "$x"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$x" -x 'META-INF/MANIFEST.MF' | grep -v "excluded filename not matched" || true; done
  if [ -d "$x/META-INF" ]; then
    for km in "$x"/META-INF/*.kotlin_module; do [ -f "$km" ] && mv "$km" "$x/META-INF/aar-$n-$(basename "$km")"; done
  fi
  cp -r "$x"/. "$T/classes/"
done
rm -rf "$W/x"
aapt dump resources "$FW" 2>/dev/null | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' \
  | awk -F'android:attr/' '{print $2}' | sort -u > "$W/fw-attrs.txt"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAN" | head -1)
S=(); LIBS=()
for d in "$A"/*/; do
  d=${d%/}; n=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  LIBS+=("$pkg=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 "$B/build/fix-aar-res.py" "$W/fw-attrs.txt" 29 "$d/res" "$W/res/$n" 2>"$W/res/$n.log"
    S+=(-S "$W/res/$n")
  fi
done
APPRES=(); [ -d "$B/src/main/res" ] && APPRES=(-S "$B/src/main/res")
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f --auto-add-overlay -M "$MAN" "${APPRES[@]}" "${S[@]}" "${ASSETS[@]}" -I "$FW" \
  -F "$W/resources.ap_" -J "$W/rjava" --output-text-symbols "$W" 2>&1 | grep -v 'nothing matches overlay file' >&2 || true
[ -f "$W/resources.ap_" ] && [ -f "$W/R.txt" ] || { echo "aapt failed" >&2; exit 1; }
python3 "$B/build/gen-r.py" "$W/R.txt" "$T/generated-sources/r" "$APP_PKG" "${LIBS[@]}"
C=$T/generated-test-resources/robolectric/com/android/tools; mkdir -p "$C"
cat > "$C/test_config.properties" <<P
android_merged_manifest=$MAN
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$W/resources.ap_
android_custom_package=$APP_PKG
P
echo "android-prep.sh: $((${#S[@]}/2)) library res dirs, ${#LIBS[@]} R packages -> $W/resources.ap_"
