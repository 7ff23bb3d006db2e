#!/usr/bin/env bash
# The Android steps Maven has no plugin for (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that copy-dependencies left in target/aar-files(-test), puts their classes on the class path
# (target/classes, target/test-classes), links src/main/res with the AARs' res by Debian's aapt into R classes
# and the resource apk Robolectric reads, and lays out the sources that join the build (src/main/java less left-out.txt).
set -euo pipefail
pkg=$1
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/android"

unpack() { # aar file, class folder
  local name d
  name=$(basename "$1" .aar)
  d=$t/aar/$name
  [ -f "$d/.done" ] && return 0
  rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -d "$2" -x 'module-info.class' 2>/dev/null || [ $? -eq 11 ]; }
  done
  touch "$d/.done"
}
for aar in "$t"/aar-files/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aar-files-test/*.aar; do
  [ -f "$t/aar-files/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
done

# Resource folders in the lock's order (dependents first: a library overrides its dependencies), app first.
res_dirs=() packages=()
while read -r ga; do
  d=$t/aar/$ga
  [ -d "$d/res" ] || continue
  res_dirs+=("$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && packages+=("$p")
done < <(sed -n 's|.*<dependency><groupId>\([^<]*\)</groupId><artifactId>\([^<]*\)</artifactId>.*<type>aar</type>.*|\1.\2|p' "$root/pom.xml")
python3 "$root/tools/sanitize-res.py" --framework "$framework" --max-sdk 29 "${res_dirs[@]}"

s_args=(-S "$root/src/main/res")
for d in "${res_dirs[@]}"; do s_args+=(-S "$d"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$pkg" | paste -sd: -)
a_args=()
[ -d "$root/src/main/assets" ] && a_args=(-A "$root/src/main/assets")
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -J "$t/generated-sources/r" -F "$t/android/resources.ap_" \
  "${s_args[@]}" "${a_args[@]}" --extra-packages "$extra"

# Robolectric reads the manifest and resource apk through this file on the test class path.
cfg=$t/generated-test-resources/robolectric/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_resource_apk=$t/android/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=$pkg
EOF

# The sources that join the build: src/main/java as links, less each file or folder named in left-out.txt.
rm -rf "$t/app-src" && mkdir -p "$t/app-src"
cp -rs "$root/src/main/java/." "$t/app-src/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$root/left-out.txt" | { grep -v '^$' || true; } | while read -r f; do
  rm -rf "${t:?}/app-src/$f"
done
