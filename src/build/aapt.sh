#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar, puts their classes into
# target/classes, builds R for the app and every AAR package with Debian's aapt, and writes the
# file through which Robolectric finds the app's resources, manifest and assets.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P="brinoria.diya_library"
for a in $T/aar/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  [ -d "$d/res" ] && S="$S -S $d/res"
  P="$P:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
P=$(echo "$P" | tr ':' '\n' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -A src/main/assets --extra-packages "$P" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=brinoria.kannada.calendar.panchanga.horoscope.rashiphala
P
# androidx.test classes that Robolectric needs, for the tests' class path only.
mkdir -p $T/aar-test/classes
for a in $T/aar-test/*.aar; do
  unzip -qo -p "$a" classes.jar > $T/aar-test/classes.tmp.jar && unzip -qo $T/aar-test/classes.tmp.jar -d $T/aar-test/classes -x 'META-INF/*'
done
rm -f $T/aar-test/classes.tmp.jar
