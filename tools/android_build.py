#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin in the initialize phase).

1. Mirrors src/main/java and stubs/ into target/src/ as links, leaving out the files that match the
   patterns given as arguments (pom.xml's exclusion list) (kotlinc has no exclusion list of its own).
2. Unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes) and its
   resources into target/aar/<name>/, rewriting what aapt v1 cannot read.
3. Rewrites ARouter's support-library references to AndroidX (what Jetifier does in a Gradle build).
4. Links the manifest and resources with aapt into target/resources.ap_ and writes the R classes:
   a full R for each of the app's packages, and each library's R from its own R.txt.
5. Writes Robolectric's test_config.properties.
"""
import fnmatch, glob, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP_PACKAGES = ["com.lansadex.baseproject", "com.example.module.tongkuan", "com.lansadex.module_album",
                "com.example.module_avatar", "com.example.module_camera_filter", "com.example.module_video_edit",
                "com.zenvatro.modulefreevideoedit", "com.lansadex.module_host"]


def mirror_sources(pats):
    for src, dst in (("src/main/java", "src/main"), ("stubs", "src/stubs")):
        out = os.path.join(T, dst)
        shutil.rmtree(out, ignore_errors=True)
        base = os.path.join(ROOT, src)
        for d, _, files in os.walk(base):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), base)
                if any(fnmatch.fnmatch(rel, p) for p in pats):
                    continue
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                os.symlink(os.path.join(d, f), os.path.join(out, rel))


# ---- AARs -------------------------------------------------------------------------------------

def unpack_aars(aar_dir, classes_dir, skip=()):
    names = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        if name in skip:
            continue
        names.append(name)
        out = os.path.join(T, "aar", name)
        stamp = os.path.join(out, ".stamp")
        if os.path.exists(stamp) and os.path.exists(os.path.join(classes_dir, ".aar-" + name)):
            continue
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            for e in z.namelist():
                if e.startswith("res/") or e in ("R.txt", "AndroidManifest.xml") or (e.endswith(".jar") and (e == "classes.jar" or e.startswith("libs/"))):
                    z.extract(e, out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for e in z.namelist():
                        if (e.endswith(".class") and not e.startswith("META-INF/versions/")) or e.endswith(".kotlin_module"):
                            z.extract(e, classes_dir)
        if os.path.isdir(os.path.join(out, "res")):
            rewrite_res(os.path.join(out, "res"))
        open(os.path.join(classes_dir, ".aar-" + name), "w").close()
        open(stamp, "w").close()
    return names


def rewrite_res(res):
    """Turns aapt2-only constructs of library resources into what aapt v1 reads."""
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            new = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe_styleable, new, flags=re.S)
        else:
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def dedupe_styleable(m):
    seen = set()

    def attr(a):
        name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            return re.sub(r'\s+format="[^"]*"', "", a.group(0))
        return a.group(0)
    return re.sub(r"<attr\b[^>]*/>|<attr\b[^>]*[^/]>.*?</attr>", attr, m.group(0), flags=re.S)


# ---- Jetifier for ARouter --------------------------------------------------------------------

JETIFY = [("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
          ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
          ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
          ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
          ("android/support/annotation/", "androidx/annotation/")]
JETIFY += [(a.replace("/", "."), b.replace("/", ".")) for a, b in JETIFY]


def jetify_class(data):
    pos, out = 10, [data[:10]]
    count = struct.unpack(">H", data[8:10])[0]
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for a, b in JETIFY:
                s = s.replace(a.encode(), b.encode())
            out.append(bytes([1]) + struct.pack(">H", len(s)) + s)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + sizes[tag]])
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


def jetify():
    for f in glob.glob(os.path.join(T, "classes", "com", "alibaba", "android", "arouter", "**", "*.class"), recursive=True):
        data = open(f, "rb").read()
        new = jetify_class(data)
        if new != data:
            open(f, "wb").write(new)
    src = os.path.join(T, "tools", "arouter-compiler.jar")
    dst = os.path.join(T, "tools", "arouter-compiler-androidx.jar")
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
        for e in zin.infolist():
            data = zin.read(e.filename)
            if e.filename.endswith(".class"):
                data = jetify_class(data)
            elif e.filename == "META-INF/services/javax.annotation.processing.Processor":
                data = b"com.alibaba.android.arouter.compiler.processor.RouteProcessor\n"
            zout.writestr(e, data)


# ---- aapt and R -------------------------------------------------------------------------------

def read_symbols(path):
    syms = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(package, keys, syms):
    by_type = {}
    for typ, name in keys:
        if (typ, name) in syms:
            by_type.setdefault(typ, []).append((name,) + syms[(typ, name)])
    lines = ["package %s;\n\npublic final class R {" % package]
    for typ in sorted(by_type):
        lines.append("  public static final class %s {" % typ)
        for name, jtype, value in sorted(by_type[typ]):
            if jtype == "int[]":
                value = "{" + value.strip("{} ") + "}"
            lines.append("    public static final %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}\n")
    out = os.path.join(T, "generated-sources", "r", package.replace(".", "/"))
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, "R.java"), "w", encoding="utf-8").write("\n".join(lines))


def link(aars):
    res_dirs = [os.path.join(T, "aar", n, "res") for n in aars if os.path.isdir(os.path.join(T, "aar", n, "res"))]
    sym_dir = os.path.join(T, "r-symbols")
    os.makedirs(sym_dir, exist_ok=True)
    shutil.rmtree(os.path.join(T, "generated-sources", "r"), ignore_errors=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", os.path.join(T, "tools", "android-all.jar"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-m", "-J", os.path.join(T, "aapt-r"), "--output-text-symbols", sym_dir, "-F", os.path.join(T, "resources.ap_")]
    os.makedirs(os.path.join(T, "aapt-r"), exist_ok=True)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(1)
    # aapt v1 refuses asset names outside ASCII (the editor's fonts), so the assets are added here, stored.
    assets = os.path.join(ROOT, "src/main/assets")
    with zipfile.ZipFile(os.path.join(T, "resources.ap_"), "a") as apk:
        for d, _, fs in os.walk(assets):
            for f in sorted(fs):
                path = os.path.join(d, f)
                apk.write(path, "assets/" + os.path.relpath(path, assets), zipfile.ZIP_STORED)
    syms = read_symbols(os.path.join(sym_dir, "R.txt"))
    for p in APP_PACKAGES:
        write_r(p, syms.keys(), syms)
    done = set(APP_PACKAGES)
    for n in aars:
        rtxt = os.path.join(T, "aar", n, "R.txt")
        man = os.path.join(T, "aar", n, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.exists(man) or os.path.getsize(rtxt) == 0:
            continue
        pkg = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read()).group(1)
        if pkg in done:
            continue
        done.add(pkg)
        write_r(pkg, read_symbols(rtxt).keys(), syms)


def main():
    mirror_sources(sys.argv[1:])
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    os.makedirs(os.path.join(T, "test-classes"), exist_ok=True)
    aars = unpack_aars(os.path.join(T, "aars"), os.path.join(T, "classes"))
    test_aars = unpack_aars(os.path.join(T, "test-aars"), os.path.join(T, "test-classes"), aars)
    jetify()
    link(aars + test_aars)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(T, "resources.ap_"), APP_PACKAGES[0]))


if __name__ == "__main__":
    main()
