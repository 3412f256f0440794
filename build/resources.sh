#!/bin/bash
# Runs in Maven's generate-sources phase (see pom.xml), after the AARs have been copied to
# target/aar: puts their classes into target/classes, rewrites their resources for Debian's aapt
# (v1), builds target/resources.ap_ and the library R classes, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-unpacked $T/res-libs $T/generated-sources/r
mkdir -p $T/classes $T/aar-unpacked $T/res-libs $T/generated-sources/r $T/test-config/com/android/tools

packages=()
res_args=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
  if [ -d "$dir/res" ]; then
    cp -r "$dir/res" $T/res-libs/$name
    # aapt v1 reads neither <id name=…/> nor a format on a redeclared android: attr, and refuses
    # forward id references in layouts.
    find $T/res-libs/$name -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find $T/res-libs/$name -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S $T/res-libs/$name)
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_args[@]}" --auto-add-overlay --extra-packages "$extra" -I $FRAMEWORK -F $T/resources.ap_
# The committed R classes of the app and of play core-common stay; their ids are pinned in
# res/values/public.xml.
rm -f $T/generated-sources/r/com/app/vieutopia/R.java \
  $T/generated-sources/r/com/google/android/play/corecommon/R.java

cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.app.vieutopia
PROPS
