#!/usr/bin/env bash
# Runs inside Maven (generate-sources): gathers the built sources, unpacks the AAR libraries
# (their classes into target/classes), links every resource with Debian's aapt (v1), writes the
# R classes and the resource package, and tells Robolectric where they are.
# Arguments: the framework-res.apk to link against, the list of first-commit files left out of the build.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK="$1"
UNBUILT="$2"
T=target
rm -rf "$T/generated-sources/app" "$T/generated-sources/r"
mkdir -p "$T/generated-sources/app" "$T/generated-sources/r" "$T/classes" "$T/aar-unpacked" \
  "$T/test-classes/com/android/tools"

# The first commit's files that are built: all of src/main/java but the unbuilt list.
printf '%s\n' $UNBUILT | sort -u > "$T/unbuilt.txt"
(cd src/main/java && find . -type f | sed 's|^\./||' | sort) \
  | comm -23 - "$T/unbuilt.txt" > "$T/built.txt"
tar -C src/main/java -cf - -T "$PWD/$T/built.txt" | tar -C "$T/generated-sources/app" -xf -

# Unpack each AAR once.
PKGS=()
RES_ARGS=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" </dev/null
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*' </dev/null
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*' </dev/null
    done
    if [ -d "$dir/res/values" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' {} +
    fi
    touch "$dir/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" --extra-packages "$EXTRA" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galnorio.WhatsUp
PROPS
