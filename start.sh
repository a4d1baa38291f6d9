#!/usr/bin/env bash
# Starts the app as its users do, with Robolectric as the host: see README.md, "Start".
set -euo pipefail
cd "$(dirname "$0")"
png=$(realpath -m "${1:-target/start.png}")
mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.png="$png"
