#!/usr/bin/env bash
# Run by Maven at generate-sources, after the AARs are copied to TARGET/aars. Unpacks each AAR,
# puts its classes in TARGET/classes (Maven puts no AAR on a class path), and has Debian's aapt make
# R for the app and every library, and the resources apk that Robolectric loads.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
res=() packages=()
for aar in "$target"/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt takes no short <id name="x"/> in values files.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
# The jars' manifests and module files are no part of the app.
rm -rf "$target/classes/META-INF"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" -F "$target/resources.ap_"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=gr.dorranix.metamorfosi\n' \
    "$root/src/main/AndroidManifest.xml" "$target/resources.ap_" > "$config/test_config.properties"
