#!/usr/bin/env python3
"""The app's resource step, run by build/app/pom.xml before compiling.

1. Copies each library's res/ (unpacked by aars.py) into <out>/res-aar/<name>, rewritten so that
   Debian's aapt 1 accepts it (it knows API 29 and the older resource syntax).
2. Runs aapt on the app's manifest and res/ over them: <out>/resources.ap_ and
   com.calnolix.calnolix.R.
3. Writes each library's own R class (from its R.txt) with the app's merged values.
4. Writes the kotlinx.android.synthetic view accessors from the app's layouts.
5. Writes Robolectric's test_config.properties.

Usage: resources.py <project root> <libs target> <out dir>"""
import glob, os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

root, libs, out = (os.path.abspath(p) for p in sys.argv[1:4])
APP = "com.calnolix.calnolix"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
app_res = os.path.join(root, "src/main/res")
gen_java = os.path.join(out, "generated-sources/r")
gen_kt = os.path.join(out, "generated-sources/synthetic")
aar_dir = os.path.join(libs, "aar")
res_aar = os.path.join(out, "res-aar")
ANDROID = "{http://schemas.android.com/apk/res/android}"

# ---------------------------------------------------------------- 1. library resources for aapt 1
MAX_API = 29
NEW_ATTRS = re.compile(r'\s*<item name="android:(lStar|[a-zA-Z]+)"[^>]*>[^<]*</item>')
def known_android_attrs():
    # attribute names of API 29, from aapt's dump of framework-res.apk
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x01[0-9a-f]{6} android:attr/(\w+)", dump)), \
        set(re.findall(r"spec resource 0x01[0-9a-f]{6} android:(\w+/\w+)", dump))

def rewrite_values(text, macros, attrs, names):
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>\s*", "", text)
    text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), "@null"), text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\">[^<]*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r"<font name=\"([^\"]+)\">([^<]*)</font>", r'<item type="font" name="\1">\2</item>', text)
    # format on a framework attribute inside a styleable
    text = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:\w+)\"", r'<attr name="\1"', text)
    text = re.sub(r"(<attr name=\"android:\w+\") format=\"[^\"]*\"", r"\1", text)
    # references to framework resources newer than API 29
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in attrs else "", text)
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in attrs else "", text)
    text = re.sub(r'\s*<item[^>]*>\s*@android:(\w+/\w+)\s*</item>',
                  lambda m: m.group(0) if m.group(1) in names else "", text)
    text = re.sub(r'\s*<item name="[^"]+"[^>]*>\s*\?android:attr/(\w+)\s*</item>',
                  lambda m: m.group(0) if m.group(1) in attrs else "", text)
    return text

def rewrite_file(text, macros, attrs, names):
    text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), "@null"), text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in attrs else "", text)
    text = re.sub(r'"@android:(\w+/\w+)"', lambda m: m.group(0) if m.group(1) in names else '"@null"', text)
    text = re.sub(r'"\?android:attr/(\w+)"', lambda m: m.group(0) if m.group(1) in attrs else '"@null"', text)
    return text

def prepare_library_res():
    attrs, names = known_android_attrs()
    # macros are collected over all libraries first
    macros = {}
    for f in glob.glob(os.path.join(aar_dir, "*/res/values*/*.xml")):
        for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    dirs = []
    for lib in sorted(os.listdir(aar_dir)):
        src = os.path.join(aar_dir, lib, "res")
        if not os.path.isdir(src):
            continue
        dest = os.path.join(res_aar, lib)
        dirs.append(dest)
        stamp = dest + ".done"
        if os.path.isdir(dest) and os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(src):
            continue
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        for folder in os.listdir(src):
            m = re.search(r"-v(\d+)$", folder)
            if m and int(m.group(1)) > MAX_API:
                continue
            for name in os.listdir(os.path.join(src, folder)):
                path = os.path.join(src, folder, name)
                os.makedirs(os.path.join(dest, folder), exist_ok=True)
                target = os.path.join(dest, folder, name)
                if name.endswith(".xml"):
                    text = open(path, encoding="utf-8").read()
                    if folder.startswith("values"):
                        text = rewrite_values(text, macros, attrs, names)
                    else:
                        text = rewrite_file(text, macros, attrs, names)
                    open(target, "w", encoding="utf-8").write(text)
                else:
                    shutil.copyfile(path, target)
        open(stamp, "w").close()
    return dirs

