#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (classes onto the class path, res for aapt),
# makes R for the app and library packages with Debian's aapt, R2 (ButterKnife's copy) for the
# app packages, the resource APK and Robolectric's test_config.properties.
# Usage: scripts/aapt.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
target=$PWD/target
aars=$target/aar-unpacked
gen=$target/generated-sources/r
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=(com.lanritia.lxkj.login com.lanritia.lxkj.main com.lanritia.lxkj.mine)
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    case "$name" in
      androidx.test*) classes=$target/test-classes ;;
      *) classes=$target/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$classes"
    done
    touch "$dir/.done"
  fi
  # androidx (brought by utilcode) and test AARs: classes only
  case "$name" in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"

for module in login main mine; do
  dir=$gen/com/lanritia/lxkj/$module
  sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lanritia.lxkj
PROPS
