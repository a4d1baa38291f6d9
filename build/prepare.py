#!/usr/bin/env python3
"""Build step before compiling: puts each AAR's classes on the class path (in the output folder, as Maven
puts no AAR there; androidx.test's monitor, for tests only, beside it), links the app's resources
with Debian's aapt (R classes for the app and its AARs, and the resource package Robolectric loads).

usage: prepare.py BUILD_DIR FRAMEWORK_RES_APK
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD, FRAMEWORK = sys.argv[1], sys.argv[2]
AARS = os.path.join(BUILD, 'aar-files')


def fix_values(text):
    """Old aapt (Android 10) reads neither <id name=""/> nor format on a redeclared android: attr."""
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    return re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)


def unpack(aar, name):
    """Unpacks one AAR: classes.jar as NAME.jar and into the output folder, its res rewritten for old aapt."""
    jar = os.path.join(BUILD, 'aar', name + '.jar')
    res = os.path.join(BUILD, 'aar-res', name)
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        has_r = 'R.txt' in z.namelist() and z.read('R.txt').strip()
        if not os.path.exists(jar) or os.path.getmtime(jar) < os.path.getmtime(aar):
            os.makedirs(os.path.dirname(jar), exist_ok=True)
            with open(jar, 'wb') as out:
                out.write(z.read('classes.jar') if 'classes.jar' in z.namelist() else b'')
            if name != 'monitor':
                with zipfile.ZipFile(jar) as classes:
                    classes.extractall(os.path.join(BUILD, 'classes'))
            shutil.rmtree(res, ignore_errors=True)
            for entry in z.namelist():
                if not entry.startswith('res/') or entry.endswith('/'):
                    continue
                folder = entry.split('/')[1]
                api = re.search(r'-v(\d+)', folder)
                if api and int(api.group(1)) > 29:
                    continue  # not in Debian's framework (Android 10)
                data = z.read(entry)
                if entry.endswith('.xml'):
                    text = data.decode('utf-8')
                    if folder.startswith('values'):
                        text = fix_values(text)
                    else:
                        text = text.replace('@id/', '@+id/')
                    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                    text = text.replace('<attr name="android:lStar"/>', '')
                    data = text.encode('utf-8')
                target = os.path.join(res, entry)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, 'wb') as out:
                    out.write(data)
    return package, (res + '/res' if has_r and os.path.isdir(res + '/res') else None), has_r


def link_resources():
    packages, res_dirs = [], []
    for aar in sorted(os.listdir(AARS)):
        if aar.endswith('.aar'):
            package, res, has_r = unpack(os.path.join(AARS, aar), aar[:-4])
            if has_r:
                packages.append(package)
            if res:
                res_dirs.append(res)
    gen = os.path.join(BUILD, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ['aapt', 'package', '-f', '--auto-add-overlay', '-m', '-J', gen,
               '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
               '-F', os.path.join(BUILD, 'resources.ap_'), '-S', os.path.join(ROOT, 'src/main/res')]
    for res in res_dirs:
        command += ['-S', res]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        command += ['-A', os.path.join(ROOT, 'src/main/assets')]
    command += ['--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(command, check=True)
    # core's ColorStateListItem reads android:lStar, which the Android 10 framework lacks: let it read lStar.
    for folder, _, files in os.walk(gen):
        for name in files:
            path = os.path.join(folder, name)
            with open(path) as f:
                text = f.read()
            fixed = re.sub(r'(public static final int ColorStateListItem_lStar = (\d+);)',
                           r'\1 public static final int ColorStateListItem_android_lStar = \2;', text)
            if fixed != text:
                with open(path, 'w') as f:
                    f.write(fixed)


link_resources()
