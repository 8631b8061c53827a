#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every AAR where the compiler and
# the tests see them (target/classes), then compiles src/main/res with the res/ of every AAR through
# Debian's aapt into R.java files and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/assets" && mkdir -p "$T/assets" && cp -r src/main/assets/. "$T/assets"
mkdir -p "$T/classes" "$T/aar-x" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res_args=(-S src/main/res)
packages=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
        done
        # androidx core declares three of the support library's font attributes again, in a form
        # that aapt refuses, and Android 12's lStar, which Debian's framework lacks: its copy refers
        # to the support library's declarations and leaves lStar out.
        case "$name" in androidx.core.core-1.*) perl -0pi -e \
            's#<attr (?:format="\w+" )?name="(fontProviderFetchStrategy|fontProviderFetchTimeout|fontStyle)">.*?</attr>#<attr name="$1"/>#gs; s#<attr name="android:lStar"/>##g' \
            "$dir/res/values/values.xml";; esac
    fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/assets"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    # androidx lifecycle repeats the support library's attributes in a newer form that aapt
    # refuses; its R class is still written, from the support library's resources.
    case "$name" in androidx.lifecycle.lifecycle-runtime-2.*) continue;; esac
    res_args+=(-S "$dir/res")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A "$T/assets" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
    -F "$T/resources.ap_"

top=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/$T/assets
android_resource_apk=$top/$T/resources.ap_
android_custom_package=com.seldeto.getride.driver
PROPS
