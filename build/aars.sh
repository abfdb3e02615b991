#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that Maven copied to target/aars, puts
# their classes on the class path (target/classes, test-only ones in target/test-classes), and
# compiles src/main/res with the libraries' resources into R classes and target/resources.ap_
# with Debian's aapt, then tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar"
res=() pkgs=()
for a in "$T"/aars/test/*.aar; do
  n=$(basename "$a" .aar) d="$T/aar/$(basename "$a" .aar)"
  out="$T/test-classes"; [ -f "$T/aars/main/$n.aar" ] && out="$T/classes"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
    if [ -d "$d/res" ]; then
      # aapt1 fix-ups on these copies: <id name=x/>, format= on android: attrs in styleables
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
      if [ -s "$d/R.txt" ]; then
        mkdir -p "$d/res/values"
        # the ids of R.txt that the library's values don't declare already (material uses @id before @+id)
        have=$(cat "$d"/res/values*/*.xml | grep -oE '<item[^>]*type="id"[^>]*>' | grep -oE 'name="[^"]+"' | sort -u || true)
        { echo '<resources>'; awk '$2=="id"{print "name=\""$3"\""}' "$d/R.txt" | sort -u | { grep -vxF "$have" || true; } | sed 's#.*#<item type="id" &/>#'; echo '</resources>'; } > "$d/res/values/aar_ids.xml"
      fi
    fi
    touch "$d/.done"
  fi
  [ "$out" = "$T/classes" ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=src/main/assets; [ -d "$assets" ] || { assets="$T/assets"; mkdir -p "$assets"; }
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" -S src/main/res "${res[@]}" \
  -A "$assets" ${extra:+--extra-packages "$extra"} -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$(realpath "$assets")
android_custom_package=com.velvenor.app
P
