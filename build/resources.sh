#!/usr/bin/env bash
# Turns the Android libraries (AARs) into what a plain Java build can use: their classes go into the
# class output, their resources are compiled with the app's by Debian's aapt, which also writes the
# R classes; Robolectric loads the resource apk through test_config.properties.
# Usage: resources.sh <build directory> (the AARs lie in <build directory>/aars, from copy-dependencies)
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
libs=$out/aar-unpacked
rm -rf "$libs" "$out/generated-sources/r" && mkdir -p "$libs" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
# The support library first, so that AndroidX classes of the same name win.
for aar in "$out"/aars/com.android.support.*.aar "$out"/aars/android.arch.*.aar "$out"/aars/androidx.*.aar "$out"/aars/org.*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "$libs/$name" && unzip -q -o "$aar" -d "$libs/$name"
  [ -f "$libs/$name/classes.jar" ] && unzip -q -o "$libs/$name/classes.jar" -d "$out/classes"
done
rm -rf "$out/classes/META-INF"
res=(); pkgs=()
for dir in "$libs"/*; do
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
  [ -s "$dir/R.txt" ] && pkgs+=("$pkg")
  # support-compat 28's resources clash with androidx.core's: its R is still made, from the rest.
  case $dir in *support-compat-*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 does not take <id name="..."/>; the same resource written as an item it does.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'gr.garlelia.MyPortal' | paste -sd: -)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.apk"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=gr.garlelia.MyPortal
PROPS
