#!/usr/bin/env python3
"""Build step: unpacks the AARs, compiles the app's and the AARs' resources with Debian's aapt v1
and pins the ids that R.java already gives.

Usage: android_res.py <project dir> <target dir> <framework-res.apk>

aapt v1 only accepts a public.xml whose attr type is 0x01, while R.java pins anim to 0x7f01 and
the attrs (moe/dormetro/roundcornerprogressbar/R.java) to 0x7f03. So aapt gets the two type ids
exchanged, and the output is exchanged back: the type chunks and type names of resources.arsc,
every reference in it and in the compiled XML files, and the generated library R classes.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

base, target, framework = sys.argv[1:4]
APP_PACKAGE = "com.wn.worlddrift"
APP_R = os.path.join(base, "src/main/java/com/wn/worlddrift/R.java")
RCPB_R = os.path.join(base, "src/main/java/moe/dormetro/roundcornerprogressbar/R.java")
SWAP = {0x01: 0x03, 0x03: 0x01}


def swap_id(value):
    if value >> 24 == 0x7f and (value >> 16) & 0xff in SWAP:
        return (value & 0xff00ffff) | (SWAP[(value >> 16) & 0xff] << 16)
    return value


def unpack_aars():
    """Each AAR goes to aar-unpacked/<name>; its classes join target/classes."""
    unpacked = os.path.join(target, "aar-unpacked")
    shutil.rmtree(unpacked, ignore_errors=True)
    classes = os.path.join(target, "classes")
    res_dirs, packages = [], []
    aar_dir = os.path.join(target, "aar")
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(unpacked, name[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            aar.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.startswith("META-INF/") or entry.endswith("module-info.class"):
                            continue
                        z.extract(entry, classes)
        res = os.path.join(dest, "res")
        r_txt = os.path.join(dest, "R.txt")
        if os.path.isdir(res) and os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            rewrite_aar_res(res)
            res_dirs.append(res)
            manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def rewrite_aar_res(res):
    """Rewrites the resource forms that aapt v1 rejects."""
    for folder in os.listdir(res):
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            if not name.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = text
            if folder.startswith("values"):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr ([^>]*?)\s*format="[^"]*"([^>]*name="android:)', r"<attr \1\2", new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            if folder.startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def read_r_java():
    """Returns {(type, field name): id} of the hand-written R classes."""
    ids = {}
    current = None
    for line in open(APP_R, encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m:
            current = m.group(1)
        m = re.search(r"int (\w+) = (0x[0-9a-fA-F]+);", line)
        if m and current:
            ids[(current, m.group(1))] = int(m.group(2), 16)
    for m in re.finditer(r"int (rcpb_\w+) = (\d+);", open(RCPB_R, encoding="utf-8").read()):
        ids[("attr", m.group(1))] = int(m.group(2))
    return ids


def defined_resources(res):
    """Returns {(type, R field name): resource name} of what the app's res folder defines."""
    found = {}
    for folder in os.listdir(res):
        kind = folder.split("-")[0]
        for name in os.listdir(os.path.join(res, folder)):
            if kind != "values":
                found[(kind, name.split(".")[0])] = name.split(".")[0]
                continue
            text = open(os.path.join(res, folder, name), encoding="utf-8").read()
            for tag, type_attr, res_name in re.findall(
                    r'<(string|color|dimen|style|item|attr|string-array|integer|bool)\b([^>]*?)\bname="([^"]+)"', text):
                if tag == "item":
                    m = re.search(r'type="(\w+)"', type_attr)
                    if not m:
                        continue
                    tag = m.group(1)
                if tag == "attr" and res_name.startswith("android:"):
                    continue
                tag = {"string-array": "array"}.get(tag, tag)
                found[(tag, res_name.replace(".", "_"))] = res_name
    return found


def write_values(res_copy, r_ids):
    values = os.path.join(res_copy, "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, "ids.xml"), "w", encoding="utf-8") as out:
        out.write("<resources>\n")
        for (kind, name) in sorted(r_ids):
            if kind == "id":
                out.write('  <item type="id" name="%s"/>\n' % name)
        out.write("</resources>\n")
    defined = defined_resources(res_copy)
    with open(os.path.join(values, "public.xml"), "w", encoding="utf-8") as out:
        out.write("<resources>\n")
        for key, value in sorted(r_ids.items()):
            if key in defined:
                out.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (key[0], defined[key], swap_id(value)))
        out.write("</resources>\n")


def swap_values_in(data, offset):
    """Swaps the id of the Res_value at offset when it is a reference or an attribute."""
    data_type = data[offset + 3]
    if data_type in (0x01, 0x02, 0x07, 0x08):
        value = struct.unpack_from("<I", data, offset + 4)[0]
        struct.pack_into("<I", data, offset + 4, swap_id(value))


