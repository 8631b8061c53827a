#!/usr/bin/env bash
# Starts the program: the MQTT broker (if none runs), then, in one JVM, the backend stand-in and the
# app under Robolectric from its launcher activity (src/test/.../AppStart.java). Lines on standard
# input act on the screens (README): "tap TEXT", "long TEXT", "hold ID", "release ID", "type ID TEXT",
# "back", "wait", "server METHOD PATH name=value ...", "location LAT LNG".
set -euo pipefail
cd "$(dirname "$0")"
pgrep -x mosquitto >/dev/null || mosquitto -p 1883 -d
mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=true \
    -Dstart.input="$([ -t 0 ] || cat)" 2>&1 | grep -v -e '^\[Robolectric\]' -e 'okhttp3' -e '^INFO: ' -e '^WARNING: ' -e '^Invalid ID 0x00000000' -e '^Intent = Intent'
