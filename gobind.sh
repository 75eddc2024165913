#!/usr/bin/env bash
# Builds target/libgojni.so and gobind's Java runtime (go.Seq) from the Go packages; Maven runs it
# in generate-sources with JAVA_HOME set.
set -euo pipefail
cd "$(dirname "$0")"
out=target/gobind
rm -rf "$out"
go tool gobind -lang=go,java -outdir="$out" ./common_models ./tellazo
# The project's own proxies in src/main/java take the place of the generated ones.
rm -rf "$out/java/common_models" "$out/java/tellazo"
# The glue is Android-only by file name; here a desktop JVM on Linux loads it.
for f in "$out"/src/gobind/*_android.go "$out"/src/gobind/*_android.c; do
    mv "$f" "${f%_android.*}_linux.${f##*.}"
done
log_lib=/usr/lib/$(gcc -print-multiarch)/android
export CGO_CFLAGS="-D__GOBIND_ANDROID__ -Wno-incompatible-pointer-types -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -I/usr/include/android"
export CGO_LDFLAGS="-L$log_lib -Wl,-rpath,$log_lib"
go build -buildmode=c-shared -o target/libgojni.so "./$out/src/gobind"
