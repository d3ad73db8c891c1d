#!/usr/bin/env bash
# Build step (process-classes): runs ButterKnife's annotation processor (butterknife-compiler 8.8.1) over
# the classes that bind views with ButterKnife annotations, keeps only the X_ViewBinding classes that
# no file in the tree holds (a binding that stands in the tree is the one that runs), and compiles them
# into the classes folder, so that ButterKnife.bind finds a binding for every class.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
GEN=$T/generated-sources/butterknife
OUT=$T/butterknife-classes
rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT"
CP="$T/classes:$(cat "$T/compile-classpath.txt")"
PROC=$(ls "$T"/butterknife-processor/*.jar | tr '\n' ':')

grep -rlE --include='*.java' '@(BindView|BindViews|OnClick|OnLongClick|OnItemClick|OnItemLongClick|OnItemSelected|OnCheckedChanged|OnTextChanged|OnEditorAction|OnFocusChange|OnTouch|OnPageChange|Bind(String|Color|Drawable|Dimen|Bitmap|Array|Bool|Int|Float|Font|Anim))\b' \
  src/main/java | grep -v '_ViewBinding\.java$' > "$T/butterknife-sources.txt"

javac -J--add-opens=jdk.compiler/com.sun.tools.javac.tree=ALL-UNNAMED \
  -J--add-opens=jdk.compiler/com.sun.tools.javac.code=ALL-UNNAMED \
  -proc:only -implicit:none -encoding UTF-8 -nowarn -Xmaxerrs 100000 \
  -processorpath "$PROC" -processor butterknife.compiler.ButterKnifeProcessor \
  -cp "$CP" -s "$GEN" -d "$OUT" @"$T/butterknife-sources.txt"

# A binding that stands in the tree was compiled from there: drop the generated copy.
for f in $(find "$GEN" -name '*_ViewBinding.java'); do
  rel=${f#"$GEN"/}
  if [ -f "src/main/java/$rel" ]; then rm "$f"; fi
done
find "$GEN" -name '*.java' > "$T/butterknife-generated.txt"
if [ -s "$T/butterknife-generated.txt" ]; then
  javac -encoding UTF-8 -nowarn -proc:none -cp "$CP" -d "$T/classes" @"$T/butterknife-generated.txt"
fi
echo "butterknife: $(wc -l < "$T/butterknife-generated.txt") bindings generated"
