#!/usr/bin/env bash
# Makes the backend stand-in's TLS key and a trust store with its certificate (no key is committed).
set -euo pipefail
cd "$(dirname "$0")/.."
# Made again when stubs/hosts names another host.
[ target/stub-trust.jks -nt stubs/hosts ] && exit 0
mkdir -p target
rm -f target/stub-key.jks target/stub-trust.jks target/stub.cer
san=$(awk '!/^#/ {for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' stubs/hosts)
keytool -genkeypair -keystore target/stub-key.jks -storetype JKS -storepass changeit -keypass changeit \
  -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=portal-stub -ext "SAN=$san,ip:127.0.0.1" >/dev/null 2>&1
keytool -exportcert -keystore target/stub-key.jks -storepass changeit -alias stub -file target/stub.cer >/dev/null 2>&1
keytool -importcert -noprompt -keystore target/stub-trust.jks -storetype JKS -storepass changeit -alias stub \
  -file target/stub.cer >/dev/null 2>&1
