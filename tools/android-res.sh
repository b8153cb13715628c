#!/usr/bin/env bash
# Android resource + AAR step for a Maven-only build (run by exec-maven-plugin at generate-sources).
#  - unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main scopes) or target/test-classes (test scope)
#  - copies each AAR's res/, dropping android: attributes that the Debian framework-res.apk (API 29) does not know
#  - runs aapt (v1) once over app res + all AAR res: R.java for the app package and every library package, resources apk
#  - writes com/android/tools/test_config.properties for Robolectric
#  - copies src/main/java and stubs/ into target/app-src, less the files listed in tools/not-built.txt
set -euo pipefail
BASE=$1; T=$2; FW=$3
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
cp -r "$BASE/src/main/java/." "$BASE/stubs/." "$T/app-src/"
grep -v '^#' "$BASE/tools/not-built.txt" | while read -r f; do [ -n "$f" ] && rm -f "$T/app-src/$f"; done
GEN=$T/generated-sources/r; OUT=$T/android; RESCOPY=$T/aar-res
rm -rf "$GEN" "$OUT" "$RESCOPY"; mkdir -p "$GEN" "$OUT" "$RESCOPY" "$T/classes" "$T/test-classes"

# 0. explode the AARs copied by maven-dependency-plugin:copy-dependencies
for scope in main test; do
  for f in "$T"/aars/$scope/*.aar; do
    [ -f "$f" ] || continue
    # test execution copies every scope: keep only the AARs that are test-only
    if [ $scope = test ] && [ -f "$T/aars/main/$(basename "$f")" ]; then rm -f "$f"; continue; fi
    d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" -d "$d"
  done
done

# 1. AAR classes
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for d in "$T"/aars/$scope/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class'
    done
  done
done

# 2. library res dirs + packages that need an R class
ATTRS=$OUT/framework-res.txt   # type/name of every framework resource aapt can link against
aapt dump resources "$FW" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$ATTRS"
SARGS=(); PKGS=()
for d in "$T"/aars/main/*/ "$T"/aars/test/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    name=$(basename "$d"); cp -r "$d/res" "$RESCOPY/$name"; SARGS+=(-S "$RESCOPY/$name")
  fi
done
python3 "$BASE/tools/strip-unknown-android-attrs.py" "$ATTRS" "$RESCOPY"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# 3. aapt
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${SARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" -F "$OUT/resources.ap_" --extra-packages "$EXTRA"
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

# 4. Robolectric config
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=$PKG
PROPS
echo "android-res: $(echo "$EXTRA" | tr ':' '\n' | wc -l) library R packages, ${#SARGS[@]} -S args"
