#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here, run by maven-antrun in generate-sources.

1. Unpacks every AAR that maven-dependency-plugin copied (target/aars/main, target/aars/test): its
   classes.jar and libs/*.jar go to target/classes (test AARs to target/test-classes), its res/ is
   rewritten so that Debian's aapt v1 can link it.
2. Runs aapt on the app's res and every library's res: R.java for the app and each library package,
   and target/resources.ap_ for Robolectric; then compiles the R sources with javac into target/classes.
3. Stages the current version's sources into target/staged-src, without the older version's classes.
4. Writes Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
PACKAGE = "com.obdeVik.reach_it"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SRC = os.path.join(ROOT, "src/main/java")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")

# The older version's classes (see README): they stay out of the build.
OLDER = ["Activities/", "Adapter/", "Fragments/", "ViewModel/", "database/", "Models/", "ViewHolder/",
         "Util/", "Interfaces/", "TemplateResource/", "AlarmReceiver.java", "NotificationScheduler.java",
         "HabitDialogHelper.java", "MyExecutor.java"]


def newer(out, inputs):
    if not os.path.exists(out):
        return False
    t = os.path.getmtime(out)
    return all(os.path.getmtime(p) <= t for p in inputs)


def tree(*dirs):
    return [os.path.join(d, f) for top in dirs if os.path.isdir(top) for d, _, fs in os.walk(top) for f in fs] + \
           [top for top in dirs if os.path.isfile(top)]


def unpack_aars(kind, classes_dir):
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", kind, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar-unpacked", name)
        stamp = os.path.join(out, ".done")
        if not newer(stamp, [aar]):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, "res")):
                rewrite_res(os.path.join(out, "res"))
            open(stamp, "w").close()
        os.makedirs(classes_dir, exist_ok=True)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1)
            packages.append(package)
    return res_dirs, packages


def rewrite_res(res):
    """The rewrites that aapt v1 needs on AndroidX and Material resources (see shared notes/build.md)."""
    for d in glob.glob(os.path.join(res, "*")):
        m = re.search(r"-v(\d+)$", os.path.basename(d))
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for f in tree(res):
        if not f.endswith(".xml"):
            continue
        text = orig = open(f, encoding="utf-8").read()
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
        if "/layout" in f:
            text = text.replace('"@id/', '"@+id/')
        if text != orig:
            open(f, "w", encoding="utf-8").write(text)


def aapt(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-r")
    apk = os.path.join(TARGET, "resources.ap_")
    inputs = tree(RES, ASSETS, MANIFEST) + [os.path.join(TARGET, "aar-unpacked")]
    if newer(apk, inputs) and os.path.isdir(os.path.join(TARGET, "classes", *PACKAGE.split("."))):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(packages), "-S", RES]
    for r in res_dirs:
        cmd += ["-S", r]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    subprocess.run(cmd, check=True)
    sources = tree(gen)
    for f in sources:
        text = open(f).read()
        text = re.sub(r"(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)",
                      r"\1 public static final int ColorStateListItem_android_lStar=\2;", text)
        open(f, "w").write(text)
    # Compiled code holds R's constants inline: new ids mean everything of the app compiles again.
    shutil.rmtree(os.path.join(TARGET, "classes", *PACKAGE.split(".")), ignore_errors=True)
    shutil.rmtree(os.path.join(TARGET, "test-classes", *PACKAGE.split(".")), ignore_errors=True)
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d",
                    os.path.join(TARGET, "classes")] + sources, check=True)


def stage_sources():
    out = os.path.join(TARGET, "staged-src")
    shutil.rmtree(out, ignore_errors=True)
    base = os.path.join(SRC, *PACKAGE.split("."))
    for f in tree(SRC):
        rel = os.path.relpath(f, base).replace(os.sep, "/")
        if any(rel == p or (p.endswith("/") and rel.startswith(p)) for p in OLDER):
            continue
        dest = os.path.join(out, os.path.relpath(f, SRC))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(f, dest)


def test_config():
    d = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    assets = ASSETS if os.path.isdir(ASSETS) else os.path.join(TARGET, "no-assets")
    os.makedirs(assets, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    res_dirs, packages = unpack_aars("main", os.path.join(TARGET, "classes"))
    unpack_aars("test", os.path.join(TARGET, "test-classes"))
    aapt(res_dirs, packages)
    stage_sources()
    test_config()
