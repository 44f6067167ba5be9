#!/bin/sh -e
npm install --no-save @capacitor/android@4.8.2
C=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy-dependencies
mkdir -p target/r target/classes
S= P=
for a in target/dependency/*.aar; do
d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d target/classes
[ -d $d/res ] && S="$S -S $d/res"
P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name/<item type="id" name/' target/dependency/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $C/res $S -A src/main/assets -A $C/assets -I target/dependency/android-all-*.jar --custom-package com.getcapacitor.android --extra-packages ${P#:} -J target/r -F target/app.ap_
javac -nowarn -d target/classes -cp "target/classes:target/dependency/*" $(find $C/java target/r -name '*.java')
mvn "$@"
