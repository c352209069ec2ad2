#!/usr/bin/env bash
# Starts the app: builds, starts the backend stand-in on 127.0.0.1, opens SplashActivity under
# Robolectric, prints the texts of the screen it reaches and writes target/screenshots/start.png.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q
  apt-get install -y -q aapt android-framework-res
fi
exec mvn -B -Dkotlin.compiler.daemon=false test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
