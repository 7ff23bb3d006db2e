#!/usr/bin/env python3
"""Rewrite, in place, res/ folders extracted from AARs so that Debian's aapt 1 (v10) links them.

Usage: sanitize-res.py --framework framework-res.apk --max-sdk 29 RESDIR [RESDIR ...]

The AARs are compiled for aapt2; aapt 1 rejects some of their input. Rewrites (idempotent):
  <id name="x"/>                              -> <item type="id" name="x"/>
  <macro name="m">v</macro>, @macro/m         -> macro removed, references replaced by v
  <declare-styleable> children                -> format dropped on android:X, duplicates dropped,
                                                 android:X unknown to the framework -> local attr android_X
  <item name="android:X">, android:X="..."    -> removed when X is not a public framework attr
  "@id/x" outside values/                     -> "@+id/x"
  <dimen name="x">30%</dimen>                 -> <item name="x" type="dimen">30%</item>
  dirs with -vNN, NN > max-sdk                -> removed
  <aapt:attr name="A"><child/></aapt:attr>    -> child moved to <file>__inlineN.xml, parent gets A="@type/..."
"""
import argparse, os, re, shutil, subprocess, sys
from collections import Counter
from xml.dom import minidom

counts = Counter()

COMMENT_OR = r'<!--.*?-->|'
ID_RE = re.compile(COMMENT_OR + r'<id\b([^>]*?)(?:/>|>(.*?)</id>)', re.S)
MACRO_DEF_RE = re.compile(r'[ \t]*<macro\s+name="([^"]+)"\s*>(.*?)</macro>[ \t]*\n?', re.S)
MACRO_REF_RE = re.compile(r'@macro/([A-Za-z0-9_.]+)')
STYLEABLE_RE = re.compile(COMMENT_OR + r'<declare-styleable\b([^>]*?)(?:/>|>(.*?)</declare-styleable>)', re.S)
ATTR_RE = re.compile(COMMENT_OR + r'<attr\b([^>]*?)(?:/>|>(.*?)</attr>)', re.S)
NAME_RE = re.compile(r'\bname="([^"]+)"')
FORMAT_RE = re.compile(r'\s+format="[^"]*"')
ITEM_ANDROID_RE = re.compile(r'[ \t]*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*?(?:/>|>.*?</item>)[ \t]*\n?', re.S)
XML_ANDROID_ATTR_RE = re.compile(r'\s+android:([A-Za-z0-9_]+)\s*=\s*(?:"[^"]*"|\'[^\']*\')')
PERCENT_DIMEN_RE = re.compile(r'<dimen\b([^>]*)>([^<]*%\s*)</dimen>')
VERSION_RE = re.compile(r'-v(\d+)$')
ANY_FORMAT = 'reference|string|integer|boolean|color|float|dimension|fraction'


def framework_attrs(apk):
    """Public attr names of the framework, from `aapt dump resources`."""
    out = subprocess.run(['aapt', 'dump', 'resources', apk], check=True, capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+): flags=0x40000000', out))


def fix_styleable(m, public):
    if m.group(0).startswith('<!--') or m.group(2) is None:
        return m.group(0)
    seen = set()

    def fix_attr(a):
        if a.group(0).startswith('<!--'):
            return a.group(0)
        name = NAME_RE.search(a.group(1)).group(1)
        if name in seen:
            counts['dup-attrs'] += 1
            return ''
        seen.add(name)
        if not name.startswith('android:'):
            return a.group(0)
        if name[8:] not in public:
            counts['local-android-attrs'] += 1
            return '<attr name="android_%s" format="%s"/>' % (name[8:], ANY_FORMAT)
        if FORMAT_RE.search(a.group(1)):
            counts['formats'] += 1
            return '<attr%s/>' % FORMAT_RE.sub('', a.group(1))
        return a.group(0)

    return '<declare-styleable%s>%s</declare-styleable>' % (m.group(1), ATTR_RE.sub(fix_attr, m.group(2)))


