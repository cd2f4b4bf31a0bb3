#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar onto the class path (target/classes), then has
# Debian's aapt make the R classes and the binary resources that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
    name=$(basename "$aar" .aar)
    rm -rf "target/aar/$name" && unzip -q -o "$aar" -d "target/aar/$name"
    if [ -f "target/aar/$name/classes.jar" ]; then
        unzip -q -o "target/aar/$name/classes.jar" -d target/classes -x 'META-INF/*'
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets \
    -S target/aar/recyclerview/res -S target/aar/core/res -S target/aar/work-runtime/res \
    --extra-packages net.ixvera.proxy.baby.common:com.voidvpn.proxy.unlimited.free:com.facebook:com.ironsource.sdk.mediation:androidx.recyclerview:androidx.core:androidx.work \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
