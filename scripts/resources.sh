#!/usr/bin/env bash
# Called by Maven in generate-sources (pom.xml), with framework-res.apk as $1.
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, patches their res/ for
# Debian's aapt 1 (they were written for aapt2), links them with the app's resources into
# target/resources.ap_ and writes R for the app and every library package. Last, it makes the
# web stand-in's self-signed certificate (stubs/web, README), never committed.
set -euo pipefail
cd "$(dirname "$0")/.."
res=(-S src/main/res)
packages=()
for aar in target/aars/*/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  [[ $aar == target/aars/compile/* ]] || continue
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
  elif [ ! -s "$dir/R.txt" ]; then
    continue
  fi
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_ -J target/generated-sources/r

keystore=target/standin.p12
[ -f $keystore ] || keytool -genkeypair -keystore $keystore -storetype PKCS12 -storepass standin \
  -alias standin -keyalg RSA -validity 3650 -dname CN=content.example \
  -ext san=dns:content.example,dns:install-notify.example
