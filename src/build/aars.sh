#!/usr/bin/env bash
# Maven leaves AARs off the class path and makes no R classes. This unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the class path (target/classes, and
# target/test-classes for the test ones), and has aapt link the app's manifest with the
# libraries' resources into the resource apk, writing R for the app and for each library.
# Usage: aars.sh TARGET_DIR MANIFEST FRAMEWORK_RES_APK OUT_APK
set -euo pipefail
target=$1 manifest=$2 framework=$3 apk=$4
r_dir=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes" "$r_dir"

unpack() { # aar, folder its classes go to; leaves the unpacked aar in $dir
  dir=$target/aar/$(basename "$1" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q "$1" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$2"; fi
}

res=() packages=()
for aar in "$target"/aar/main/*.aar; do
  unpack "$aar" "$target/classes"
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  # A library whose R.txt lists resources has code that reads its own R class.
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$target"/aar/test/*.aar; do unpack "$aar" "$target/test-classes"; done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" "${res[@]}" \
  --extra-packages "$extra" -J "$r_dir" -F "$apk"
