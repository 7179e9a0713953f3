#!/bin/bash
# protoc 4.27.2 (target/protoc, copied in initialize) over the IGDB client's igdbproto.proto -> target/generated-sources/proto,
# less the classes whose checked-in proto/*.java the build compiles (target/included-src/proto).
# usage: gen-proto.sh BASEDIR  (exec-maven-plugin, generate-sources, after copy-included-sources)
set -euo pipefail
B=$1; T=$B/target; P=$T/protoc; O=$T/generated-sources/proto
rm -rf "$O" "$P/out"; mkdir -p "$O" "$P/out"
chmod +x "$P/protoc.exe"
"$P/protoc.exe" -I "$P/include/com/api/igdb" -I "$P/include" --java_out="$P/out" "$P/include/com/api/igdb/igdbproto.proto"
mkdir -p "$O/proto"
for f in "$P"/out/proto/*.java; do
  [ -f "$T/included-src/proto/$(basename "$f")" ] || cp "$f" "$O/proto/"
done
