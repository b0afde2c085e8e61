#!/usr/bin/env python3
"""The Android steps of the Maven build, run by exec-maven-plugin in generate-sources:
1. unpack each AAR in target/aars: its classes.jar (and libs/*.jar, jetified) into target/classes, its res/ into
   target/aar-res/<name> (aapt v1 rejects <id name="x"/>: rewritten to <item type="id" name="x"/>);
2. aapt: R.java for the app, for every AAR package and every fenlera.* module package, and target/resources.ap_
   (with Robolectric's test_config.properties pointing at it);
3. slice2java --compat for src/main/slice into target/generated-sources/slice;
4. src/main/java less the paths in build/excluded-paths.txt (but for those the second argument names)
   staged into target/staged-java, src/test/java likewise into target/staged-test-java, and stubs/server into
   target/staged-stubs for the tests.
The first argument is the build directory.
"""
import fnmatch, glob, io, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
INCLUDE = [p.strip().rstrip("/") for p in (sys.argv[2] if len(sys.argv) > 2 else "").split(",") if p.strip()]
# a trial build may name a file of further paths to leave out (they win over INCLUDE)
EXTRA_OUT = [l.split("#", 1)[0].strip().rstrip("/") for l in open(sys.argv[3], encoding="utf-8")
             if l.split("#", 1)[0].strip()] if len(sys.argv) > 3 and os.path.isfile(sys.argv[3]) else []
SRC = os.path.join(ROOT, "src", "main", "java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "net.zalrodor.zenvivel"


# What Android's jetifier does for libraries built against the support library: class names rewritten to
# their androidx names in the constant pool (longest names first). androidx's own android.support.v4.os
# and .app.INotificationSideChannel classes keep their names.
JETIFY = [(a.encode(), b.encode()) for a, b in [
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/graphics/drawable/DrawableCompat", "androidx/core/graphics/drawable/DrawableCompat"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
    ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/annotation/", "androidx/annotation/")]]
CONSTANT_SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def jetify(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, k = bytearray(data[:10]), 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            i += 3 + length
        else:
            size = CONSTANT_SIZES[tag]
            out += data[i:i + size]
            i += size
            k += 1 if tag in (5, 6) else 0
        k += 1
    return bytes(out + data[i:])


def unpack_aars():
    classes = os.path.join(T, "classes")
    res_root = os.path.join(T, "aar-res")
    packages = []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        stamp = os.path.join(res_root, name + ".done4")
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
            if has_res:
                packages.append((package, os.path.join(res_root, name)))
            if os.path.exists(stamp):
                continue
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for j in jars:
                with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
                    for m in cj.namelist():
                        if m.endswith("/") or (m.startswith("META-INF/") and m.endswith((".SF", ".RSA", ".DSA"))):
                            continue
                        data = cj.read(m)
                        if m.endswith(".class") and not package.startswith("androidx.") and b"android/support/" in data:
                            data = jetify(data)
                        out = os.path.join(classes, m)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(data)
            for n in z.namelist():
                if not n.startswith("res/") or n.endswith("/"):
                    continue
                out = os.path.join(res_root, name, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = z.read(n)
                if n.split("/")[1].startswith("values") and n.endswith(".xml"):
                    text = data.decode("utf-8")
                    text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
                    data = text.encode("utf-8")
                with open(out, "wb") as f:
                    f.write(data)
        os.makedirs(res_root, exist_ok=True)
        open(stamp, "w").close()
    return packages


def module_packages():
    """fenlera.* and other own packages whose R the sources name (besides the app's)."""
    found = set()
    pattern = re.compile(r"\b((?:fenlera|net\.zalrodor)(?:\.[a-z]\w*)+)\.R\b")
    for d, _, files in os.walk(SRC):
        for f in files:
            if f.endswith((".java", ".kt")):
                with open(os.path.join(d, f), encoding="utf-8", errors="replace") as fh:
                    found.update(pattern.findall(fh.read()))
    for d in glob.glob(os.path.join(SRC, "fenlera", "*", "module")):
        found.add("fenlera." + os.path.basename(os.path.dirname(d)) + ".module")
    found.discard(APP_PACKAGE)
    return sorted(found)


def run_aapt(aar_packages):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted({p for p, _ in aar_packages} | set(module_packages()))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for _, d in aar_packages:
        cmd += ["-S", os.path.join(d, "res")]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_"),
            "--extra-packages", ":".join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")


def run_slice2java():
    out = os.path.join(T, "generated-sources", "slice")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    slice_dir = os.path.join(ROOT, "src", "main", "slice")
    files = sorted(glob.glob(os.path.join(slice_dir, "*.ice")))
    if files:
        subprocess.run(["slice2java", "--compat", "-I" + slice_dir, "--output-dir", out] + files, check=True)


def matches(rel, patterns):
    return any(rel == p or rel.startswith(p + "/") or fnmatch.fnmatch(rel, p) for p in patterns)


def stage(src, staged, patterns):
    """Copies src less the excluded paths; a "!path" line brings a path of an excluded folder back."""
    shutil.rmtree(staged, ignore_errors=True)
    os.makedirs(staged)
    out_paths = [p for p in patterns if not p.startswith("!")]
    back_in = [p[1:] for p in patterns if p.startswith("!")] + INCLUDE
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src).replace(os.sep, "/")
            if matches(rel, EXTRA_OUT) or (matches(rel, out_paths) and not matches(rel, back_in)):
                continue
            out = os.path.join(staged, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(os.path.join(d, f), out)


def stage_sources():
    patterns = []
    with open(os.path.join(ROOT, "build", "excluded-paths.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                patterns.append(line.rstrip("/"))
    stage(SRC, os.path.join(T, "staged-java"), patterns)
    # the tests of a path that is out stay out with it
    stage(os.path.join(ROOT, "src", "test", "java"), os.path.join(T, "staged-test-java"), patterns)
    os.makedirs(os.path.join(ROOT, "stubs", "sdk"), exist_ok=True)
    # kotlinc finds Java sources by folder, so the stand-in servers (package stubs.server.*) are staged
    # under stubs/server/ of a test source root
    stubs = os.path.join(T, "staged-stubs")
    shutil.rmtree(stubs, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "stubs", "server"), os.path.join(stubs, "stubs", "server"),
                    ignore=shutil.ignore_patterns("data"))


def write_test_config():
    """Robolectric's resource config, pointing at this build directory's resources."""
    d = os.path.join(T, "generated-test-resources", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n" % (
            os.path.join(T, "resources.ap_"), os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), APP_PACKAGE))


if __name__ == "__main__":
    write_test_config()
    run_aapt(unpack_aars())
    run_slice2java()
    stage_sources()
