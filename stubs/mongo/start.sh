#!/usr/bin/env bash
# Stand-in starter: runs MongoStub.java (mongo-java-server, in memory, see pom.xml beside this file) in the background
# on 127.0.0.1 and the port given as the first argument (default 27017) for 005_persistence's example.
# Does nothing if the port already answers; otherwise waits until it does. Log: target/mongo.log here.
set -euo pipefail
cd "$(dirname "$0")"
port="${1:-27017}"
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; }
answers && exit 0
mkdir -p target
[ -s target/classpath.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
nohup java -cp "$(cat target/classpath.txt)" MongoStub.java "$port" </dev/null >target/mongo.log 2>&1 &
for _ in $(seq 60); do answers && exit 0; sleep 1; done
echo "mongo-java-server did not answer on 127.0.0.1:$port, see $PWD/target/mongo.log" >&2
exit 1
