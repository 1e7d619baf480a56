#!/usr/bin/env bash
# Unpack AARs, make their res linkable by Debian's aapt (v1, API 29 framework), run aapt,
# and put AAR classes on Maven's class paths. Run from the module dir (exec-maven-plugin does).
set -euo pipefail
T=target
APP_EXTRA_PACKAGES="com.home.base org.priroto.calendar org.priroto.commons com.dalviren.opencalculator com.evnotix.compass"   # app-side packages that also need an R class
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf $T/aar/x $T/aapt $T/generated-sources/r && mkdir -p $T/aar/x $T/aapt $T/generated-sources/r $T/classes $T/test-classes
S=() P=()
for aar in $T/aar/all/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar/x/$n
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  # test-only AARs (e.g. androidx.test:monitor) go to test-classes, the rest to classes
  if [ -f "$T/aar/main/$n.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  # support-compat 28 has older copies of some androidx.core classes (AIDL stubs, IconCompatParcelizer): keep androidx.core's
  ow=-o; case $n in support-compat-*) ow=-n;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q $ow "$j" -d "$out" -x META-INF/MANIFEST.MF 2>/dev/null || true; done
  [ -f "$T/aar/main/$n.aar" ] || continue
  # its res are pre-androidx copies of androidx.core's (attr formats clash in aapt): R only, from the merged table
  case $n in support-compat-*) P+=(android.support.compat); continue;; esac
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ] || continue
  # aapt v1 (API 29) cannot read some aapt2-era / API 30+ resources:
  find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +           # values-v31, color-v31, values-v34 ...
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # material's aapt2 <macro>s: inline them (all are ?attr/... values), then drop the definitions
  if grep -q '<macro ' "$d"/res/values/*.xml 2>/dev/null; then
    grep -h '<macro name=' "$d"/res/values/*.xml \
      | sed -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1([<"])|\2\\1|g#' > "$d/macros.sed"
    find "$d/res" -name '*.xml' -exec sed -i -E -f "$d/macros.sed" {} +
    sed -i '/<macro name=/d' "$d"/res/values/*.xml
  fi
  S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
P+=($APP_EXTRA_PACKAGES)
# assets: src/main/assets plus the SQLite templates made from src/main/sql/*.sql (launcher.db, launcherIP.db)
rm -rf $T/assets && mkdir -p $T/assets && cp -r src/main/assets/. $T/assets/
for sql in src/main/sql/*.sql; do
  python3 -c 'import sqlite3,sys; c=sqlite3.connect(sys.argv[2]); c.executescript(open(sys.argv[1]).read()); c.commit()' \
    "$sql" "$T/assets/$(basename "$sql" .sql).db"
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${S[@]}" -A $T/assets \
  --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -J $T/generated-sources/r -F $T/aapt/app.ap_
echo "android-res: linked $((${#S[@]}/2)) AAR res dirs, R for ${#P[@]} extra packages"
