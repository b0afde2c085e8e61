#!/usr/bin/env python3
"""ARouter's tables for the classes compiled into <build dir>/classes (run by Maven in process-classes;
what arouter-compiler's processors would write, read here from the class files because its compiler
knows fragments only under their support-library name):
- com.alibaba.android.arouter.routes.ARouter$$Root$$app, ARouter$$Group$$<group> per route group,
  ARouter$$Providers$$app and ARouter$$Interceptors$$app, from @Route and @Interceptor;
- <Class>$$ARouter$$Autowired for each page with @Autowired fields, unless the tree already has one.
Java sources go to <build dir>/generated-sources/arouter (compiled by the next execution).
The first argument is the build directory.
"""
import os, re, shutil, struct, sys

T = os.path.abspath(sys.argv[1])
CLASSES = os.path.join(T, "classes")
OUT = os.path.join(T, "generated-sources", "arouter")
MODULE = "app"

ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;"
INTERCEPTOR = "Lcom/alibaba/android/arouter/facade/annotation/Interceptor;"
AUTOWIRED = "Lcom/alibaba/android/arouter/facade/annotation/Autowired;"
IPROVIDER = "com/alibaba/android/arouter/facade/template/IProvider"
ACTIVITY, SERVICE = "android/app/Activity", "android/app/Service"
FRAGMENTS = ("androidx/fragment/app/Fragment", "android/app/Fragment")
PARCELABLE, SERIALIZABLE = "android/os/Parcelable", "java/io/Serializable"
# Java library types that are Serializable (the JDK is not in the classes dir)
JDK_SERIALIZABLE = {"java/util/ArrayList", "java/util/HashMap", "java/util/LinkedList", "java/util/HashSet",
                    "java/util/Date", "java/lang/Integer", "java/lang/Long", "java/lang/Boolean", "java/lang/Double",
                    "java/lang/Float", "java/lang/Short", "java/lang/Byte", "java/lang/Character", "java/lang/Number"}


class ClassFile:
    def __init__(self, data):
        self.cp = [None]
        count = struct.unpack(">H", data[8:10])[0]
        i, k = 10, 1
        while k < count:
            tag = data[i]
            if tag == 1:
                n = struct.unpack(">H", data[i + 1:i + 3])[0]
                self.cp.append(data[i + 3:i + 3 + n].decode("utf-8", "replace"))
                i += 3 + n
            elif tag in (7, 8, 16, 19, 20):
                self.cp.append((tag, struct.unpack(">H", data[i + 1:i + 3])[0]))
                i += 3
            elif tag in (3, 4):
                self.cp.append((tag, struct.unpack(">i", data[i + 1:i + 5])[0]))
                i += 5
            elif tag in (5, 6):
                self.cp.append((tag, struct.unpack(">q", data[i + 1:i + 9])[0]))
                self.cp.append(None)
                i += 9
                k += 1
            elif tag == 15:
                self.cp.append(None)
                i += 4
            else:
                self.cp.append(None)
                i += 5
            k += 1
        self.data, self.pos = data, i
        self.access, this, sup, n = struct.unpack(">HHHH", data[i:i + 8])
        self.pos = i + 8
        self.name = self.cls(this)
        self.super = self.cls(sup) if sup else None
        self.interfaces = [self.cls(self.u2()) for _ in range(n)]
        self.fields = [self.member() for _ in range(self.u2())]
        for _ in range(self.u2()):
            self.member()
        self.annotations, self.signature = self.attributes()

    def u2(self):
        v = struct.unpack(">H", self.data[self.pos:self.pos + 2])[0]
        self.pos += 2
        return v

    def cls(self, index):
        return self.cp[self.cp[index][1]]

    def member(self):
        access, name, desc = self.u2(), self.u2(), self.u2()
        annotations, signature = self.attributes()
        return {"access": access, "name": self.cp[name], "desc": self.cp[desc], "annotations": annotations,
                "signature": signature}

    def attributes(self):
        annotations, signature = {}, None
        self.source = getattr(self, "source", None)
        for _ in range(self.u2()):
            name = self.cp[self.u2()]
            length = struct.unpack(">I", self.data[self.pos:self.pos + 4])[0]
            self.pos += 4
            end = self.pos + length
            if name in ("RuntimeInvisibleAnnotations", "RuntimeVisibleAnnotations"):
                for _ in range(self.u2()):
                    kind, values = self.annotation()
                    annotations[kind] = values
            elif name == "Signature":
                signature = self.cp[self.u2()]
            elif name == "SourceFile":
                self.source = self.cp[self.u2()]
            self.pos = end
        return annotations, signature

    def annotation(self):
        kind = self.cp[self.u2()]
        values = {}
        for _ in range(self.u2()):
            key = self.cp[self.u2()]
            values[key] = self.element()
        return kind, values

    def element(self):
        tag = chr(self.data[self.pos])
        self.pos += 1
        if tag == "s":
            return self.cp[self.u2()]
        if tag in "BCIJSZFD":
            value = self.cp[self.u2()][1]
            return bool(value) if tag == "Z" else value
        if tag == "e":
            self.u2()
            return self.cp[self.u2()]
        if tag == "c":
            return self.cp[self.u2()]
        if tag == "@":
            return self.annotation()
        if tag == "[":
            return [self.element() for _ in range(self.u2())]
        raise ValueError(tag)


