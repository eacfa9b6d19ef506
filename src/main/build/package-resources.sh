#!/usr/bin/env bash
# Maven runs this in generate-resources: it turns the readable database SQL into the asset
# indiancode.zip, packages res/ and assets/ with aapt for Robolectric, and plays the device's
# part of a fresh install for DatabaseHelper's fixed database path.
set -euo pipefail
cd "$(dirname "$0")/../../.."
out=target
rm -rf $out/assets $out/indiancode.db
mkdir -p $out/assets $out/test-classes/com/android/tools
cp -r src/main/assets/. $out/assets/
sqlite3 $out/indiancode.db < src/main/database/indiancode.sql
(cd $out && zip -q -j assets/indiancode.zip indiancode.db)
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -A $out/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F $out/resources.ap_
unzip -o -q $out/aar/monitor.aar classes.jar -d $out/aar
# On a device the app's databases folder exists, and a fresh install holds no earlier copy.
mkdir -p /data/data/com.c4.app.indiancode/databases
rm -f /data/data/com.c4.app.indiancode/databases/6indiancode.db*
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$out/assets
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.c4.app.indiancode
PROPS
