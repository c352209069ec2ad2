/*
 * Generates the data-binding support sources by scanning the project in a fixed order. It first
 * finds the binding layouts, then reads every binding class source and pairs each layout with a
 * class. Next it gathers the BR variable names and any pinned ids from those sources and the whole
 * source tree, and numbers the rest. Sorted sets and maps keep both outputs stable from run to
 * run. writeIfChanged rewrites a file only when its text differs.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Writes the classes that the data-binding compiler would generate for the app: BR (the ids of
 * the binding variables) and the mapper from binding layouts to binding classes
 * (PACKAGE.DataBinderMapperImpl, read by the DataBindingUtil stand-in).
 *
 * A binding layout is a res/layout/NAME.xml whose root view has android:tag="layout/NAME_0". Its
 * class is databinding/XBindingImpl.java, or XBinding.java where that is concrete, X being the
 * layout name in camel case (or the class whose inflate names R.layout.NAME).
 * BR holds _all, the variables of the binding classes (@Bindable fields, set methods reached by
 * setVariable) and every BR.x named in the sources. Ids that the binding classes write as numbers
 * (if (N == variableId) setX(...)) keep them; the others are numbered in name order.
 *
 * Usage: java tools/DataBindingGen.java BASEDIR OUTDIR [PACKAGE]
 *   (BASEDIR holds src/main/res and src/main/java; PACKAGE defaults to com.renrovio.selldo)
 */
public class DataBindingGen {

    /**
     * Captures NAME from R.layout.NAME when it is the second argument of inflateInternal or the
     * third argument of bind; a package prefix such as x.y.R.layout is allowed.
     */
    private static final Pattern LAYOUT_REF = Pattern.compile(
            "(?:inflateInternal\\s*\\(\\s*\\w+\\s*,|bind\\s*\\(\\s*\\w+\\s*,\\s*\\w+\\s*,)\\s*(?:[\\w.]+\\.)?R\\.layout\\.(\\w+)");
    /**
     * Group 1 is set only for abstract classes, group 2 is the class name and group 3 is the
     * superclass. A class declared without extends does not match.
     */
    private static final Pattern CLASS_DECL = Pattern.compile(
            "public\\s+(abstract\\s+)?class\\s+(\\w+)\\s+extends\\s+([\\w.]+)");
    private static final Pattern BINDABLE_FIELD = Pattern.compile(
            "@Bindable\\s+(?:protected|public|private)?\\s*[\\w.<>,\\s\\[\\]]+?\\s+m(\\w+)\\s*;");
    /**
     * Matches a pinned id such as if (3 == variableId) { setUser( and captures 3 and User.
     */
    private static final Pattern PINNED_VARIABLE = Pattern.compile(
            "if\\s*\\(\\s*(\\d+)\\s*==\\s*variableId\\s*\\)\\s*\\{\\s*set(\\w+)\\s*\\(");
    /**
     * Only one of the two groups is set in each match, depending on which side of == the BR
     * constant is written.
     */
    private static final Pattern NAMED_VARIABLE = Pattern.compile(
            "BR\\.(\\w+)\\s*==\\s*variableId|variableId\\s*==\\s*(?:[\\w.]+\\.)?BR\\.(\\w+)");
    private static final Pattern BR_REF = Pattern.compile("\\bBR\\.(\\w+)");
    /**
     * The tag suffix must be _0. The captured name is later checked against the layout file name.
     */
    private static final Pattern ROOT_TAG = Pattern.compile("android:tag\\s*=\\s*\"layout/(\\w+)_0\"");

    public static void main(String[] args) throws IOException {
        // Exit code 2 is returned before any path is resolved.
        if (args.length < 2) {
            System.err.println("usage: java tools/DataBindingGen.java BASEDIR OUTDIR [PACKAGE]");
            System.exit(2);
        }
        Path base = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        String pkg = args.length > 2 ? args[2] : "com.renrovio.selldo";
        Path res = base.resolve("src/main/res/layout");
        Path java = base.resolve("src/main/java");
        // Binding classes are looked up in the package folder under src/main/java, e.g.
        // com/renrovio/selldo/databinding for the default package.
        Path bindingDir = java.resolve(pkg.replace('.', '/')).resolve("databinding");

        // Binding layouts: root tagged layout/NAME_0.
        TreeSet<String> bindingLayouts = new TreeSet<>();
        if (Files.isDirectory(res)) {
            try (Stream<Path> files = Files.list(res)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    String fn = f.getFileName().toString();
                    if (!fn.endsWith(".xml")) continue;
                    String name = fn.substring(0, fn.length() - 4);
                    String rootTag = rootElement(Files.readString(f, StandardCharsets.UTF_8));
                    if (rootTag == null) continue;
                    Matcher m = ROOT_TAG.matcher(rootTag);
                    if (m.find() && m.group(1).equals(name)) bindingLayouts.add(name);
                }
            }
        }

