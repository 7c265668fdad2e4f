#!/usr/bin/env bash
# Build step run by Maven in generate-sources (pom.xml, exec-maven-plugin):
# puts each unpacked AAR's classes on the class path, makes R for the app and every AAR package
# with Debian's aapt, writes Robolectric's test_config.properties and the stand-in server's
# TLS key (keystore for the server, truststore for the app).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/r
mkdir -p "$T/classes" "$GEN" "$T/test-classes/com/android/tools"

# Each AAR (copied by Maven to target/aar) unpacked beside it.
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
done

# AAR classes (and their libs/*.jar) into target/classes, where javac and surefire see them.
for jar in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x "META-INF/*" 2>/dev/null
done

# One aapt run: R.java for the app and each AAR package, and the resource package for Robolectric.
res=(-S src/main/res)
pkgs=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" -F $T/driver.ap_ \
  --extra-packages "$extra"
# The project keeps its own Manifest.java (the permission constant): build that copy only.
rm -f "$GEN/com/alrevio/taxi/driver/Manifest.java"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/driver.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.alrevio.taxi.driver
PROPS

# TLS key of the stand-in server (stubs/server), made once per build tree.
if [ ! -f $T/server.p12 ]; then
  san=$(awk '$1=="127.0.0.1"{print "dns:"$2}' stubs/hosts | paste -sd, -)
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.driver.example \
    -ext "san=$san" -keystore $T/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit -noprompt
  keytool -exportcert -alias server -keystore $T/server.p12 -storepass changeit -file $T/server.cer
  rm -f $T/truststore.p12
  keytool -importcert -alias server -file $T/server.cer -keystore $T/truststore.p12 -storetype PKCS12 \
    -storepass changeit -noprompt
fi
