#!/usr/bin/env bash
# Unpacks the AARs Maven copied, puts their classes on the class path and makes R and the
# resource table with Debian's aapt (DESIGN §1). Run by maven-antrun-plugin in generate-sources.
set -euo pipefail
t=target; mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar-x
res=(-S src/main/res); [ -d stubs/res ] && res+=(-S stubs/res); assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets); pkgs=(com.jess.arms com.netease.nim.uikit)
unpack() { # aar, classes dir
  local d=$t/aar-x/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || true; }; done
    # Debian's aapt (Android 10) knows <item type="id"> but not the newer <id> tag
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^/]*\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] && res+=(-S "$d/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
}
for a in $t/aar/*.aar; do unpack "$a" $t/classes; done
for a in $t/aar-test/*.aar; do [ -f "$t/aar/$(basename "$a")" ] || unpack "$a" $t/test-classes; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "${R_OUT:-$t/generated-sources/r}" \
  --extra-packages "$extra" -F "${AP_OUT:-$t/resources.ap_}"
[ -n "${R_OUT:-}" ] && exit 0
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.fennovel.portalapp
P
# Maven copies the AARs afresh each build; dropping them here keeps an old version of a library
# from being unpacked again after its version changes.
rm -rf $t/aar $t/aar-test
