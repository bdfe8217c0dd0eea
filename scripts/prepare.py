#!/usr/bin/env python3
"""Prepares the Android build for Maven (run by exec-maven-plugin in generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied: classes.jar and libs/*.jar go to
   target/classes (test-only AARs to target/test-classes), res/ to target/aar/<name>/res with
   the three fixes aapt v1 needs.
2. Copies src/main/res to target/res, turning each data-binding layout (<layout> root) into the
   plain layout that the data-binding compiler would hand to aapt: <data> dropped, the inner
   root kept with the namespaces. Then links the app's resources with the libraries' through
   Debian's aapt: R.java for the app and every library package into target/generated-sources/r,
   and target/resources.ap_ for Robolectric.
3. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.

Usage: prepare.py <project dir> <build dir>
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "mrt.battery.health"

base, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module
            if name.endswith("/") or name.startswith("META-INF/") and not name.endswith(".kotlin_module") \
                    or name == "module-info.class":
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


def unpack_aar(path, classes_dir, res_dir):
    """Unpacks one AAR once; returns (package, has R entries)."""
    name = os.path.basename(path)[:-4]
    stamp = os.path.join(target, "aar", name + ".done")
    out = os.path.join(res_dir, name)
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(path) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    tmp = os.path.join(target, "aar", "tmp.jar")
                    os.makedirs(os.path.dirname(tmp), exist_ok=True)
                    with open(tmp, "wb") as f:
                        f.write(aar.read(entry))
                    unpack_jar(tmp, classes_dir)
                elif entry.startswith("res/") and not entry.endswith("/") or entry in ("R.txt", "AndroidManifest.xml"):
                    dest = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = aar.read(entry)
                    if entry.startswith("res/values") and entry.endswith(".xml"):
                        text = data.decode("utf-8")
                        # aapt v1 calls a format on an android: attr a redefinition
                        text = re.sub(r'(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"', r"\1", text)
                        text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]*")', r"\1\2", text)
                        # aapt v1 does not know the <id> tag
                        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                        data = text.encode("utf-8")
                    with open(dest, "wb") as f:
                        f.write(data)
        open(stamp, "w").close()
    package, entries = None, False
    manifest = os.path.join(out, "AndroidManifest.xml")
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        package = m.group(1) if m else None
    rtxt = os.path.join(out, "R.txt")
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        entries = True
    return name, package, entries


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    res_root = os.path.join(target, "aar")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)

    main_aars = sorted(os.listdir(os.path.join(target, "aars")))
    test_aars = [a for a in sorted(os.listdir(os.path.join(target, "test-aars"))) if a not in main_aars]
    libs = []
    for a in main_aars:
        libs.append(unpack_aar(os.path.join(target, "aars", a), classes, res_root))
    for a in test_aars:
        unpack_aar(os.path.join(target, "test-aars", a), test_classes, res_root)

    src = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(src, ignore_errors=True)
    os.makedirs(src)

    # App resources; data-binding layouts lose their <layout>/<data> wrapper
    res = os.path.join(target, "res")
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(base, "src/main/res"), res)
    for d in os.listdir(res):
        if not d.startswith("layout"):
            continue
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            text = open(path, encoding="utf-8").read()
            m = re.match(r"(<\?xml[^>]*\?>\s*)?<layout([^>]*)>(.*)</layout>\s*$", text, re.S)
            if not m:
                continue
            body = re.sub(r"<data\s*/>|<data>.*?</data>", "", m.group(3), count=1, flags=re.S)
            body = re.sub(r"^(\s*<[\w.]+)", lambda t: t.group(1) + m.group(2), body, count=1)
            with open(path, "w", encoding="utf-8") as out:
                out.write((m.group(1) or "") + body.strip() + "\n")

    # Every id of the libraries, declared up front: aapt v1 rejects forward @id references
    ids = set()
    for name, _, entries in libs:
        if entries:
            for line in open(os.path.join(res_root, name, "R.txt"), encoding="utf-8"):
                parts = line.split()
                if len(parts) >= 3 and parts[1] == "id":
                    ids.add(parts[2])
    ids_dir = os.path.join(target, "aar-ids", "values")
    os.makedirs(ids_dir, exist_ok=True)
    with open(os.path.join(ids_dir, "ids.xml"), "w") as f:
        f.write("<resources>\n")
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write("</resources>\n")

    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", res,
           "-S", os.path.join(target, "aar-ids")]
    extra = []
    for name, package, entries in libs:
        res = os.path.join(res_root, name, "res")
        if os.path.isdir(res):
            cmd += ["-S", res]
        if entries and package and package not in extra and package != PACKAGE:
            extra.append(package)
    cmd += ["-I", FRAMEWORK, "-J", src, "-F", os.path.join(target, "resources.ap_"),
            "--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(base, 'src/main/AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n")
        f.write(f"android_custom_package={PACKAGE}\n")


main()
