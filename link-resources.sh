#!/usr/bin/env bash
# Links src/main/res and the res/ of the support-library AARs that Maven copied into target/aar
# into target/resources.apk, with the ids that the committed R.java files give (--stable-ids).
set -euo pipefail
cd "$(dirname "$0")"
work=target/aapt2
rm -rf "$work" && mkdir -p "$work"
overlays=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q "$aar" 'res/*' -d "$work/$name" 2>/dev/null || continue # an AAR with no resources
  aapt2 compile --dir "$work/$name/res" -o "$work/$name.zip"
  overlays+=(-R "$work/$name.zip")
done
aapt2 compile --dir src/main/res -o "$work/app.zip"
# "name = value;" in both forms, the initialiser and the static block, under the inner class that names the type.
awk '/ class / { type = $(NF - 1) } / = [0-9]+;/ { sub(";", ""); printf "c.a.a.p:%s/%s = 0x%x\n", type, $(NF - 2), $NF }' \
  $(find src/main/java -name R.java) | sort -u > "$work/stable-ids.txt"
aapt2 link -o target/resources.apk -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay --stable-ids "$work/stable-ids.txt" \
  "${overlays[@]}" -R "$work/app.zip"
