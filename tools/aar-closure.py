#!/usr/bin/env python3
"""Print a flat, Gradle-like ("highest version wins", sibling-aligned) <dependency> list for
Android libraries, so that Maven can consume them without trusting their POMs.

Why: Google's POMs often omit <type>aar</type> (material, and even some AndroidX deps), and
pin siblings with exact ranges like [1.7.0] that Maven's nearest-wins resolver refuses to
reconcile ("Could not resolve version conflict among ..."). So the pom lists the whole closure
at top level, every entry with <exclusions>*:*</exclusions>. Re-run this when a library
is added or bumped and paste the output into the pom.

Usage: tools/aar-closure.py [-r LOCAL_REPO] g:a:v [g:a:v ...]
Missing POMs are downloaded with one `mvn dependency:resolve` per round.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

args = sys.argv[1:]
repo = os.path.expanduser('~/.m2/repository')
if args[:1] == ['-r']:
    repo, args = args[1], args[2:]
# The app manages these itself (kotlin-stdlib at the Kotlin plugin's version).
SKIP = re.compile(r'^org\.jetbrains\.kotlin:kotlin-(stdlib.*|bom)$')
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    return [(1, int(p), '') if p.isdigit() else (0, 0, p) for p in re.split(r'[.\-]', v)]

def pom_path(g, a, v):
    return os.path.join(repo, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    missing = sorted({x for x in gavs if not os.path.exists(pom_path(*x))})
    if not missing: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in missing)
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            '<groupId>x</groupId><artifactId>x</artifactId><version>1</version><packaging>pom</packaging>'
            f'<dependencies>{deps}</dependencies></project>')
        subprocess.run(['mvn', '-q', '-B', f'-Dmaven.repo.local={repo}', 'dependency:resolve'],
                       cwd=d, check=False, stdout=subprocess.DEVNULL)
    for g, a, v in missing:   # one unserved POM fails the whole batch: fetch the rest one by one
        if not os.path.exists(pom_path(g, a, v)):
            subprocess.run(['mvn', '-q', '-B', f'-Dmaven.repo.local={repo}', 'dependency:get', '-Dtransitive=false',
                            f'-Dartifact={g}:{a}:{v}:pom'], check=False, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def t(e, name):
    x = e.find(NS + name)
    return x.text.strip() if x is not None and x.text else None

cache = {}
def read(g, a, v):
    if (g, a, v) in cache: return cache[(g, a, v)]
    if not os.path.exists(pom_path(g, a, v)):
        print(f'aar-closure: {g}:{a}:{v} is not served; left out', file=sys.stderr)
        cache[(g, a, v)] = ('missing', [])
        return cache[(g, a, v)]
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {'project.version': v, 'version': v, 'pom.version': v}
    pr = root.find(NS + 'properties')
    for p in (pr if pr is not None else []): props[p.tag.replace(NS, '')] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    deps = []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        if (t(d, 'scope') or 'compile') not in ('compile', 'runtime') or t(d, 'optional') == 'true': continue
        dv = sub(t(d, 'version'))
        if dv is None:     # managed by a parent POM: list it by hand if it is needed
            print(f'aar-closure: {g}:{a}:{v} leaves out {t(d, "groupId")}:{t(d, "artifactId")} (no version)', file=sys.stderr); continue
        exact = bool(re.fullmatch(r'\[[^,\]]+\]|\[([^,]+),\1\]', dv or ''))
        dv = re.sub(r'^[\[(]([^,\])]+).*$', r'\1', dv)     # [1.7.0] / [1.7.0,1.7.0] / [1.0,) -> lower bound
        deps.append((sub(t(d, 'groupId')), sub(t(d, 'artifactId')), dv, exact))
    cache[(g, a, v)] = (t(root, 'packaging') or 'jar', deps)
    return cache[(g, a, v)]

roots = [tuple(x.split(':')) for x in args]
selected = {f'{g}:{a}': v for g, a, v in roots}
aligned = set()          # groups whose POMs pin siblings with exact ranges: keep them on one version
for _ in range(50):
    requested, edges, frontier, seen = {}, {}, [(g, a) for g, a, _ in roots], set()
    for g, a, v in roots: requested.setdefault(f'{g}:{a}', set()).add(v)
    while frontier:
        fetch([(g, a, selected[f'{g}:{a}']) for g, a in frontier])
        nxt = []
        for g, a in frontier:
            if (g, a) in seen: continue
            seen.add((g, a))
            _, deps = read(g, a, selected[f'{g}:{a}'])
            for dg, da, dv, exact in deps:
                if SKIP.match(f'{dg}:{da}'): continue
                if exact and dg == g: aligned.add(g)
                requested.setdefault(f'{dg}:{da}', set()).add(dv)
                selected.setdefault(f'{dg}:{da}', dv)
                nxt.append((dg, da))
        frontier = nxt
    new = {ga: max(vs, key=vkey) for ga, vs in requested.items()}
    for grp in aligned:
        members = [ga for ga in new if ga.split(':')[0] == grp]
        top = max((new[ga] for ga in members), key=vkey)
        for ga in members: new[ga] = top
    if new == selected: break
    selected = new
else:
    sys.exit('no fixpoint')

fetch([tuple(ga.split(':')) + (v,) for ga, v in selected.items()])
print('    <!-- generated by tools/aar-closure.py ' + ' '.join(args) + ' -->')
for ga, v in sorted(selected.items()):
    g, a = ga.split(':')
    packaging = read(g, a, v)[0]
    if packaging == 'missing':
        print(f'    <!-- {ga}:{v} is not served -->'); continue
    if packaging == 'pom':
        print(f'    <!-- {ga}:{v} has packaging pom (a multiplatform root); its dependencies are listed -->'); continue
    typ = '<type>aar</type>' if packaging == 'aar' else ''
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}'
          f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
print(f'    <!-- aligned groups: {" ".join(sorted(aligned))} -->')
