#!/usr/bin/env python3
"""Finds the files of src/main/java that can't compile yet and writes them to left-out.txt (dev-time; the build
only reads that list). Run after `mvn -q generate-sources` has unpacked the AARs and made R.

It compiles what is not left out with kotlinc and then javac, the way the build does, adds every file with an
error to the list, and repeats until both compile cleanly. Names already in left-out.txt stay unless --retry is
given, which starts again from the names that are commented in by hand (lines ending in '# keep').
"""
import os, re, subprocess, sys, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
WORK = os.path.join(T, 'left-out')
LIST = os.path.join(ROOT, 'left-out.txt')
KOTLIN = '2.2.21'


def mvn_classpath(pom_dir, out):
    subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(pom_dir, 'pom.xml'), 'dependency:build-classpath',
                    '-Dmdep.outputFile=' + out, '-Dmdep.includeScope=compile'], check=True)
    return open(out).read().strip()


def compiler_classpath():
    d = os.path.join(WORK, 'kotlinc')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>k</groupId>'
        '<artifactId>k</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
        f'<artifactId>kotlin-compiler-embeddable</artifactId><version>{KOTLIN}</version></dependency></dependencies></project>')
    return mvn_classpath(d, os.path.join(d, 'cp.txt'))


def read_list():
    keep, names = [], []
    if os.path.exists(LIST):
        for line in open(LIST):
            name = line.split('#')[0].strip()
            if name:
                (keep if line.rstrip().endswith('# keep') else names).append(name)
    return keep, names


def sources(left):
    out = []
    for d, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), SRC)
            if not any(rel == l or rel.startswith(l.rstrip('/') + '/') for l in left):
                out.append(rel)
    return out


def run(cmd, log):
    with open(log, 'w') as fh:
        subprocess.run(cmd, stdout=fh, stderr=subprocess.STDOUT)
    return open(log, encoding='utf-8', errors='replace').read()


def main():
    os.makedirs(WORK, exist_ok=True)
    kcp = compiler_classpath()
    app_cp = mvn_classpath(ROOT, os.path.join(WORK, 'app-cp.txt')) + os.pathsep + os.path.join(T, 'classes')
    keep, names = read_list()
    left = set(keep) if '--retry' in sys.argv else set(keep) | set(names)
    stubs = os.path.join(ROOT, 'stubs', 'java')
    rdir = os.path.join(T, 'generated-sources', 'r')
    os.chdir(ROOT)
    for round_ in range(1, 100):
        srcs = sources(left)
        kt = [os.path.join(SRC, s) for s in srcs if s.endswith('.kt')]
        java = [os.path.join(SRC, s) for s in srcs if s.endswith('.java')]
        stub_java = [os.path.join(d, f) for d, _, fs in os.walk(stubs) for f in fs if f.endswith('.java')] if os.path.isdir(stubs) else []
        kout = os.path.join(WORK, 'kotlin-classes')
        shutil.rmtree(kout, ignore_errors=True)
        argfile = os.path.join(WORK, 'kotlinc.args')
        open(argfile, 'w').write('\n'.join(['-nowarn', '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-d', kout, '-cp', app_cp,
                                            '-Xjava-source-roots=' + ','.join(java + stub_java + [rdir])] + kt))
        text = run(['java', '-Xmx8g', '-Xss4m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argfile],
                   os.path.join(WORK, 'kotlinc.log'))
        bad = {os.path.relpath(os.path.join(ROOT, p), SRC) for m in re.findall(r'^(?:e: file://(\S+?\.kt):\d+:\d+ |(\S+?\.kt):\d+:\d+: error: )', text, re.M)
               for p in m if p}
        bad = {b for b in bad if not b.startswith('..')}
        if not bad and re.search(r'^(e|exception|error): ', text, re.M):
            sys.exit('kotlinc failed outside the sources; see ' + os.path.join(WORK, 'kotlinc.log'))
        step = 'kotlinc'
        if not bad:
            jout = os.path.join(WORK, 'java-classes')
            shutil.rmtree(jout, ignore_errors=True)
            rfiles = [os.path.join(d, f) for d, _, fs in os.walk(rdir) for f in fs if f.endswith('.java')]
            open(os.path.join(WORK, 'javac.args'), 'w').write('\n'.join(
                ['-proc:none', '-nowarn', '-Xmaxerrs', '100000', '--release', '17', '-d', jout,
                 '-cp', kout + os.pathsep + app_cp] + java + stub_java + rfiles))
            text = run(['javac', '-J-Xmx8g', '@' + os.path.join(WORK, 'javac.args')], os.path.join(WORK, 'javac.log'))
            bad = {os.path.relpath(p, SRC) for p in re.findall(r'^(\S+?\.java):\d+: error:', text, re.M) if p.startswith(SRC)}
            if not bad and re.search(r'error:', text):
                sys.exit('javac failed outside the sources; see ' + os.path.join(WORK, 'javac.log'))
            step = 'javac'
        print(f'left-out: round {round_}: {step} errors in {len(bad)} files', flush=True)
        if not bad:
            break
        left |= bad
        write(keep, left)
    write(keep, left)
    print(f'left-out: {len(left)} names left out, {len(sources(left))} files compile')


def write(keep, left):
    lines = [k + '  # keep' for k in keep] + sorted(l for l in left if l not in keep)
    head = ('# The files of src/main/java that stay out of the build for now (tools/left-out.py finds them:\n'
            '# each fails to compile, or needs one that does). It only shrinks as the missing parts are written.\n')
    open(LIST, 'w').write(head + '\n'.join(lines) + '\n')


if __name__ == '__main__':
    main()