# ---------------------------------------------------------------- 2. aapt
def app_res_for_aapt():
    # aapt 1 has no "navigation" resource type: the graphs go to aapt as xml resources (R.xml.*,
    # "@navigation/x" read as "@xml/x"), from a copy of res/ made for it.
    if not os.path.isdir(os.path.join(app_res, "navigation")):
        return app_res
    staged = os.path.join(out, "app-res")
    shutil.rmtree(staged, ignore_errors=True)
    for d in os.listdir(app_res):
        src = os.path.join(app_res, d)
        dst = os.path.join(staged, "xml" if d == "navigation" else d)
        os.makedirs(dst, exist_ok=True)
        for name in os.listdir(src):
            if name.endswith(".xml"):
                text = open(os.path.join(src, name), encoding="utf-8").read()
                open(os.path.join(dst, name), "w", encoding="utf-8").write(text.replace("@navigation/", "@xml/"))
            else:
                shutil.copyfile(os.path.join(src, name), os.path.join(dst, name))
    return staged

def run_aapt(lib_dirs):
    shutil.rmtree(gen_java, ignore_errors=True)
    os.makedirs(gen_java)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen_java, "-F", os.path.join(out, "resources.ap_"),
           "-S", app_res_for_aapt()]
    for d in lib_dirs:
        cmd += ["-S", d]
    assets = os.path.join(root, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")

# ---------------------------------------------------------------- 3. library R classes
def app_r_fields():
    text = open(os.path.join(gen_java, *APP.split("."), "R.java"), encoding="utf-8").read()
    fields, cls = set(), None
    for line in text.splitlines():
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            cls = m.group(1)
        m = re.match(r"\s*public static final int(?:\[\])? (\w+)", line)
        if m and cls:
            fields.add((cls, m.group(1)))
    return fields

def add_new_framework_styleable_attrs():
    # framework attributes newer than aapt's framework-res (android:lStar ...) were dropped from
    # the styleables; the libraries read their indices, so they go back in, in id order
    path = os.path.join(gen_java, *APP.split("."), "R.java")
    text = open(path, encoding="utf-8").read()
    missing, fields = {}, {}
    for rtxt in glob.glob(os.path.join(aar_dir, "*/R.txt")):
        arrays, current = {}, None
        for line in open(rtxt, encoding="utf-8"):
            m = re.match(r"int\[\] styleable (\w+) \{([^}]*)\}", line)
            if m:
                current = m.group(1)
                arrays[current] = [int(x, 16) for x in m.group(2).replace(",", " ").split()]
                fields.setdefault(current, set())
            m = re.match(r"int styleable (\w+) (\d+)", line)
            if m and current and m.group(1).startswith(current + "_"):
                fields[current].add(m.group(1))
                attr = m.group(1)[len(current) + 1:]
                if attr.startswith("android_") and not re.search(rf"int {m.group(1)} = ", text):
                    missing.setdefault(current, {})[attr[8:]] = arrays[current][int(m.group(2))]
    for name, attrs in missing.items():
        m = re.search(rf"(public static final int\[\] {name} = \{{)([^}}]*)(\}};)", text)
        if not m:
            continue
        ids = [int(x, 16) for x in m.group(2).replace(",", " ").split()]
        for attr, aid in sorted(attrs.items(), key=lambda a: a[1]):
            pos = sum(1 for x in ids if x < aid)
            ids.insert(pos, aid)
            text = re.sub(r"(public static final int (\w+) = )(\d+);", lambda f: f.group(1) + str(int(f.group(3)) + (
                f.group(2) in fields[name] and int(f.group(3)) >= pos)) + ";", text)
            text = re.sub(rf"(public static final int\[\] {name} = \{{)", rf"public static final int {name}_android_{attr} = {pos};\n        \1", text, 1)
        text = re.sub(rf"(public static final int\[\] {name} = \{{)[^}}]*(\}};)",
                      lambda f: f.group(1) + "\n            " + ", ".join("0x%08x" % x for x in ids) + "\n        " + f.group(2), text, 1)
    open(path, "w", encoding="utf-8").write(text)

def write_library_r():
    have = app_r_fields()
    by_pkg = {}
    for lib in sorted(os.listdir(aar_dir)):
        rtxt = os.path.join(aar_dir, lib, "R.txt")
        man = os.path.join(aar_dir, lib, "AndroidManifest.xml")
        if not (os.path.exists(rtxt) and os.path.exists(man)):
            continue
        pkg = ET.parse(man).getroot().get("package")
        if not pkg or pkg == APP:
            continue
        entries = by_pkg.setdefault(pkg, {})
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split(None, 3)
            if len(parts) >= 3 and (parts[1], parts[2]) in have:
                entries.setdefault(parts[1], {})[parts[2]] = parts[0]
    for pkg, classes in by_pkg.items():
        if not classes:
            continue
        lines = [f"package {pkg};", "", "public final class R {"]
        for cls in sorted(classes):
            lines.append(f"  public static final class {cls} {{")
            for name, typ in sorted(classes[cls].items()):
                lines.append(f"    public static final {typ} {name} = {APP}.R.{cls}.{name};")
            lines.append("  }")
        lines.append("}")
        d = os.path.join(gen_java, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")

# ---------------------------------------------------------------- 4. synthetic view accessors
VIEW_PKG = {"View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView"}
def view_class(el):
    tag = el.get("class") if el.tag == "view" else el.tag
    if tag in ("include", "merge", "fragment", "requestFocus", "tag", None):
        return "android.view.View"
    if "." in tag:
        return tag
    if tag in VIEW_PKG:
        return "android.view." + tag
    if tag == "WebView":
        return "android.webkit.WebView"
    return "android.widget." + tag

RECEIVERS = {
    "": [("android.app.Activity", "findViewById<android.view.View>"),
         ("androidx.fragment.app.Fragment", "view?.findViewById<android.view.View>"),
         ("android.app.Dialog", "findViewById<android.view.View>"),
         ("kotlinx.android.extensions.LayoutContainer", "containerView?.findViewById<android.view.View>")],
    ".view": [("android.view.View", "findViewById<android.view.View>")],
}

def compiled_classes():
    # classes of the compiled sources (the listed files and stubs) and of the libraries, so that
    # an accessor names a custom view's class only while that class is in the build
    names = set()
    for base in (os.path.join(out, "src"), os.path.join(root, "stubs/java")):
        for path in glob.glob(os.path.join(base, "**/*.*"), recursive=True):
            if path.endswith((".kt", ".java")):
                pkg = os.path.relpath(os.path.dirname(path), base).replace(os.sep, ".")
                text = open(path, encoding="utf-8", errors="replace").read()
                m = re.search(r"^package ([\w.]+)", text, re.M)
                pkg = m.group(1) if m else pkg
                for c in re.findall(r"^(?:[\w ]*\s)?(?:class|interface|object) (\w+)", text, re.M):
                    names.add(pkg + "." + c)
    classes = os.path.join(libs, "classes")
    for path in glob.glob(os.path.join(classes, "**/*.class"), recursive=True):
        names.add(os.path.relpath(path, classes)[:-6].replace(os.sep, "."))
    return names

def write_synthetic():
    shutil.rmtree(gen_kt, ignore_errors=True)
    known = compiled_classes()
    layouts = {}
    for path in sorted(glob.glob(os.path.join(app_res, "layout*", "*.xml"))):
        name = os.path.basename(path)[:-4]
        ids = layouts.setdefault(name, {})
        for el in ET.parse(path).getroot().iter():
            vid = el.get(ANDROID + "id")
            if not vid or "/" not in vid or vid.startswith("@android:"):
                continue
            vid = vid.split("/", 1)[1]
            cls = view_class(el)
            if not cls.startswith("android.") and cls not in known:
                cls = "android.view.View"
            ids[vid] = cls if ids.get(vid, cls) == cls else "android.view.View"
    for name, ids in layouts.items():
        for suffix, receivers in RECEIVERS.items():
            pkg = f"kotlinx.android.synthetic.main.{name}{suffix}"
            lines = ["// Generated by build/tools/resources.py from res/layout*/" + name + ".xml: the view",
                     "// accessors of Kotlin's android-extensions plugin, a findViewById each (null where absent).",
                     '@file:Suppress("UNCHECKED_CAST", "unused")', f"package {pkg}", "",
                     f"import {APP}.R", "",
                     "private fun <T> v(view: android.view.View?): T = view as T", ""]
            for vid, cls in sorted(ids.items()):
                for recv, call in receivers:
                    lines.append(f"val {recv}.{vid}: {cls} get() = v({call}(R.id.{vid}))")
            d = os.path.join(gen_kt, *pkg.split("."))
            os.makedirs(d, exist_ok=True)
            open(os.path.join(d, "Synthetic.kt"), "w", encoding="utf-8").write("\n".join(lines) + "\n")

# ---------------------------------------------------------------- 5. Robolectric's config
def write_test_config():
    d = os.path.join(out, "generated-test-resources/com/android/tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n")
        f.write(f"android_resource_apk={os.path.join(out, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP}\n")

lib_dirs = prepare_library_res()
run_aapt(lib_dirs)
add_new_framework_styleable_attrs()
write_library_r()
write_synthetic()
write_test_config()