_cache = {}


def load(name):
    if name not in _cache:
        path = os.path.join(CLASSES, name + ".class")
        _cache[name] = ClassFile(open(path, "rb").read()) if os.path.exists(path) else None
    return _cache[name]


def supertypes(name, seen=None):
    """The class, its superclasses and all their interfaces (those the classes dir or the names tell)."""
    seen = set() if seen is None else seen
    if name is None or name in seen:
        return seen
    seen.add(name)
    c = load(name)
    if c is not None:
        supertypes(c.super, seen)
        for i in c.interfaces:
            supertypes(i, seen)
    return seen


def route_type(name):
    kinds = supertypes(name)
    if ACTIVITY in kinds or any(k.startswith("android/app/Activity") for k in kinds) or \
            any(k in kinds for k in ("androidx/appcompat/app/AppCompatActivity", "androidx/fragment/app/FragmentActivity",
                                     "androidx/activity/ComponentActivity", "androidx/core/app/ComponentActivity")):
        return "ACTIVITY"
    if any(f in kinds for f in FRAGMENTS):
        return "FRAGMENT"
    if IPROVIDER in kinds:
        return "PROVIDER"
    if SERVICE in kinds:
        return "SERVICE"
    return None


def java_name(internal):
    return internal.replace("/", ".").replace("$", ".")


def sig_to_java(sig, i=0):
    """A field's generic signature (or descriptor) as Java source; returns (text, next index)."""
    c = sig[i]
    prims = {"Z": "boolean", "B": "byte", "S": "short", "I": "int", "J": "long", "C": "char", "F": "float", "D": "double"}
    if c in prims:
        return prims[c], i + 1
    if c == "[":
        inner, j = sig_to_java(sig, i + 1)
        return inner + "[]", j
    if c == "T":
        j = sig.index(";", i)
        return "Object", j + 1
    if c == "*":
        return "?", i + 1
    if c in "+-":
        inner, j = sig_to_java(sig, i + 1)
        return ("? extends " if c == "+" else "? super ") + inner, j
    assert c == "L", sig
    j, name, args = i + 1, "", ""
    while sig[j] not in ";<":
        name += sig[j]
        j += 1
    if sig[j] == "<":
        j += 1
        parts = []
        while sig[j] != ">":
            part, j = sig_to_java(sig, j)
            parts.append(part)
        j += 1
        args = "<" + ", ".join(parts) + ">"
    while sig[j] == ".":  # inner class of a generic class
        j += 1
        inner = ""
        while sig[j] not in ";<":
            inner += sig[j]
            j += 1
        name += "$" + inner
        if sig[j] == "<":
            depth = 0
            while True:
                depth += sig[j] == "<"
                depth -= sig[j] == ">"
                j += 1
                if depth == 0:
                    break
    return java_name(name) + args, j + 1


