#!/bin/bash
# Unpacks the AAR dependencies (Maven puts none on a class path), runs aapt over the app's
# resources and the AARs' resources, and tells Robolectric where the manifest and resources are.
# Called by maven-antrun-plugin at generate-sources: prepare.sh <local repository> <target dir>
set -e
repo="$1"; target="$2"; base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/aar" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=(); packages=()
while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    rel="${aar#$repo/}"
    dest="$target/aar/$(dirname "$rel")"
    if [ ! -f "$dest/.done" ]; then
        mkdir -p "$dest"
        unzip -qo "$aar" -d "$dest"
        [ -f "$dest/classes.jar" ] && unzip -qo "$dest/classes.jar" -d "$target/classes" -x 'META-INF/*'
        for jar in "$dest"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'; done
        touch "$dest/.done"
    fi
    [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ] && res_args+=(-S "$dest/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ -d "$dest/res" ] && packages+=("$pkg")
done < "$target/aars.txt"
asset_args=(); [ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res_args[@]}" \
    "${asset_args[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$base/src/main/AndroidManifest.xml" "$target/resources.ap_" \
    > "$target/test-classes/com/android/tools/test_config.properties"
