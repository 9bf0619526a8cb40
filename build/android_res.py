#!/usr/bin/env python3
"""The Android part of the Maven build (run by maven-antrun-plugin in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar-deps: its classes.jar (and
   libs/*.jar) into target/classes, or target/test-classes for the test-only AARs Robolectric brings.
2. Copies each AAR's res/ with the three edits aapt1 needs, merges the assets, and links everything
   with aapt against Debian's framework-res.apk: R for the app (target/gen-app, compiled with the
   sources) and for every library package (compiled here once per link), and target/resources.ap_.
3. Writes com/android/tools/test_config.properties, which Robolectric reads from the class path.
Work is redone only when its inputs' checksums change.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
deps = os.path.join(target, "aar-deps")
unpacked = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY = ("monitor-", "espresso-idling-resource-")
APP_PACKAGE = "com.keeng.biao.study"


def sha(paths):
    h = hashlib.sha1()
    for p in sorted(paths):
        h.update(p.encode())
        with open(p, "rb") as f:
            h.update(f.read())
    return h.hexdigest()


def files_under(d):
    return [os.path.join(r, n) for r, _, ns in os.walk(d) for n in ns] if os.path.isdir(d) else []


def stamp_ok(path, digest):
    return os.path.exists(path) and open(path).read() == digest


def extract_jar(data_zip, name, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data_zip.read(name))) as jar:
        for entry in jar.namelist():
            if not entry.endswith("/") and not entry.startswith("META-INF/"):
                jar.extract(entry, dest)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    digest = sha([aar])
    dest = test_classes if name.startswith(TEST_ONLY) else classes
    stamp = os.path.join(out, ".sha1")
    marker = os.path.join(dest, ".aar-" + name)
    if stamp_ok(stamp, digest) and stamp_ok(marker, digest):
        return name, out
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                extract_jar(z, entry, dest)
    os.makedirs(dest, exist_ok=True)
    for p in (stamp, marker):
        with open(p, "w") as f:
            f.write(digest)
    return name, out


def edited_res(name, src):
    """A copy of a library's res/ with the three edits aapt1 needs."""
    dst = os.path.join(target, "aar-res", name)
    shutil.rmtree(dst, ignore_errors=True)
    for path in files_under(src):
        rel = os.path.relpath(path, src)
        out = os.path.join(dst, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith(".xml"):
            shutil.copy(path, out)
            continue
        text = open(path, encoding="utf-8").read()
        folder = rel.split(os.sep)[0]
        if folder.startswith("values"):
            text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
        if folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        with open(out, "w", encoding="utf-8") as f:
            f.write(text)
    return dst


def main():
    libs = [unpack(os.path.join(deps, n)) for n in sorted(os.listdir(deps)) if n.endswith(".aar")]
    main_libs = [(n, d) for n, d in libs if not n.startswith(TEST_ONLY)]
    manifest = os.path.join(base, "src/main/AndroidManifest.xml")
    app_res = os.path.join(base, "src/main/res")
    app_assets = os.path.join(base, "src/main/assets")
    inputs = [manifest, __file__] + files_under(app_res) + files_under(app_assets)
    inputs += [os.path.join(d, ".sha1") for _, d in main_libs]
    digest = sha(inputs)
    stamp = os.path.join(target, "resources.sha1")
    ap = os.path.join(target, "resources.ap_")
    gen_app = os.path.join(target, "gen-app")
    assets = os.path.join(target, "merged-assets")
    if not (stamp_ok(stamp, digest) and os.path.exists(ap)
            and os.path.exists(os.path.join(classes, "androidx/appcompat/R.class"))):
        packages, res_dirs = [], []
        shutil.rmtree(assets, ignore_errors=True)
        if os.path.isdir(app_assets):
            shutil.copytree(app_assets, assets)
        os.makedirs(assets, exist_ok=True)
        for name, d in main_libs:
            m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
            if os.path.isdir(os.path.join(d, "res")) and files_under(os.path.join(d, "res")):
                res_dirs.append(edited_res(name, os.path.join(d, "res")))
            if os.path.isdir(os.path.join(d, "assets")):
                shutil.copytree(os.path.join(d, "assets"), assets, dirs_exist_ok=True)
        gen = os.path.join(target, "gen")
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--extra-packages", ":".join(packages),
               "-M", manifest, "-I", FRAMEWORK, "-S", app_res]
        for d in res_dirs:
            cmd += ["-S", d]
        cmd += ["-A", assets, "-J", gen, "-F", ap]
        subprocess.run(cmd, check=True)
        # The app's R joins the sources; the libraries' R classes are compiled here, once per link.
        shutil.rmtree(gen_app, ignore_errors=True)
        app_dir = os.path.join(*APP_PACKAGE.split("."))
        os.makedirs(os.path.join(gen_app, app_dir))
        shutil.move(os.path.join(gen, app_dir, "R.java"), os.path.join(gen_app, app_dir, "R.java"))
        lib_sources = [p for p in files_under(gen) if p.endswith("R.java")]
        os.makedirs(classes, exist_ok=True)
        subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", classes] + lib_sources,
                       check=True)
        with open(stamp, "w") as f:
            f.write(digest)
    props = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_merged_assets={assets}\n"
                f"android_resource_apk={ap}\nandroid_custom_package={APP_PACKAGE}\n")


main()