def type_kind(desc):
    """ARouter's TypeKind of a field type, by its descriptor."""
    kinds = {"Z": "BOOLEAN", "B": "BYTE", "S": "SHORT", "I": "INT", "J": "LONG", "C": "CHAR", "F": "FLOAT",
             "D": "DOUBLE", "Ljava/lang/Boolean;": "BOOLEAN", "Ljava/lang/Byte;": "BYTE", "Ljava/lang/Short;": "SHORT",
             "Ljava/lang/Integer;": "INT", "Ljava/lang/Long;": "LONG", "Ljava/lang/Character;": "CHAR",
             "Ljava/lang/Float;": "FLOAT", "Ljava/lang/Double;": "DOUBLE", "Ljava/lang/String;": "STRING"}
    if desc in kinds:
        return kinds[desc]
    if desc.startswith("L"):
        name = desc[1:-1]
        types = supertypes(name)
        if PARCELABLE in types:
            return "PARCELABLE"
        if SERIALIZABLE in types or name in JDK_SERIALIZABLE:
            return "SERIALIZABLE"
    return "OBJECT"


ORDINAL = ["BOOLEAN", "BYTE", "SHORT", "INT", "LONG", "CHAR", "FLOAT", "DOUBLE", "STRING", "SERIALIZABLE",
           "PARCELABLE", "OBJECT"]


def autowired_fields(c):
    return [f for f in c.fields if AUTOWIRED in f["annotations"]]


def inject_line(c, f, page):
    """One field's injection, as arouter-compiler writes it for an activity or a fragment."""
    name = f["annotations"][AUTOWIRED].get("name") or f["name"]
    field = "substitute." + f["name"]
    desc = f["desc"]
    if desc.startswith("L") and IPROVIDER in supertypes(desc[1:-1]):
        cls = java_name(desc[1:-1])
        if f["annotations"][AUTOWIRED].get("name"):
            return f'{field} = ({cls})ARouter.getInstance().build("{name}").navigation();'
        return f"{field} = ARouter.getInstance().navigation({cls}.class);"
    kind = type_kind(desc)
    java_type = sig_to_java(f["signature"] or desc)[0]
    if page == "ACTIVITY":
        src = "substitute.getIntent()"
        getters = {"BOOLEAN": "getBooleanExtra", "BYTE": "getByteExtra", "SHORT": "getShortExtra", "INT": "getIntExtra",
                   "LONG": "getLongExtra", "CHAR": "getCharExtra", "FLOAT": "getFloatExtra", "DOUBLE": "getDoubleExtra"}
        if kind in getters and desc in "ZBSIJCFD":
            return f'{field} = {src}.{getters[kind]}("{name}", {field});'
        if kind == "STRING":
            return f'{field} = {src}.getExtras() == null ? {field} : {src}.getExtras().getString("{name}", {field});'
        if kind == "PARCELABLE":
            return f'{field} = {src}.getParcelableExtra("{name}");'
        if kind == "SERIALIZABLE":
            return f'{field} = ({java_type}) {src}.getSerializableExtra("{name}");'
        if kind in getters:  # boxed number or boolean
            return f'{field} = {src}.getExtras() == null ? {field} : ({java_type}) {src}.getExtras().get("{name}");'
        string = f'{src}.getStringExtra("{name}")'
    else:
        src = "substitute.getArguments()"
        getters = {"BOOLEAN": "getBoolean", "BYTE": "getByte", "SHORT": "getShort", "INT": "getInt", "LONG": "getLong",
                   "CHAR": "getChar", "FLOAT": "getFloat", "DOUBLE": "getDouble", "STRING": "getString"}
        if kind in getters and (desc in "ZBSIJCFD" or kind == "STRING"):
            return f'{field} = {src}.{getters[kind]}("{name}", {field});'
        if kind == "PARCELABLE":
            return f'{field} = {src}.getParcelable("{name}");'
        if kind == "SERIALIZABLE":
            return f'{field} = ({java_type}) {src}.getSerializable("{name}");'
        if kind in getters:
            return f'{field} = ({java_type}) {src}.get("{name}");'
        string = f'{src}.getString("{name}")'
    return (f"if (null != serializationService) {{\n      {field} = serializationService.parseObject({string}, "
            f"new com.alibaba.android.arouter.facade.model.TypeWrapper<{java_type}>(){{}}.getType());\n    }} else {{\n"
            f'      Log.e("ARouter::", "You want automatic inject the field \'{f["name"]}\' in class \'{java_name(c.name)}\' , '
            f'then you should implement \'SerializationService\' to support object auto inject!");\n    }}')


