#!/usr/bin/env python3
"""Unpacks the Android archives (AARs) that Maven copied to <target>/aars.

Each AAR's classes.jar and libs/*.jar go into <target>/classes, so that the libs module's
classes hold them; its res/, R.txt and AndroidManifest.xml go into <target>/aar/<name>/ for the
app's resource step (build/tools/resources.py)."""
import os, re, shutil, sys, zipfile

target = sys.argv[1]
aars, classes, out = (os.path.join(target, d) for d in ("aars", "classes", "aar"))
os.makedirs(classes, exist_ok=True)
os.makedirs(out, exist_ok=True)
SKIP = re.compile(r"^META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA|EC))$")

def unjar(data_zip):
    for info in data_zip.infolist():
        if info.is_dir() or SKIP.match(info.filename):
            continue
        dest = os.path.join(classes, info.filename)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with data_zip.open(info) as src, open(dest, "wb") as dst:
            shutil.copyfileobj(src, dst)

for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    base = name[:-4]
    dest = os.path.join(out, base)
    stamp = os.path.join(dest, ".done")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(aars, name)):
        continue
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        for info in aar.infolist():
            n = info.filename
            if n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml"):
                aar.extract(info, dest)
            elif n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                import io
                unjar(zipfile.ZipFile(io.BytesIO(aar.read(info))))
    open(stamp, "w").close()
