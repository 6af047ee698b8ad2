#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

Arguments: the ':'-separated AAR files Maven resolved for the app, then those for the tests, and
the address the stand-in server listens on. It
 - unpacks each AAR and puts its classes into target/classes (test-only ones into target/test-aar-classes),
 - makes the asset databases from src/main/sql/<asset>.sql into target/assets,
 - runs aapt once: R for the app and for every AAR package with resources, and the resource apk,
 - writes Robolectric's test config,
 - makes the stand-in server's TLS keystore, the app JVM's trust store and hosts file.
"""
import glob, os, socket, sqlite3, subprocess, sys, zipfile
from xml.etree import ElementTree

PACKAGE = 'fun.dev.trainrunningstatus.railtimetable.musical.team'
HOSTS = ['www.appcatalog.example', 'www.policyhost.example', 'www.trainspnrstatus.com', 'api.indianrails.in',
         'runningstatus.in', 'erail.in', 'www.trainman.in', 'go4mumbai.com']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

target = os.path.abspath('target')
classes = os.path.join(target, 'classes')
res_dirs, packages = [], []

app_aars = sys.argv[1].split(':')
for aar in filter(None, app_aars + [a for a in sys.argv[2].split(':') if a not in app_aars]):
    out = os.path.join(target, 'aar', os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes if aar in app_aars else os.path.join(target, 'test-aar-classes'),
                                 [n for n in z.namelist() if not n.startswith('META-INF/')])
    if aar not in app_aars:
        continue
    r_txt = os.path.join(out, 'R.txt')
    if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
        packages.append(ElementTree.parse(os.path.join(out, 'AndroidManifest.xml')).getroot().get('package'))
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))

assets = os.path.join(target, 'assets')
os.makedirs(assets, exist_ok=True)
for sql in glob.glob('src/main/sql/*.sql'):
    db = os.path.join(assets, os.path.basename(sql)[:-4])
    if os.path.exists(db):
        os.remove(db)
    with sqlite3.connect(db) as con:
        con.executescript(open(sql, encoding='utf-8').read())
    con.close()

gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(gen, exist_ok=True)
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK,
       '-S', 'src/main/res'] + [a for d in res_dirs for a in ('-S', d)] + ['-A', assets, '-J', gen, '-F', apk]
if packages:
    cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
subprocess.run(cmd, check=True)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
            % (os.path.abspath('src/main/AndroidManifest.xml'), apk, PACKAGE))

server = os.path.join(target, 'server')
os.makedirs(server, exist_ok=True)
keystore, trust, cert = (os.path.join(server, n) for n in ('standin.p12', 'trust.p12', 'standin.crt'))
if not os.path.exists(trust):
    keytool = ['keytool', '-storepass', 'standin', '-storetype', 'PKCS12', '-noprompt']
    subprocess.run(keytool + ['-genkeypair', '-keystore', keystore, '-keypass', 'standin', '-alias', 'standin',
                              '-keyalg', 'RSA', '-validity', '3650', '-dname', 'CN=stand-in server',
                              '-ext', 'SAN=' + ','.join('dns:' + h for h in HOSTS)], check=True)
    subprocess.run(keytool + ['-exportcert', '-keystore', keystore, '-alias', 'standin', '-file', cert], check=True)
    subprocess.run(keytool + ['-importcert', '-keystore', trust, '-alias', 'standin', '-file', cert], check=True)
with open(os.path.join(server, 'hosts'), 'w') as f:
    f.write('127.0.0.1 localhost %s\n%s %s\n' % (socket.gethostname(), sys.argv[3], ' '.join(HOSTS)))