def fix_arsc(data):
    data = bytearray(data)
    header_size = struct.unpack_from("<H", data, 2)[0]
    pos = header_size
    while pos < len(data):
        chunk_type, chunk_header, chunk_size = struct.unpack_from("<HHI", data, pos)
        if chunk_type == 0x0200:
            fix_package(data, pos, chunk_header, chunk_size)
        pos += chunk_size
    return bytes(data)


def fix_package(data, start, header_size, size):
    type_strings = struct.unpack_from("<I", data, start + 8 + 4 + 256)[0]
    pool = start + type_strings
    pool_header = struct.unpack_from("<H", data, pool + 2)[0]
    offsets = pool + pool_header
    first, third = struct.unpack_from("<I", data, offsets)[0], struct.unpack_from("<I", data, offsets + 8)[0]
    struct.pack_into("<I", data, offsets, third)
    struct.pack_into("<I", data, offsets + 8, first)
    pos = start + header_size
    while pos < start + size:
        chunk_type, chunk_header, chunk_size = struct.unpack_from("<HHI", data, pos)
        if chunk_type in (0x0201, 0x0202) and data[pos + 8] in SWAP:
            data[pos + 8] = SWAP[data[pos + 8]]
        if chunk_type == 0x0201:
            fix_type(data, pos, chunk_header)
        pos += chunk_size


def fix_type(data, start, header_size):
    count, entries_start = struct.unpack_from("<II", data, start + 12)
    for i in range(count):
        entry_offset = struct.unpack_from("<I", data, start + header_size + 4 * i)[0]
        if entry_offset == 0xffffffff:
            continue
        entry = start + entries_start + entry_offset
        entry_size, flags = struct.unpack_from("<HH", data, entry)
        if flags & 0x0001:
            parent, map_count = struct.unpack_from("<II", data, entry + 8)
            struct.pack_into("<I", data, entry + 8, swap_id(parent))
            item = entry + entry_size
            for _ in range(map_count):
                struct.pack_into("<I", data, item, swap_id(struct.unpack_from("<I", data, item)[0]))
                swap_values_in(data, item + 4)
                item += 12
        else:
            swap_values_in(data, entry + entry_size)


def fix_xml(data):
    if len(data) < 8 or struct.unpack_from("<H", data, 0)[0] != 0x0003:
        return data
    data = bytearray(data)
    pos = struct.unpack_from("<H", data, 2)[0]
    while pos < len(data):
        chunk_type, chunk_header, chunk_size = struct.unpack_from("<HHI", data, pos)
        if chunk_type == 0x0180:
            for item in range(pos + chunk_header, pos + chunk_size, 4):
                struct.pack_into("<I", data, item, swap_id(struct.unpack_from("<I", data, item)[0]))
        elif chunk_type == 0x0102:
            ext = pos + chunk_header
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", data, ext + 8)
            for i in range(attr_count):
                swap_values_in(data, ext + attr_start + i * attr_size + 12)
        pos += chunk_size
    return bytes(data)


def fix_apk(path):
    fixed = path + ".tmp"
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(fixed, "w") as dst:
        for info in src.infolist():
            data = src.read(info.filename)
            if info.filename == "resources.arsc":
                data = fix_arsc(data)
            elif info.filename.endswith(".xml"):
                data = fix_xml(data)
            dst.writestr(info, data)
    os.replace(fixed, path)


def fix_generated_r(gen, out):
    shutil.rmtree(out, ignore_errors=True)
    os.remove(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"))
    for folder, _, files in os.walk(gen):
        for name in files:
            text = open(os.path.join(folder, name), encoding="utf-8").read()
            text = re.sub(r"0x7f0([13])([0-9a-f]{4})",
                          lambda m: "0x7f0%s%s" % ("3" if m.group(1) == "1" else "1", m.group(2)), text)
            dest = os.path.join(out, os.path.relpath(folder, gen))
            os.makedirs(dest, exist_ok=True)
            open(os.path.join(dest, name), "w", encoding="utf-8").write(text)


def main():
    res_dirs, packages = unpack_aars()
    res_copy = os.path.join(target, "res-app")
    shutil.rmtree(res_copy, ignore_errors=True)
    shutil.copytree(os.path.join(base, "src/main/res"), res_copy)
    write_values(res_copy, read_r_java())
    gen = os.path.join(target, "aapt-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "app-res.apk")
    manifest = os.path.join(base, "src/main/AndroidManifest.xml")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", res_copy]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", framework, "--extra-packages", ":".join(packages), "-J", gen, "-F", apk]
    subprocess.run(command, check=True)
    fix_apk(apk)
    fix_generated_r(gen, os.path.join(target, "generated-sources", "r"))
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as out:
        out.write("android_merged_manifest=%s\n" % manifest)
        out.write("android_resource_apk=%s\n" % apk)
        out.write("android_custom_package=%s\n" % APP_PACKAGE)


main()
