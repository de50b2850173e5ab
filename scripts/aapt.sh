#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks each AAR that Maven copied under
# TARGET/aar-files into TARGET/aar/NAME and its classes.jar into TARGET/classes (the test ones
# into TARGET/aar-test and TARGET/test-classes), then links src/main/res with the AARs' res:
# R.java for the app and for each AAR's package into TARGET/generated-sources/r, and the resource
# APK that Robolectric reads into TARGET/resources.apk.
# Debian's aapt can't read the <id name=…/> values of lifecycle-runtime, lifecycle-viewmodel and
# savedstate: their res is left out. The app's res/values/ids.xml declares the two ids whose R the
# viewmodel and savedstate code reads; androidx.lifecycle.runtime.R is one of the app's sources.
set -euo pipefail
target=$1
here=$(cd "$(dirname "$0")/.." && pwd)

shopt -s nullglob
unpack() {
    local into=$1 classes=$2 file
    shift 2
    rm -rf "$into"
    mkdir -p "$into" "$classes"
    for file in "$@"; do
        unzip -q -o "$file" -d "$into/$(basename "$file" .aar)"
    done
    for file in "$into"/*/classes.jar; do
        unzip -q -o "$file" -d "$classes" -x 'META-INF/*'
    done
}
unpack "$target/aar" "$target/classes" "$target"/aar-files/main/*.aar
unpack "$target/aar-test" "$target/test-classes" "$target"/aar-files/test/*.aar
res_args=()
packages=()
for aar in "$target"/aar/*/; do
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    case "$package" in
        androidx.lifecycle.runtime) continue ;;
        androidx.lifecycle.viewmodel|androidx.savedstate) ;;
        *) if [ -d "$aar/res" ]; then res_args+=(-S "$aar/res"); fi ;;
    esac
    packages+=("$package")
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M "$here/src/main/AndroidManifest.xml" \
    -S "$here/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.apk"
