#!/bin/sh
# Run by Maven (generate-sources) right after maven-dependency-plugin copied this build's AARs to target/aar/.
# 1. unpacks each AAR to target/aars/NAME and its classes.jar (+ libs/*.jar) into target/classes,
#    so that kotlinc, javac and surefire see the classes;
# 2. runs Debian's aapt (API 29 framework-res) on src/main/res + every AAR's res/ and src/main/assets:
#    R.java for the app and for each AAR's package, and target/resources.ap_ for Robolectric;
# 3. compiles the R classes into target/classes.
set -e
cd "$(dirname "$0")"
T=$PWD/target
rm -rf $T/aars $T/r
mkdir -p $T/aars $T/r $T/classes
res="" pkgs=""
for a in $T/aar/*.aar; do
  d=$T/aars/$(basename $a .aar)
  # the copy goes, so that an AAR dropped or bumped in the pom leaves nothing behind for the next build
  mkdir $d && (cd $d && jar xf $a) && rm $a
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then (cd $T/classes && jar xf $j); fi
  done
  [ -d $d/res ] || continue
  # aapt 1 rejects what aapt2 accepts in AARs: <id name=..> tags and a format on android: attrs in values,
  # and @id/ references to ids that a layout declares further down (@+id/)
  find $d/res -path '*/values*' -name '*.xml' -exec sed -i -e 's#<id name=#<item type="id" name=#g' \
    -e 's#</id>#</item>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find $d/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n1)"
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J $T/r -F $T/resources.ap_
javac -nowarn -d $T/classes $(find $T/r -name R.java)