        // Binding classes.
        Map<String, String> sources = new TreeMap<>();
        if (Files.isDirectory(bindingDir)) {
            try (Stream<Path> files = Files.list(bindingDir)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    String fn = f.getFileName().toString();
                    if (fn.endsWith(".java")) {
                        sources.put(fn.substring(0, fn.length() - 5), Files.readString(f, StandardCharsets.UTF_8));
                    }
                }
            }
        }
        Map<String, String> layoutOfBase = new TreeMap<>();   // base class name -> layout
        Map<String, Boolean> concrete = new TreeMap<>();      // class name -> not abstract
        for (Map.Entry<String, String> e : sources.entrySet()) {
            Matcher c = CLASS_DECL.matcher(e.getValue());
            // Only the first class declaration counts, and it must be named like its file; other
            // sources take no part in layout matching.
            if (!c.find() || !c.group(2).equals(e.getKey())) continue;
            concrete.put(e.getKey(), c.group(1) == null);
            Matcher l = LAYOUT_REF.matcher(e.getValue());
            // Impl classes are skipped so that the recorded key is always the base name, to which
            // Impl is appended later.
            if (!e.getKey().endsWith("Impl") && l.find()) layoutOfBase.put(e.getKey(), l.group(1));
        }
        Map<String, String> classOfLayout = new TreeMap<>();
        for (String layout : bindingLayouts) {
            String baseName = null;
            for (Map.Entry<String, String> e : layoutOfBase.entrySet()) {
                if (e.getValue().equals(layout)) { baseName = e.getKey(); break; }
            }
            if (baseName == null) {
                // Fallback by name. For layout activity_main, want is activitymainbinding;
                // ActivityMainBindingImpl is stripped to ActivityMainBinding, lowercases to the
                // same text, and is chosen. A base already tied to another layout through inflate
                // is passed over.
                String want = layout.replace("_", "").toLowerCase() + "binding";
                for (String cls : concrete.keySet()) {
                    String b = cls.endsWith("Impl") ? cls.substring(0, cls.length() - 4) : cls;
                    if (b.toLowerCase().equals(want) && !layoutOfBase.containsKey(b)) { baseName = b; break; }
                }
            }
            if (baseName == null) {
                System.out.println("DataBindingGen: no binding class for layout " + layout);
                continue;
            }
            // The Impl class is preferred when it is concrete. Otherwise the base class is used
            // only if it is concrete itself.
            if (Boolean.TRUE.equals(concrete.get(baseName + "Impl"))) {
                classOfLayout.put(layout, baseName + "Impl");
            } else if (Boolean.TRUE.equals(concrete.get(baseName))) {
                classOfLayout.put(layout, baseName);
            } else {
                System.out.println("DataBindingGen: " + baseName + " (layout " + layout + ") has no concrete class");
            }
        }

        // BR ids.
        TreeSet<String> names = new TreeSet<>();
        Map<String, Integer> pinned = new TreeMap<>();
        for (String src : sources.values()) {
            Matcher m = BINDABLE_FIELD.matcher(src);
            while (m.find()) names.add(decapitalize(m.group(1)));
            m = PINNED_VARIABLE.matcher(src);
            while (m.find()) {
                String n = decapitalize(m.group(2));
                int id = Integer.parseInt(m.group(1));
                Integer old = pinned.put(n, id);
                // old is unboxed for the comparison, so ids are compared by value. When two
                // sources pin one name differently, put keeps the one from the source later in
                // class name order.
                if (old != null && old != id) {
                    System.out.println("DataBindingGen: variable " + n + " is both " + old + " and " + id);
                }
                names.add(n);
            }
            m = NAMED_VARIABLE.matcher(src);
            while (m.find()) names.add(m.group(1) != null ? m.group(1) : m.group(2));
        }
        try (Stream<Path> files = Files.walk(java)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String fn = f.getFileName().toString();
                // Kotlin files are scanned as well, and the walk covers the whole source tree,
                // binding classes included.
                if (!fn.endsWith(".java") && !fn.endsWith(".kt")) continue;
                Matcher m = BR_REF.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) names.add(m.group(1));
            }
        }
        // _all may also be found as BR._all; removing it keeps it from being numbered a second
        // time, since it always holds id 0.
        names.remove("_all");
        Map<Integer, String> byId = new TreeMap<>();
        byId.put(0, "_all");
        for (Map.Entry<String, Integer> p : pinned.entrySet()) {
            // Pinned ids are reserved before any numbering; pinned is walked in name order, so on
            // a clash the first name keeps the id. A pin of 0 clashes with _all.
            String other = byId.putIfAbsent(p.getValue(), p.getKey());
            if (other != null && !other.equals(p.getKey())) {
                System.out.println("DataBindingGen: BR id " + p.getValue() + " pinned for " + other + " and " + p.getKey());
            }
        }
        int next = 1;
        for (String n : names) {
            if (pinned.containsKey(n)) continue;
            while (byId.containsKey(next)) next++;
            byId.put(next, n);
        }

        Path pkgDir = out.resolve(pkg.replace('.', '/'));
        Files.createDirectories(pkgDir);
        StringBuilder br = new StringBuilder();
        br.append("package ").append(pkg).append(";\n\n");
        br.append("// Generated by tools/DataBindingGen.java: ids of the data-binding variables.\n");
        br.append("public class BR {\n");
        // byId is sorted by id, so the constants are written in ascending order starting with _all
        // = 0.
        for (Map.Entry<Integer, String> e : byId.entrySet()) {
            br.append("  public static final int ").append(e.getValue()).append(" = ").append(e.getKey()).append(";\n");
        }
        br.append("}\n");
        // An unchanged file is left untouched, so its modification time moves only when its
        // content changes.
        writeIfChanged(pkgDir.resolve("BR.java"), br.toString());

        StringBuilder m = new StringBuilder();
        m.append("package ").append(pkg).append(";\n\n");
        m.append("import android.view.View;\n");
        m.append("import androidx.databinding.DataBinderMapper;\n");
        m.append("import androidx.databinding.DataBindingComponent;\n");
        m.append("import androidx.databinding.ViewDataBinding;\n");
        m.append("import java.util.HashMap;\n\n");
        m.append("// Generated by tools/DataBindingGen.java: the binding class of each binding layout.\n");
        m.append("public class DataBinderMapperImpl extends DataBinderMapper {\n");
        m.append("  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();\n\n");
        m.append("  static {\n");
        // Only layouts that got a concrete class are listed, so getLayoutId returns 0 for the
        // others.
        for (String layout : classOfLayout.keySet()) {
            m.append("    LAYOUT_IDS.put(\"layout/").append(layout).append("_0\", R.layout.").append(layout).append(");\n");
        }
        m.append("  }\n\n");
        m.append("  @Override\n");
        m.append("  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {\n");
        m.append("    Object tag = view.getTag();\n");
        m.append("    if (tag == null) {\n");
        m.append("      throw new RuntimeException(\"view must have a tag\");\n");
        m.append("    }\n");
        for (Map.Entry<String, String> e : classOfLayout.entrySet()) {
            String layout = e.getKey();
            m.append("    if (layoutId == R.layout.").append(layout).append(") {\n");
            // A matching layout id with a tag for a different layout throws instead of falling
            // through to a later branch.
            m.append("      if (\"layout/").append(layout).append("_0\".equals(tag)) {\n");
            m.append("        return new ").append(pkg).append(".databinding.").append(e.getValue()).append("(component, view);\n");
            m.append("      }\n");
            m.append("      throw new IllegalArgumentException(\"The tag for ").append(layout)
                    .append(" is invalid. Received: \" + tag);\n");
            m.append("    }\n");
        }
        m.append("    return null;\n");
        m.append("  }\n\n");
        m.append("  @Override\n");
        m.append("  public int getLayoutId(String tag) {\n");
        // A null or unknown tag gives 0.
        m.append("    Integer id = tag == null ? null : LAYOUT_IDS.get(tag);\n");
        m.append("    return id == null ? 0 : id;\n");
        m.append("  }\n");
        m.append("}\n");
        writeIfChanged(pkgDir.resolve("DataBinderMapperImpl.java"), m.toString());
        System.out.println("DataBindingGen: " + classOfLayout.size() + " binding layouts, " + byId.size() + " BR ids -> " + pkgDir);
    }

    /** The text of the first element start tag of an XML file, comments and declarations skipped. */
    private static String rootElement(String xml) {
        // Comments and <? ?> declarations are removed first, so a tag inside a comment is never
        // taken as the root.
        String s = xml.replaceAll("(?s)<!--.*?-->", "").replaceAll("(?s)<\\?.*?\\?>", "");
        // The tag must start with a letter, which also skips <!DOCTYPE ...> and closing tags.
        Matcher m = Pattern.compile("(?s)<[A-Za-z][^>]*>").matcher(s);
        return m.find() ? m.group() : null;
    }

    private static String decapitalize(String s) {
        if (s.isEmpty()) return s;
        // Only the first character is lowered: URL becomes uRL.
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static void writeIfChanged(Path file, String text) throws IOException {
        // The existing file is read and compared in full before any write.
        if (Files.exists(file) && Files.readString(file, StandardCharsets.UTF_8).equals(text)) return;
        Files.writeString(file, text, StandardCharsets.UTF_8);
    }
}
