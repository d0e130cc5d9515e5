#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path (the output folder) and links all
# resources with Debian's aapt in one call: the resources apk for Robolectric and the libraries' R classes.
# The app's own R.java is the committed one; public.xml pins its ids. Usage: resources.sh <build dir> <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
out=$1; fw=$2
for tool in aapt unzip; do command -v $tool >/dev/null || { echo "resources.sh: $tool is missing (see .ci/run)" >&2; exit 1; }; done
[ -f "$fw" ] || { echo "resources.sh: $fw is missing (apt-get install android-framework-res)" >&2; exit 1; }
x=$out/aar-x; gen=$out/generated-sources/r; classes=$out/classes
rm -rf "$x" "$gen"; mkdir -p "$x" "$gen" "$classes"
resargs=(); pkgs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar); d=$x/$name
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 rejects a few newer forms: <id name=".."/>, format on android: attrs in styleables, @id/ refs to ids not yet defined
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    resargs+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res "${resargs[@]}" \
  -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
rm -f "$gen/com/dorratec/chaishu/R.java"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$out" && pwd)/resources.ap_
android_custom_package=com.dorratec.chaishu
PROPS
