# Links the app's resources with those of its AAR libraries: R.java (final ints) for the app and
# each library package, and the resource package that Robolectric loads (test_config.properties).
set -e
t=target; S=""; P=""
for a in $t/aar/*.aar; do d=$t/aars/$(basename "$a" .aar); mkdir -p "$d" && unzip -qo "$a" -d "$d"; done
mkdir -p $t/classes
for d in $t/aars/*; do
  [ -d "$d/res" ] && S="$S -S $d/res"
  [ -s "$d/R.txt" ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" \
  -J $t/generated-sources/r -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=io.iplay.openlive\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
