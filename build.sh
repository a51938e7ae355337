#!/usr/bin/env bash
# Installs what is missing, builds, and runs the test under Robolectric.
set -e
mkdir -p build/{gen,out/com/android/tools}
cd build
l=target/dependency
c=npm/node_modules/@capacitor/android/capacitor/src/main
type aapt >/dev/null || { apt-get update; apt-get install -y aapt; }
[ -d $c ] || npm i --prefix npm @capacitor/android@6.2.2
(echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
  org.apache.cordova framework 10.1.1 aar androidx.appcompat appcompat 1.4.2 aar \
  androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.12.1 aar \
  org.robolectric android-all 14-robolectric-10818077 jar org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar
echo '</dependencies></project>') > pom.xml
mvn -q dependency:copy-dependencies
for a in $l/*.aar; do unzip -qo $a -d ${a%.aar}; done
sed -i 's/<id name=/<item type="id" name=/' $l/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S $c/res $(printf ' -S %s' $l/*/res) -A ../src/main/assets -A $c/assets \
  -I $l/android-all*.jar -J gen -F app.apk --custom-package com.getcapacitor.android \
  --extra-packages $(grep -ho 'package="[^"]*' $l/*/AndroidManifest.xml | cut -c10- | paste -sd:)
echo android_resource_apk=$PWD/app.apk > out/com/android/tools/test_config.properties
p=$(find $l -name '*.jar' | tr '\n' :)out
javac -d out -cp $p $(find ../src $c/java gen -name '*.java')
java -cp $p:../src/test/resources org.junit.runner.JUnitCore com.dalvibex.adxdrift.MainActivityTest
