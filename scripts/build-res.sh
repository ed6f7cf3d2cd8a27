#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar/{main,test} and makes
# every R.java plus the resources APK with one aapt call; then writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
MANIFEST=$PWD/src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/aar/exploded" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar/exploded"
res_args=(-S src/main/res)
pkgs=()
for set in main test; do
    if [ $set = main ]; then out=$T/classes; else out=$T/test-classes; fi
    for aar in "$T"/aar/$set/*.aar; do
        [ -e "$aar" ] || continue
        dir=$T/aar/exploded/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
        done
        has_res=
        # support-compat's res is an older copy of androidx.core's (aapt refuses their enum attrs
        # twice): androidx.core's res serves both; support-compat's R still comes from its package.
        if [[ $dir != */com.android.support.support-compat-* ]] && [ -n "$(find "$dir/res" -type f 2>/dev/null | head -1)" ]; then
            has_res=1
            res_args+=(-S "$dir/res")
        fi
        if [ -n "$has_res" ] || [ -s "$dir/R.txt" ]; then
            pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    done
done
# com.kwad.sdk.R (an ad SDK's R, SDK not served) is made from the app's own ids.
extra=$(printf '%s\n' "${pkgs[@]}" com.kwad.sdk | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" \
    --custom-package com.welrivio --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=com.welrivio
PROPS
