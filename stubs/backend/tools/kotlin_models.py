#!/usr/bin/env python3
"""Reads the app's Kotlin model classes (Gson field names and types) so seed JSON can be completed:
every non-null field a model declares gets a value of its type. Usage:
  kotlin_models.py SRC_DIR complete TYPE OVERLAY.json   -> completed JSON on stdout
  kotlin_models.py SRC_DIR fields TYPE                  -> the fields of TYPE
"""
import json, os, re, sys

CLASS_RE = re.compile(r'\b((?:(?:data|open|inner|sealed|abstract|private|internal|public|enum)\s+)*)class\s+(\w+)')


def match_close(s, i, open_c, close_c):
    depth = 0
    j = i
    in_str = False
    while j < len(s):
        c = s[j]
        if in_str:
            if c == '\\':
                j += 2
                continue
            if c == '"':
                in_str = False
        elif c == '"':
            in_str = True
        elif c == open_c:
            depth += 1
        elif c == close_c:
            depth -= 1
            if depth == 0:
                return j
        j += 1
    return len(s) - 1


def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', ' ', s, flags=re.S)
    return re.sub(r'(?m)//[^\n"]*$', '', s)


def split_top(s, sep=','):
    parts, depth, cur = [], 0, ''
    for c in s:
        if c in '(<[{':
            depth += 1
        elif c in ')>]}':
            depth -= 1
        if c == sep and depth == 0:
            parts.append(cur)
            cur = ''
        else:
            cur += c
    if cur.strip():
        parts.append(cur)
    return parts


FIELD_RE = re.compile(r'((?:@[\w:]+(?:\([^)]*\))?\s*)*)(?:(?:private|public|internal|protected|override|lateinit|open|@Transient)\s+)*(val|var)\s+(\w+)\s*(?::\s*([^=\n]+?))?\s*(?:=\s*([^\n]*))?(?:$|\n)')


def parse_field(text):
    m = FIELD_RE.search(text.strip() + '\n')
    if not m:
        return None
    anns, _, name, typ, init = m.groups()
    if not typ:
        init = (init or '').strip()
        im = re.match(r'([\w.]+(?:<.*>)?)\s*\(', init)
        if im:
            typ = im.group(1)
            typ = {'arrayListOf': 'ArrayList', 'mutableListOf': 'ArrayList', 'listOf': 'List', 'hashMapOf': 'HashMap', 'mutableMapOf': 'HashMap'}.get(typ, typ)
        elif init.startswith('"'):
            typ = 'String'
        elif init in ('true', 'false'):
            typ = 'Boolean'
        elif re.match(r'-?\d', init):
            typ = 'Double' if '.' in init else 'Int'
        else:
            return None
    sn = re.search(r'@(?:field:)?SerializedName\(\s*(?:value\s*=\s*)?"([^"]+)"', anns or '')
    typ = re.sub(r'@\w+(\([^)]*\))?\s*', '', typ).strip()
    return (sn.group(1) if sn else name, typ)


classes = {}   # qualified name -> {json: type}
simple = {}    # simple name -> [qualified]


