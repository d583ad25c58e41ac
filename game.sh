#!/usr/bin/env bash
# Sets up what the game needs on this machine, then tests or starts it, from the project root.
#   bash game.sh test   installs the packages, starts MariaDB (and Xvfb where there is no
#                       display), builds and runs the tests
#   bash game.sh run    the same set-up, then starts the game
set -euo pipefail
cd "$(dirname "$0")"

as_root() {
    if [ "$(id -u)" = 0 ]; then "$@"; else sudo "$@"; fi
}

packages="maven openjdk-17-jdk-headless fontconfig xdotool liblwjgl-java-jni libopenal-dev x11-xserver-utils libgl1-mesa-dri fonts-dejavu-core mariadb-server"
[ -n "${DISPLAY:-}" ] || packages="$packages xvfb"
missing=$(for p in $packages; do dpkg -s "$p" >/dev/null 2>&1 || echo "$p"; done)
if [ -n "$missing" ]; then
    as_root apt-get update
    as_root env DEBIAN_FRONTEND=noninteractive apt-get install -y $missing
fi

# No sound card: the null ALSA device of stubs/ for javax.sound, OpenAL's null output for Slick.
if ! grep -qs '^ *[0-9]' /proc/asound/cards; then
    [ -e /etc/asound.conf ] || as_root cp stubs/asound.conf /etc/asound.conf
    export ALSOFT_DRIVERS=null
fi

# MariaDB, with the game's database and the tests' own, both on data/schema.sql.
if ! as_root mysqladmin ping >/dev/null 2>&1; then
    as_root service mariadb start >/dev/null
fi
as_root mysql <<'SQL'
CREATE DATABASE IF NOT EXISTS game;
CREATE DATABASE IF NOT EXISTS game_test;
CREATE USER IF NOT EXISTS 'game'@'localhost' IDENTIFIED BY 'game';
GRANT ALL ON game.* TO 'game'@'localhost';
GRANT ALL ON game_test.* TO 'game'@'localhost';
SQL
as_root mysql game < data/schema.sql
as_root mysql game_test < data/schema.sql

# A virtual display where there is no real one.
if [ -z "${DISPLAY:-}" ]; then
    export DISPLAY=:99
    if ! xrandr >/dev/null 2>&1; then
        rm -f /tmp/.X99-lock /tmp/.X11-unix/X99 2>/dev/null || true
        Xvfb :99 -screen 0 1024x768x24 >/dev/null 2>&1 &
        for _ in $(seq 50); do xrandr >/dev/null 2>&1 && break; sleep 0.2; done
    fi
fi

case "${1:-}" in
    test) mvn -B test ;;
    run) mvn -q -B compile exec:exec ;;
    *) echo "usage: bash game.sh test|run" >&2; exit 2 ;;
esac
