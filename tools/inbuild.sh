#!/usr/bin/env bash
# Takes the given source files (paths under src/main/java) off tools/not-built.txt.
cd "$(dirname "$0")/.." && for f in "$@"; do grep -vxF "$f" tools/not-built.txt > tools/not-built.tmp; mv tools/not-built.tmp tools/not-built.txt; done
