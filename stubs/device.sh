#!/bin/bash
# Builds the app, then starts the device stand-in (stubs/device/DeviceStandIn.kt) with the stub API server
# (stubs/server/StubApiServer.kt) loaded from the given starting-data file.
set -euo pipefail
cd "$(dirname "$0")/.."
data=$(realpath "${1:-stubs/server/example-data.json}")
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  ai.rennelix.suresign.stubs.DeviceStandInKt "$data"
