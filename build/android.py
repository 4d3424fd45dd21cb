#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run in generate-sources.

1. Unzips every AAR that maven-dependency-plugin copied to target/aar-files, and puts its classes
   (classes.jar and libs/*.jar) into target/classes.
2. Makes the app's R class and the resource apk with Debian's aapt v1, from src/main/res and the
   AARs' resources (patched where aapt v1 rejects aapt2 syntax).
3. Writes each library's R class from its R.txt names, with the ids of the merged table.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
PACKAGE = 'es.velvitro.librarium'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unzip_aars():
    out = os.path.join(TARGET, 'aar')
    classes = os.path.join(TARGET, 'classes')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    dirs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar-files/*.aar'))):
        d = os.path.join(out, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs/*.jar')):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
        dirs.append(d)
    return dirs


def patch_res(res):
    for path in glob.glob(os.path.join(res, '*/*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        if '/values' in path:
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        if '/layout' in path:
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def run_aapt(aar_dirs):
    out = os.path.join(TARGET, 'android')
    r_src = os.path.join(TARGET, 'generated-sources/r')
    shutil.rmtree(r_src, ignore_errors=True)
    os.makedirs(out, exist_ok=True)
    os.makedirs(r_src, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(BASE, 'src/main/res')]
    for d in aar_dirs:
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            patch_res(res)
            cmd += ['-S', res]
    cmd += ['-I', FRAMEWORK, '--custom-package', PACKAGE, '-J', r_src,
            '--output-text-symbols', out, '-F', os.path.join(out, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    return out, r_src


def library_r_classes(aar_dirs, android_out, r_src):
    merged = {}
    with open(os.path.join(android_out, 'R.txt')) as f:
        for line in f:
            kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
            merged[(rtype, name)] = (kind, value)
    packages = {}
    for d in aar_dirs:
        rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not (os.path.isfile(rtxt) and os.path.isfile(manifest)):
            continue
        with open(manifest, encoding='utf-8') as f:
            pkg = re.search(r'package="([^"]+)"', f.read()).group(1)
        if pkg == PACKAGE:
            continue
        entries = packages.setdefault(pkg, {})
        with open(rtxt) as f:
            for line in f:
                parts = line.split(' ', 3)
                if len(parts) == 4 and (parts[1], parts[2]) in merged:
                    entries.setdefault(parts[1], {})[parts[2]] = merged[(parts[1], parts[2])]
    for pkg, types in packages.items():
        lines = ['package %s;' % pkg, '', 'public final class R {']
        for rtype in sorted(types):
            lines.append('  public static final class %s {' % rtype)
            for name, (kind, value) in sorted(types[rtype].items()):
                value = value.replace('{', 'new int[] {') if kind == 'int[]' else value
                lines.append('    public static %s %s = %s;' % (kind, name, value))
            lines.append('  }')
        lines.append('}')
        dest = os.path.join(r_src, pkg.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, 'w') as f:
            f.write('\n'.join(lines) + '\n')


def main():
    aar_dirs = unzip_aars()
    android_out, r_src = run_aapt(aar_dirs)
    library_r_classes(aar_dirs, android_out, r_src)


if __name__ == '__main__':
    main()
