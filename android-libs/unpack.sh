#!/bin/bash
# Unpacks each AAR that copy-dependencies left in target/aar-files: its classes (classes.jar and
# libs/*.jar) go into this module's jar, its res/, manifest and R.txt into target/aars/NAME/.
set -e
cd "$(dirname "$0")/target"
mkdir -p aars classes
for aar in aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt (v1) knows <item type="id"> but not the newer <id> tag.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || true
    done
  fi
done
exit 0
