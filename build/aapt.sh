#!/bin/sh
# Compiles src/main/res with the res/ of every unpacked AAR: R.java for the app and for each
# AAR package that reads its own R, and the resource package target/app.ap_ (with src/main/assets) for Robolectric.
# usage: build/aapt.sh AAR_DIR GEN_DIR APK
set -e
aar=$1; gen=$2; apk=$3
res=''; pkgs=''
for d in "$aar"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
assets=''
[ -d src/main/assets ] && assets='-A src/main/assets'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk"