def scan(s, prefix):
    pos = 0
    while True:
        m = CLASS_RE.search(s, pos)
        if not m:
            return
        name = m.group(2)
        qual = prefix + name
        i = m.end()
        fields = classes.setdefault(qual, {})
        simple.setdefault(name, [])
        if qual not in simple[name]:
            simple[name].append(qual)
        # optional modifiers + primary constructor
        k = i
        while k < len(s) and s[k] in ' \t\n':
            k += 1
        mm = re.match(r'(?:private|internal|public|protected)?\s*(?:@\w+\s*)*(?:constructor\s*)?\(', s[k:])
        if mm and s[k + mm.end() - 1] == '(':
            start = k + mm.end() - 1
            end = match_close(s, start, '(', ')')
            for p in split_top(s[start + 1:end]):
                f = parse_field(p)
                if f:
                    fields[f[0]] = f[1]
            k = end + 1
        # body
        b = s.find('{', k)
        nxt = CLASS_RE.search(s, k)
        semi = re.search(r'\n\s*\n|\n(?=\s*(?:@|data|class|fun|val|var|object|\}))', s[k:])
        if b != -1 and (nxt is None or b < nxt.start()) and (s[k:b].strip() == '' or s[k:b].strip().startswith(':')):
            end = match_close(s, b, '{', '}')
            body = s[b + 1:end]
            scan(body, qual + '.')
            # blank out the constructor parameters of nested classes
            chars = list(body)
            for cm in CLASS_RE.finditer(body):
                k2 = cm.end()
                while k2 < len(body) and body[k2] in ' \t\n':
                    k2 += 1
                m2 = re.match(r'(?:private|internal|public|protected)?\s*(?:@\w+\s*)*(?:constructor\s*)?\(', body[k2:])
                if m2:
                    st = k2 + m2.end() - 1
                    en = match_close(body, st, '(', ')')
                    for x in range(st, en + 1):
                        chars[x] = ' '
            body = ''.join(chars)
            flat = ''
            depth = 0
            # drop nested blocks (nested classes, functions) from the body before reading fields
            for c in body:
                if c == '{':
                    depth += 1
                    continue
                if c == '}':
                    depth -= 1
                    continue
                if depth == 0:
                    flat += c
            for fm in re.finditer(r'((?:@[\w:]+(?:\([^)]*\))?\s*)*(?:(?:private|public|internal|protected|override|lateinit|open)\s+)*(?:val|var)\s+\w+\s*(?::\s*[^=\n]+)?(?:=[^\n]*)?)', flat):
                f = parse_field(fm.group(1))
                if f:
                    fields[f[0]] = f[1]
            pos = end + 1
        else:
            pos = k


def load(src):
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith('.kt'):
                s = strip_comments(open(os.path.join(root, f), encoding='utf-8').read())
                scan(s, '')


def parse_type(t):
    t = t.strip()
    nullable = t.endswith('?')
    t = t.rstrip('?').strip()
    m = re.match(r'([\w.]+)\s*(?:<(.*)>)?$', t)
    if not m:
        return t, [], nullable
    args = [a.strip() for a in split_top(m.group(2))] if m.group(2) else []
    return m.group(1), args, nullable


LISTS = {'List', 'ArrayList', 'MutableList', 'Set', 'HashSet', 'Collection', 'Array', 'MutableSet', 'LinkedList'}
MAPS = {'Map', 'HashMap', 'MutableMap', 'LinkedTreeMap', 'LinkedHashMap', 'JsonObject'}
PRIMS = {'String': '', 'Int': 0, 'Long': 0, 'Short': 0, 'Byte': 0, 'Double': 0, 'Float': 0, 'Boolean': False,
         'CharSequence': '', 'Number': 0}


def resolve(name, ctx):
    if name in classes:
        return name
    last = name.split('.')[-1]
    parts = ctx.split('.')
    for i in range(len(parts), -1, -1):
        q = '.'.join(parts[:i] + [name]) if i else name
        if q in classes:
            return q
    cands = simple.get(last, [])
    for c in cands:
        if c.endswith(name):
            return c
    return cands[0] if cands else None


def complete(typ, value, ctx, stack):
    base, args, nullable = parse_type(typ)
    last = base.split('.')[-1]
    if last in LISTS:
        if value is None:
            return []
        if isinstance(value, list) and args:
            return [complete(args[0], v, ctx, stack) for v in value]
        return value
    if last in MAPS or last in ('JsonElement', 'Any', '*'):
        return {} if value is None and last in MAPS else value
    if last in PRIMS:
        return PRIMS[last] if value is None else value
    q = resolve(base, ctx)
    if q is None:
        return value
    if value is not None and not isinstance(value, dict):
        return value
    if q in stack:
        return value
    out = {}
    value = value or {}
    for key, ftype in classes[q].items():
        fb, fargs, fnull = parse_type(ftype)
        if key in value:
            out[key] = complete(ftype, value[key], q, stack + [q]) if value[key] is not None else None
        elif not fnull:
            v = complete(ftype, None, q, stack + [q])
            if v is not None:
                out[key] = v
    for key, v in value.items():
        if key not in out:
            out[key] = v
    return out


if __name__ == '__main__':
    load(sys.argv[1])
    if sys.argv[2] == 'fields':
        q = resolve(sys.argv[3], '')
        print(q)
        for k, v in classes.get(q, {}).items():
            print('  ', k, ':', v)
    elif sys.argv[2] == 'complete':
        overlay = json.load(open(sys.argv[4])) if len(sys.argv) > 4 else {}
        print(json.dumps(complete(sys.argv[3], overlay, '', []), indent=1, ensure_ascii=False))
