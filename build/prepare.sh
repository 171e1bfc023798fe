#!/usr/bin/env bash
# Unpacks the aars, runs aapt (R classes + resource apk), and makes the web-service stand-in's key store.
# Usage: prepare.sh <build dir>
set -euo pipefail
cd "$(dirname "$0")/.."
B=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r" "$B/standin"

res=(-S src/main/res)
pkgs=()
for aar in "$B"/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    unzip -qo "$d/classes.jar" -d "$B/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$B/classes"; done
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done

for aar in "$B"/test-aars/*.aar; do
  unzip -p "$aar" classes.jar > "$B/test.jar" && unzip -qo "$B/test.jar" -d "$B/test-classes"
done
rm -f "$B/test.jar"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I "$FRAMEWORK" -J "$B/generated-sources/r" -F "$B/app.apk"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/app.apk
android_custom_package=com.pridatia.dslrforvivocamera
PROPS

# the stand-in web services answer for the maker's two host names on this machine
echo "127.0.0.1 moreapps.example api.example" > "$B/standin/hosts"
[ -f "$B/standin/keystore.p12" ] || keytool -genkeypair -keystore "$B/standin/keystore.p12" -storetype PKCS12 \
  -storepass standin -keypass standin -alias standin -keyalg RSA -dname CN=moreapps.example \
  -ext SAN=dns:moreapps.example,dns:api.example -validity 3650 >/dev/null 2>&1