def fix_values(text, public):
    text = ID_RE.sub(lambda m: m.group(0) if m.group(0).startswith('<!--') else (
        counts.update(['ids']) or '<item type="id"%s>%s</item>' % (m.group(1), m.group(2) or '')), text)
    text = MACRO_DEF_RE.sub(lambda m: counts.update(['macros']) or '', text)
    text = STYLEABLE_RE.sub(lambda m: fix_styleable(m, public), text)
    text = ITEM_ANDROID_RE.sub(lambda m: m.group(0) if m.group(1) in public else (
        counts.update(['android-items']) or ''), text)
    text = PERCENT_DIMEN_RE.sub(lambda m: counts.update(['percent-dimens']) or
                                '<item%s type="dimen">%s</item>' % (m.group(1), m.group(2)), text)
    return text


def fix_xml(text, public):
    text = XML_ANDROID_ATTR_RE.sub(lambda m: m.group(0) if m.group(1) in public else (
        counts.update(['android-attrs']) or ''), text)
    text, n = re.subn(r'"@id/', '"@+id/', text)
    counts['forward-ids'] += n
    return text


def extract_inline(text, path):
    """Move each <aapt:attr name="A"> child to its own file next to `path` and point A at it."""
    doc = minidom.parseString(text.encode('utf-8'))
    root = doc.documentElement
    folder, base = os.path.split(path)
    base = base[:-4]
    rtype = os.path.basename(folder).split('-')[0]
    nodes = doc.getElementsByTagName('aapt:attr')
    for i, node in reversed(list(enumerate(nodes))):  # innermost first
        child = next(c for c in node.childNodes if c.nodeType == c.ELEMENT_NODE)
        for k, v in root.attributes.items():
            if k.startswith('xmlns:') and k != 'xmlns:aapt' and not child.hasAttribute(k):
                child.setAttribute(k, v)
        name = '%s__inline%d' % (base, i)
        with open(os.path.join(folder, name + '.xml'), 'w', encoding='utf-8') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + child.toxml() + '\n')
        node.parentNode.setAttribute(node.getAttribute('name'), '@%s/%s' % (rtype, name))
        node.parentNode.removeChild(node)
        counts['inline-resources'] += 1
    return doc.toxml(encoding='utf-8').decode('utf-8')


def resolve(value, macros, depth=0):
    return MACRO_REF_RE.sub(lambda m: resolve(macros[m.group(1)], macros, depth + 1)
                            if m.group(1) in macros and depth < 10 else m.group(0), value)


def main():
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument('--framework', required=True, help='framework-res.apk to link against')
    ap.add_argument('--max-sdk', type=int, required=True, help='API level of that framework')
    ap.add_argument('resdirs', nargs='+')
    args = ap.parse_args()
    public = framework_attrs(args.framework)

    files = []
    for res in args.resdirs:
        if not os.path.isdir(res):
            continue
        for d in sorted(os.listdir(res)):
            v = VERSION_RE.search(d)
            if v and int(v.group(1)) > args.max_sdk:
                shutil.rmtree(os.path.join(res, d))
                counts['dirs'] += 1
            elif not d.startswith('raw') and os.path.isdir(os.path.join(res, d)):
                files += [(d, os.path.join(res, d, f)) for f in sorted(os.listdir(os.path.join(res, d)))
                          if f.endswith('.xml')]

    texts = {}
    for _, path in files:
        with open(path, encoding='utf-8') as f:
            texts[path] = f.read()
    macros = {}  # first definition wins, like the first -S
    for text in texts.values():
        if '<macro' in text:
            for name, value in MACRO_DEF_RE.findall(text):
                macros.setdefault(name, value.strip())

    for d, path in files:
        old = text = texts[path]
        if '@macro/' in text:
            text = resolve(text, macros)
        if d.startswith('values'):
            text = fix_values(text, public)
        else:
            text = fix_xml(text, public)
            if 'aapt:attr' in text:
                text = extract_inline(text, path)
        if text != old:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)

    print('sanitize-res: ' + ', '.join('%s %d' % (k, counts[k]) for k in (
        'ids', 'macros', 'formats', 'dup-attrs', 'local-android-attrs', 'android-items', 'android-attrs',
        'forward-ids', 'percent-dimens', 'dirs', 'inline-resources')))
    return 0


if __name__ == '__main__':
    sys.exit(main())
