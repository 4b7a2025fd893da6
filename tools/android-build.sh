#!/bin/bash
# What the Android Gradle plugin would do, for Maven (run by exec-maven-plugin at generate-sources):
# unpacks the AARs' classes onto the classpath, builds the resource table with Debian's aapt, compiles
# the libraries' R classes and BuildConfig, and clears Dagger's output so that pass 2 regenerates it.
set -euo pipefail
T=target
X=$T/aars
G=$T/aapt
rm -rf "$X" "$G" $T/generated-sources/annotations $T/maven-status/maven-compiler-plugin/compile/dagger-compile
find $T/classes -name 'Hilt_*.class' -delete 2>/dev/null || true
find $T/classes -name 'DaggerSureSignApp_HiltComponents*.class' -delete 2>/dev/null || true
mkdir -p "$X" "$G/gen" $T/classes $T/test-classes

main=" $(tr ':' ' ' < $T/aars-main.txt) "
resources=()
packages=()
activities=""
for aar in $(tr ':' ' ' < $T/aars-test.txt); do
  name=$(basename "$aar" .aar)
  dir=$X/$name
  unzip -qo "$aar" -d "$dir"
  case "$main" in *" $aar "*) dest=$T/classes ;; *) dest=$T/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 can't read <id name=".."/> nor attributes newer than Android 10's framework-res
    find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"/d' {} +
    resources+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  # aapt v1 merges no manifests: the libraries' activities go into the packaged copy
  activities+=$(python3 -c 'import re,sys; print("\n".join(re.findall(r"<activity\b[^>]*/>|<activity\b[^>]*[^/]>.*?</activity>", open(sys.argv[1]).read(), re.S)))' "$dir/AndroidManifest.xml")
done

python3 - src/main/AndroidManifest.xml "$G/AndroidManifest.xml" "$activities" <<'EOF'
import sys
text = open(sys.argv[1]).read()
open(sys.argv[2], "w").write(text.replace("</application>", sys.argv[3] + "\n    </application>"))
EOF

aapt package -f -m --auto-add-overlay --non-constant-id -M "$G/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${resources[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$G/gen" -F "$G/resources.ap_"
rm "$G/gen/ai/rennelix/suresign/R.java"

cat > "$G/gen/BuildConfig.java" <<'EOF'
package ai.rennelix.suresign;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
EOF
javac -nowarn -d $T/classes $(find "$G/gen" -name '*.java')
