#!/bin/sh
# Builds the program and starts it (StarExecute) in its working folder, $STAR_HOME or ./run.
# The working folder holds Key.Id (the user's licence file), Cfg.Env, Position.Info and
# StarFont.TTF; the last three are put there from src/main/config and the font placeholder
# (fonts-dejavu-core's DejaVuSans.ttf) when missing.
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
home="${STAR_HOME:-run}"
mkdir -p "$home"
for f in Cfg.Env Position.Info; do
	[ -f "$home/$f" ] || cp "src/main/config/$f" "$home/$f"
done
[ -f "$home/StarFont.TTF" ] || cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf "$home/StarFont.TTF"
cp="$(pwd)/target/classes:$(cat target/classpath.txt)"
cd "$home"
exec java -Dfile.encoding=UTF-8 -cp "$cp" StarExecute
