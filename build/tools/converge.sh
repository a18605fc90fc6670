#!/bin/bash
# Finds what compiles: starts from a list of src/main/java files (default: all of them), compiles,
# drops each file that an error names, and repeats until the build compiles.
# Usage: build/tools/converge.sh [list file]   (run from the project's root; the list is rewritten)
list=${1:-/tmp/converge-list.txt}
[ -s "$list" ] || (cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$list"
sort -u -o "$list" "$list"
for round in $(seq 1 40); do
  mvn -B -q compile -Dsources.list="$list" > "$list.log" 2>&1 && { echo "compiles: $(wc -l < "$list") files"; exit 0; }
  grep -oE 'target/src/[^: ]+\.(kt|java)' "$list.log" | sed 's|target/src/||' | sort -u > "$list.bad"
  [ -s "$list.bad" ] || { echo "failed, no file named; see $list.log"; exit 1; }
  echo "round $round: dropping $(wc -l < "$list.bad") of $(wc -l < "$list")"
  comm -23 "$list" "$list.bad" > "$list.new" && mv "$list.new" "$list"
done
