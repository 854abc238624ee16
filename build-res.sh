#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: build-res.sh <basedir> <target>
#  - unpacks each AAR copied by maven-dependency-plugin (target/aars/{main,test}/*.aar)
#    and extracts its classes.jar into target/classes (main) or target/test-classes (test),
#    which puts the library classes on the compile and test class paths;
#  - runs Debian's aapt (v1) over app res + every AAR's res -> R.java for the app package
#    and every library package, plus a binary resource apk (with assets) for Robolectric;
#  - writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$1
out=$2
app_pkg=com.app.birthday.videomaker
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

exploded=$out/aars/exploded
gen=$out/generated-sources/r
rm -rf "$exploded" "$gen"
mkdir -p "$exploded" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
pkgs=()
for scope in main test; do
  [ "$scope" = main ] && dest=$out/classes || dest=$out/test-classes
  for aar in "$out/aars/$scope"/*.aar; do
    d=$exploded/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done

assets_args=()
if [ -d "$base/src/main/assets" ]; then assets_args=(-A "$base/src/main/assets"); fi

extra=$(printf '%s\n' "${pkgs[@]}" | grep -v "^$app_pkg\$" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" "${assets_args[@]}" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
EOF