def staged(c):
    """Whether the class comes from this build's sources (staged-java, stubs/sdk)."""
    folder = c.name.rsplit("/", 1)[0] if "/" in c.name else ""
    roots = [os.path.join(T, "staged-java"), os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), "stubs", "sdk")]
    return c.source is not None and any(os.path.exists(os.path.join(r, folder, c.source)) for r in roots)


def write(package, simple, body):
    folder = os.path.join(OUT, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, simple + ".java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\n" + body)


def main():
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(OUT)
    routes, interceptors, pages = [], [], []
    for d, _, files in os.walk(CLASSES):
        for name in files:
            if not name.endswith(".class"):
                continue
            if os.path.relpath(d, CLASSES).replace(os.sep, "/").startswith("com/alibaba/android/arouter"):
                continue  # arouter-api ships its own tables (ARouter$$Root$$arouterapi ...)
            data = open(os.path.join(d, name), "rb").read()
            if b"com/alibaba/android/arouter/facade/annotation/" not in data:
                continue
            c = ClassFile(data)
            _cache[c.name] = c
            if not staged(c):
                continue  # left in the classes dir by an earlier build of other sources
            if ROUTE in c.annotations:
                routes.append(c)
            if INTERCEPTOR in c.annotations:
                interceptors.append(c)
            if autowired_fields(c):
                pages.append(c)

    groups, providers = {}, []
    for c in sorted(routes, key=lambda c: c.annotations[ROUTE]["path"]):
        a = c.annotations[ROUTE]
        path = a["path"]
        group = a.get("group") or path.split("/")[1]
        kind = route_type(c.name)
        if kind is None:
            sys.exit(f"arouter: {java_name(c.name)} ({path}) is no Activity, Fragment, IProvider or Service")
        params = [(f["annotations"][AUTOWIRED].get("name") or f["name"], ORDINAL.index(type_kind(f["desc"])))
                  for f in autowired_fields(c)]
        params_src = "null" if not params else "new java.util.HashMap<String, Integer>(){{" + "".join(
            f'put("{n}", {o}); ' for n, o in params) + "}}"
        meta = (f'RouteMeta.build(RouteType.{kind}, {java_name(c.name)}.class, "{path}", "{group}", {params_src}, '
                f'{a.get("priority", -1)}, {a.get("extras", -2147483648)})')
        groups.setdefault(group, []).append(f'    atlas.put("{path}", {meta});')
        if kind == "PROVIDER":
            keys = []
            for i in c.interfaces:
                if i == IPROVIDER:
                    keys.append(java_name(c.name))
                elif IPROVIDER in supertypes(i):
                    keys.append(java_name(i))
            for key in keys:
                providers.append(f'    providers.put("{key}", {meta});')

    imports = ("import com.alibaba.android.arouter.facade.enums.RouteType;\n"
               "import com.alibaba.android.arouter.facade.model.RouteMeta;\n"
               "import com.alibaba.android.arouter.facade.template.IProviderGroup;\n"
               "import com.alibaba.android.arouter.facade.template.IRouteGroup;\n"
               "import com.alibaba.android.arouter.facade.template.IRouteRoot;\n"
               "import com.alibaba.android.arouter.facade.template.IInterceptorGroup;\n"
               "import com.alibaba.android.arouter.facade.template.IInterceptor;\n"
               "import java.util.Map;\n\n")
    pkg = "com.alibaba.android.arouter.routes"
    for group, lines in groups.items():
        write(pkg, f"ARouter$$Group$${group}", imports +
              f"/** Routes of group {group} (written by build/arouter.py). */\n"
              f"public class ARouter$$Group$${group} implements IRouteGroup {{\n"
              f"  @Override\n  public void loadInto(Map<String, RouteMeta> atlas) {{\n" + "\n".join(lines) + "\n  }\n}\n")
    write(pkg, f"ARouter$$Root$${MODULE}", imports +
          f"/** Route groups of the app (written by build/arouter.py). */\n"
          f"public class ARouter$$Root$${MODULE} implements IRouteRoot {{\n"
          f"  @Override\n  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {{\n" +
          "".join(f'    routes.put("{g}", ARouter$$Group$${g}.class);\n' for g in sorted(groups)) + "  }\n}\n")
    write(pkg, f"ARouter$$Providers$${MODULE}", imports +
          f"/** Providers of the app by interface (written by build/arouter.py). */\n"
          f"public class ARouter$$Providers$${MODULE} implements IProviderGroup {{\n"
          f"  @Override\n  public void loadInto(Map<String, RouteMeta> providers) {{\n" + "\n".join(providers) +
          "\n  }\n}\n")
    lines = []
    for c in interceptors:
        lines.append(f'    interceptors.put({c.annotations[INTERCEPTOR].get("priority")}, {java_name(c.name)}.class);')
    write(pkg, f"ARouter$$Interceptors$${MODULE}", imports +
          f"/** Interceptors of the app by priority (written by build/arouter.py). */\n"
          f"public class ARouter$$Interceptors$${MODULE} implements IInterceptorGroup {{\n"
          f"  @Override\n  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {{\n" +
          "\n".join(lines) + "\n  }\n}\n")

    for c in pages:
        committed = load(c.name + "$$ARouter$$Autowired")
        if committed is not None and staged(committed):
            continue  # the tree has its own (not one this script wrote in an earlier build)
        page = route_type(c.name)
        if page not in ("ACTIVITY", "FRAGMENT"):
            sys.exit(f"arouter: @Autowired in {java_name(c.name)}, which is no Activity or Fragment")
        package, simple = c.name.rsplit("/", 1)
        body = "\n    ".join(inject_line(c, f, page) for f in autowired_fields(c))
        write(package.replace("/", "."), simple + "$$ARouter$$Autowired",
              "import android.util.Log;\n"
              "import com.alibaba.android.arouter.facade.service.SerializationService;\n"
              "import com.alibaba.android.arouter.facade.template.ISyringe;\n"
              "import com.alibaba.android.arouter.launcher.ARouter;\n\n"
              f"/** Fills the @Autowired fields of {simple} (written by build/arouter.py). */\n"
              f"public class {simple}$$ARouter$$Autowired implements ISyringe {{\n"
              "  private SerializationService serializationService;\n\n"
              "  @Override\n  public void inject(Object target) {\n"
              "    serializationService = ARouter.getInstance().navigation(SerializationService.class);\n"
              f"    {java_name(c.name)} substitute = ({java_name(c.name)})target;\n    {body}\n  }}\n}}\n")


if __name__ == "__main__":
    main()
