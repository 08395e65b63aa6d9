#!/usr/bin/env bash
# Compiles the app's resources and every AAR's res with Debian's aapt 1 into target/res/resources.ap_ (read by
# Robolectric) and R.txt, then writes the R classes (build/RGen.java).
# Usage: aapt.sh <basedir> <target> <R packages, ':'-separated, app first> <framework-res.apk> <versionCode> <versionName>
set -euo pipefail
base=$1 target=$2 packages=$3 framework=$4 code=$5 name=$6
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "aapt.sh: needs Debian's aapt and $framework: apt-get install aapt android-framework-res" >&2; exit 1
fi
out=$target/res
mkdir -p "$out/aapt-r"
args=(-S "$base/src/main/res")
while read -r dir; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
done < "$target/aar/aars.txt"
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
stamp=$out/resources.ap_
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$target/aar/aars.txt" "$base/build" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
aapt package -f -m --auto-add-overlay --no-version-vectors --version-code "$code" --version-name "$name" \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" -I "$framework" \
  -J "$out/aapt-r" --output-text-symbols "$out" -F "$out/resources.ap_.tmp"
rm -rf "$target/generated-sources/r"
"${JAVA_BIN:-java}" "$base/build/RGen.java" "$out/R.txt" "$target/generated-sources/r" "$packages" "$target/aar/aars.txt"
mv "$out/resources.ap_.tmp" "$stamp"
