#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied to target/aar: unpacks each AAR's
# classes into target/classes (androidx.test:monitor into target/test-classes), links the app's
# resources with the libraries' through Debian's aapt into target/resources.apk and R.java, writes
# an R for each library package with the app's final ids, and points Robolectric at the result.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar-x" "$t/ids" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/ids/values" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

libs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  unzip -q -o "$aar" -d "$dir"
  case $name in
    dagger-android-support-*) cp "$t/aar/dagger-android-support-jetified.jar" "$dir/classes.jar" ;;
  esac
  out=$t/classes
  [ "$name" = test-monitor ] && out=$t/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 knows neither the <id name=".."/> shorthand nor a format given again for android: attrs.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    libs+=(-S "$dir/res")
  fi
done

# aapt v1 resolves a forward @id/x only when x is declared somewhere.
{
  echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_]+"' src/main/res "$t"/aar-x/*/res 2>/dev/null | sort -u \
    | sed -E 's#"@id/(.*)"#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$t/ids/values/ids.xml"

aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${libs[@]}" -S "$t/ids" \
  -J "$t/generated-sources/r" -F "$t/resources.apk" --output-text-symbols "$t"
# This aapt writes R.java at the top of -J; the about module's R shares the app's resources.
app=$t/generated-sources/r/com/project/app
mkdir -p "$app/about"
mv "$t/generated-sources/r/R.java" "$app/R.java"
sed 's/^package com.project.app;/package com.project.app.about;/' "$app/R.java" > "$app/about/R.java"

# One R per library package, with only the symbols of its own R.txt and the app's values.
for dir in "$t"/aar-x/*; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  mkdir -p "$t/generated-sources/r/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); value[key] = v; next }
    ($2 " " $3) in value {
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " value[$2 " " $3] ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 0; i < n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
      print "}"
    }' "$t/R.txt" "$dir/R.txt" > "$t/generated-sources/r/${pkg//.//}/R.java"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.project.app
EOF
