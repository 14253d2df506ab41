#!/bin/bash
# Compiles the app's resources (src/main/res, src/main/AndroidManifest.xml) together with every
# AAR's res/ (unpacked by unpack.sh into android-libs/target/aars) with Debian's aapt, into:
#   OUT/generated-sources/r/**/R.java  the R classes of the app's packages and of every library,
#                                      with one set of ids
#   OUT/resources.ap_                  the resource package that Robolectric reads
#   OUT/test-classes/com/android/tools/test_config.properties  where Robolectric finds it
# Usage: aapt.sh PROJECT_DIR OUT
set -e
root=$1; out=$2
aars=$root/android-libs/target/aars
framework=/usr/share/android-framework-res/framework-res.apk
app_packages="com.cylerix.android.olo com.cylerix.android.design com.cylerix.sdk.ui"
# Debian's aapt (v1) has no "navigation" resource type: the graphs in res/navigation are packaged
# as xml resources from a staged copy of res/, and each R class gets a navigation class naming
# the same ids (NavInflater reads a graph by id, whatever its type).
staged=$out/res-staged
rm -rf "$staged"; mkdir -p "$staged"
cp -r "$root/src/main/res/." "$staged/"
navs=()
if [ -d "$staged/navigation" ]; then
  mkdir -p "$staged/xml"
  for f in "$staged"/navigation/*.xml; do
    navs+=("$(basename "$f" .xml)")
    mv "$f" "$staged/xml/"
  done
  rmdir "$staged/navigation"
  grep -rl '@navigation/' "$staged" | xargs -r sed -i 's|@navigation/|@xml/|g'
fi
# aapt (v1) resolves @id/x only after some file declares it: declare every @+id of the staged
# files up front.
python3 - "$staged" <<'PY'
import os, re, sys
staged = sys.argv[1]
declared, used = set(), set()
for dp, dn, fn in os.walk(staged):
    for f in fn:
        if not f.endswith('.xml'):
            continue
        text = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
        used.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', text))
        if os.path.basename(dp).startswith('values'):
            declared.update(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', text))
            declared.update(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', text))
os.makedirs(os.path.join(staged, 'values'), exist_ok=True)
with open(os.path.join(staged, 'values', 'ids_declared_by_build.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in sorted(used - declared):
        out.write(f'    <item type="id" name="{name}" />\n')
    out.write('</resources>\n')
PY
args=(-S "$staged")
packages=($app_packages)
for dir in "$aars"/*; do
  manifest=$dir/AndroidManifest.xml
  [ -f "$manifest" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$out/assets"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$out/assets/"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" -A "$out/assets" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
if [ ${#navs[@]} -gt 0 ]; then
  for r in $(find "$out/generated-sources/r" -name R.java); do
    fields=""
    for n in "${navs[@]}"; do fields="$fields        public static final int $n = xml.$n;\n"; done
    python3 - "$r" "$fields" <<'PY'
import sys
path, fields = sys.argv[1], sys.argv[2].replace('\\n', '\n')
s = open(path).read()
i = s.rstrip().rfind('}')
s = s[:i] + '    public static final class navigation {\n' + fields + '    }\n' + s[i:]
open(path, 'w').write(s)
PY
  done
fi
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_custom_package=com.cylerix.mobile.android
PROPS
