#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs onto the class path, makes R with Debian's aapt
# for the app package and every package whose R the code imports, copies R to R2 (ButterKnife's
# library-module copy) and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.talritix.manager.hebeikuaiyun
OWN_PACKAGES="assistant.common com.talritix.assistant com.talritix.manager com.talritix.library com.talritix.library.address com.update.res talritix.app talritix.base talritix.common talritix.core talritix.library talritix.manager talritix.mprint talritix.res talritix.resource talritix.resources"

rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-unpacked" "$T/generated-sources/r"

unpack() {
  local aar=$1 out=$2 dir
  dir=$T/aar-unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out"; fi
  for j in "$dir"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi; done
  rm -f "$out/META-INF/MANIFEST.MF"
}
for a in "$T"/aar/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aar-test/*.aar; do if [ -f "$a" ]; then unpack "$a" "$T/test-classes"; fi; done

# Resource folders: the app's first, then the support library's in the order that wins.
res_args=(-S src/main/res)
packages=$OWN_PACKAGES
for first in design appcompat-v7 recyclerview-v7 cardview-v7; do
  for d in "$T"/aar-unpacked/*."$first"-*/res; do if [ -d "$d" ]; then res_args+=(-S "$d"); fi; done
done
for dir in "$T"/aar-unpacked/*; do
  if [ -d "$dir/res" ]; then
    case " ${res_args[*]} " in *" $dir/res "*) ;; *) res_args+=(-S "$dir/res") ;; esac
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then packages="$packages $pkg"; fi
done
asset_args=()
if [ -d src/main/assets ]; then asset_args=(-A src/main/assets); fi

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${res_args[@]}" \
  "${asset_args[@]}" --extra-packages "$(echo $packages | tr ' ' ':')" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# The view ids that the code writes as numbers are pinned in res/values/public.xml: fail when aapt
# gave any of them another value.
R_JAVA=$T/generated-sources/r/${APP_PACKAGE//.//}/R.java
moved=$(sed -n 's/.*<public type="id" name="\([A-Za-z0-9_]*\)" id="\(0x[0-9a-fA-F]*\)".*/int \1=\2;/p' \
    src/main/res/values/public.xml \
  | grep -vxF -f <(sed -n '/class id {/,/^    }/s/^ *public static final //p' "$R_JAVA") || true)
if [ -n "$moved" ]; then
  echo "aapt did not keep these ids of res/values/public.xml:" >&2
  echo "$moved" >&2
  exit 1
fi

for pkg in $APP_PACKAGE $OWN_PACKAGES; do
  dir=$T/generated-sources/r/${pkg//.//}
  sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
