#!/usr/bin/env bash
# Stand-in starter: runs the real Apache Cassandra server (cassandra-all 5.0.9 from Maven Central, see pom.xml,
# cassandra.yaml and logback.xml beside this file) as its own JVM on 127.0.0.1:9042 for 005_persistence.
# Does nothing if port 9042 already answers; otherwise waits until it does. Log and data: target/ here.
set -euo pipefail
cd "$(dirname "$0")"
answers() { (exec 3<>/dev/tcp/127.0.0.1/9042) 2>/dev/null; }
answers && exit 0
mkdir -p target/data
[ -s target/classpath.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
nohup java -Xmx1g --add-exports java.base/jdk.internal.ref=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED \
    --add-opens java.base/sun.nio.ch=ALL-UNNAMED -Dcassandra.config="file://$PWD/cassandra.yaml" \
    -Dcassandra.storagedir="$PWD/target/data" -Dcassandra-foreground=yes -Dlogback.configurationFile="$PWD/logback.xml" \
    -cp "$(cat target/classpath.txt)" org.apache.cassandra.service.CassandraDaemon </dev/null >target/cassandra.log 2>&1 &
for _ in $(seq 180); do answers && exit 0; sleep 1; done
echo "Cassandra did not answer on 127.0.0.1:9042, see $PWD/target/cassandra.log" >&2
exit 1
