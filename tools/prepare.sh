#!/usr/bin/env bash
# Prepares what Android's build tools would: puts the AARs' classes on the class path, and links the
# app's and the AARs' resources with Debian's aapt into R classes and the resource apk that
# Robolectric loads.
# Run by Maven (generate-sources) after the AARs are copied into target/aar.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk

# Classes: every AAR's classes.jar (and any jar it bundles) joins target/classes.
mkdir -p "$target/classes"
packages=()
res_dirs=(-S src/main/res)
[ -d stubs/res ] && res_dirs+=(-S stubs/res)
for file in "$target"/aar/*.aar; do
    aar="${file%.aar}/"
    rm -rf "$aar"
    unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
    packages+=("$package")
    if [ -d "$aar"res ]; then
        # aapt reads ids declared as <item type="id"/>, not as <id/>.
        find "$aar"res -path '*/values*' -name '*.xml' \
            -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res_dirs+=(-S "$aar"res)
    fi
done

# Resources: R for the app and for every library package, and the resource apk.
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/assets"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_dirs[@]}" -I "$framework" \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.apk"

# Robolectric reads this from the test class path.
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/$target/assets
android_resource_apk=$PWD/$target/resources.apk
android_custom_package=com.beldemex.hiit_trainer
CONFIG
