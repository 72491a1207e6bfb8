#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes; androidx.test's monitor in test-classes),
# then runs Debian's aapt to make R for the app, for its library part com.sollavex.kkmy and for
# every library package, and the resource APK that Robolectric reads through
# com/android/tools/test_config.properties.
set -e
T=${1:-target}
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar
res=()
pkgs=()
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
  fi
  case "$n" in androidx.test.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  # a marker per AAR, so that a removed classes folder gets the library classes again
  if [ -f "$d/classes.jar" ] && [ ! -f "$out/.aar-$n" ]; then
    unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    touch "$out/.aar-$n"
  fi
  case "$n" in androidx.test.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
pkgs+=(com.sollavex.kkmy)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.velroza.yxb
PROPS
