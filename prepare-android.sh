#!/usr/bin/env bash
# Run by pom.xml in generate-sources. Unpacks the AARs that maven-dependency-plugin copied to
# target/aar (classes into target/classes), links the resources with Debian's aapt (R classes for
# the libraries, target/resources.ap_ for Robolectric), then runs KSP2 with Room, Hilt and Dagger
# over the Kotlin sources. Generated files that also stand in src/main/java are dropped: the
# checked-in ones are compiled. Arguments: the processors' class path, the compile class path,
# java.home.
set -euo pipefail
processors=$1 libraries=$2 jdk=$3
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aars" "$t/ksp" "$t/generated-sources/ksp" "$t/generated-sources/r" "$t/classes"
mkdir -p "$t/aars" "$t/classes" "$t/generated-sources/r" "$t/ksp/src"

res=() packages=()
for aar in "$t"/aar/*.aar; do
  d=$t/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes"; fi
  if [ -d "$d/res" ]; then
    # Debian's aapt (API 29) reads neither <id name=".."/> in values nor android:lStar.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item name="\1" type="id"/>|g' -e '/<attr name="android:lStar"/d' {} +
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
# res/values/public.xml gives the app's resources the ids of the checked-in R.java, which stays.
rm "$t/generated-sources/r/com/example/calmboundaries/R.java"

(cd src/main/java && find . -name '*.kt' ! -name '*_Impl.kt' -exec cp --parents {} "$t/ksp/src" \;)
java -cp "$processors" com.google.devtools.ksp.cmdline.KSPJvmMain \
  -module-name=calmboundaries -jvm-target=17 -language-version=2.3 -api-version=2.3 -jdk-home="$jdk" \
  -source-roots="$t/ksp/src" -libraries="$libraries" -project-base-dir="$PWD" \
  -output-base-dir="$t/ksp" -caches-dir="$t/ksp/caches" -class-output-dir="$t/ksp/classes" \
  -resource-output-dir="$t/ksp/resources" -kotlin-output-dir="$t/generated-sources/ksp" \
  -java-output-dir="$t/generated-sources/ksp" -processor-options=room.generateKotlin=true "$processors"
(cd "$t/generated-sources/ksp" && find . -type f | while read -r f; do
  if [ -e "$OLDPWD/src/main/java/$f" ]; then rm "$f"; fi
done)
