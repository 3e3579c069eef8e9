#!/bin/sh
# Debian packages the Maven build needs besides a JDK (17+) and Maven (3.8+): aapt, the API-29
# framework-res.apk it compiles against, and unzip. Run as root; does nothing when they are there.
set -e
if command -v aapt >/dev/null && command -v unzip >/dev/null \
    && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
apt-get update
apt-get install -y aapt android-framework-res unzip
