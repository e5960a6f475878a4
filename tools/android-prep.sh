#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, links all resources with Debian's aapt2
# into target/resources.ap_ and writes the R classes to target/generated-sources/r.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/aapt $T/generated-sources/r
mkdir -p $T/aar $T/aapt/flat $T/classes $T/generated-sources/r

# 1. Unpack each AAR; its classes (and libs/*.jar) go into target/classes.
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $T/classes ; fi
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do unzip -q -o "$j" -d $T/classes ; done; fi
done

# 2. Inline material's <macro>s, which Debian's aapt2 can't read.
for v in $T/aar/*/res/values/values.xml; do
  if grep -q '<macro name=' "$v"; then
    grep -o '<macro name="[^"]*">[^<]*</macro>' "$v" \
      | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1(["<])|\2\\1|g#' > $T/aapt/macros.sed
    sed -i '/<macro name=/d' "$v"
    for r in $(grep -rl '@macro/' "$(dirname "$(dirname "$v")")" || true); do
      for _ in 1 2 3; do sed -E -i -f $T/aapt/macros.sed "$r"; done
    done
  fi
done

# 3. Compile each AAR's res and the app's res.
libs=()
for d in $T/aar/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o $T/aapt/flat/$n.zip
    libs+=(-R $T/aapt/flat/$n.zip)
  fi
done
aapt2 compile --dir src/main/res -o $T/aapt/app.zip

# 4. The API 30-35 framework names that framework-res.apk lacks, as a second android package.
aapt package -f -x -M tools/fw-extras/AndroidManifest.xml -S tools/fw-extras/res -F $T/aapt/fw-extras.apk

# 5. Link: libraries as overlays, the app last; assets go into the apk.
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt2 link -o $T/resources.ap_ -I $FW -I $T/aapt/fw-extras.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${libs[@]}" -R $T/aapt/app.zip "${assets[@]}" \
  --java $T/generated-sources/r --output-text-symbols $T/aapt/R.txt

# 6. Each library's R, from its R.txt, with the values of the linked table.
for d in $T/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//')
  [ -n "$pkg" ] || continue
  out=$T/generated-sources/r/$(echo "$pkg" | tr . /)
  [ -f "$out/R.java" ] && continue
  mkdir -p "$out"
  sort -s -k2,2 "$d/R.txt" | awk -v pkg="$pkg" '
    FNR==NR {k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; next}
    FNR==1  {print "package " pkg ";\npublic final class R {"}
    {k=$2" "$3; if(!(k in val)) next
     if($2!=cur){if(cur!="")print "  }"; print "  public static final class " $2 " {"; cur=$2}
     if($1=="int[]") print "    public static final int[] " $3 " = new int[] " val[k] ";"
     else print "    public static final int " $3 " = " val[k] ";"}
    END {if(cur!="")print "  }"; print "}"}' $T/aapt/R.txt - > "$out/R.java"
done
