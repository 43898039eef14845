import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The Android part of a plain Maven build (no Gradle, no Android SDK), run in generate-sources by
 * exec-maven-plugin as {@code java build/AndroidPrep.java key=value ...}: Java's single-file source
 * launcher, so there is nothing to install or compile first. Needs Debian's aapt and
 * android-framework-res.
 *
 * <ol>
 *   <li>Explodes every AAR that maven-dependency-plugin copied to {@code aarDir/main} and {@code
 *       aarDir/test}, and unzips their {@code classes.jar} and {@code libs/*.jar} into
 *       target/classes or target/test-classes: that puts them on every later class path (kotlinc,
 *       javac, surefire) with no Maven extension.
 *   <li>Merges the AARs' manifests into the app's (components, permissions, ${applicationId}).
 *   <li>Copies every res/ folder (the app's and each AAR's) into target/res/, rewritten for Debian's
 *       aapt 1 (Android 10, API 29), which rejects what AGP's aapt2 writes into current AARs:
 *       {@code <macro>} (inlined), {@code <id/>} (spelled {@code <item type="id"/>}), {@code <dimen>}
 *       holding a fraction, {@code format=} on an {@code android:} attr in a declare-styleable,
 *       forward {@code @id/} references in layouts (written {@code @+id/}), and anything that needs a
 *       framework resource newer than API 29: folders qualified above {@code maxSdk} are dropped
 *       (placeholders keep the ids of resources only they define), {@code android:lStar}-like
 *       attrs in declare-styleables become local attrs named {@code android_lStar} (same R field
 *       name), and such attrs in styles and layouts are removed.
 *   <li>Runs aapt: R.java for the app package, R.txt, and the binary resource package
 *       (target/aapt/resources.ap_, with the merged manifest inside) that Robolectric loads.
 *   <li>Writes one small R.java per library package from that library's R.txt, with the ids from
 *       the merged table (aapt's --extra-packages would copy the whole 45k-line R into each).
 * </ol>
 */
public class AndroidPrep {
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");
    /** Qualifiers that Debian's aapt (Android 10) rejects as "invalid resource directory name". */
    static final Pattern UNKNOWN_QUALIFIER = Pattern.compile("-(feminine|masculine|neuter)(?:-|$)");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_EMPTY = Pattern.compile("<id(\\s[^>]*?)/>");
    static final Pattern ID_FULL = Pattern.compile("<id(\\s[^>]*)>(.*?)</id>", Pattern.DOTALL);
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen(\\s[^>]*)>\\s*([-+]?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern FW_ATTR = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+): flags=0x40000000");
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr(\\s[^>]*?)name=\"android:(\\w+)\"([^>]*?)(/?)>");
    static final Pattern ANDROID_STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*>.*?</item>", Pattern.DOTALL);
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    static final Pattern VALUE_DEF = Pattern.compile(
            "<(color|dimen|bool|integer|string|style|drawable|fraction|attr|declare-styleable|string-array|integer-array|array|plurals)\\b[^>]*?\\sname=\"([^\"]+)\""
            + "|<item\\b[^>]*?\\stype=\"(\\w+)\"[^>]*?\\sname=\"([^\"]+)\""
            + "|<item\\b[^>]*?\\sname=\"([^\"]+)\"[^>]*?\\stype=\"(\\w+)\"");
    static final Pattern PACKAGE = Pattern.compile("\\bpackage=\"([^\"]+)\"");

    final Map<String, String> opt = new LinkedHashMap<>();
    final Map<String, String> macros = new LinkedHashMap<>();
    /** Public attrs of framework-res.apk (API 29 from Debian): anything newer is unknown to aapt. */
    final java.util.Set<String> frameworkAttrs = new java.util.HashSet<>();
    /** android:X attrs, unknown to framework-res, that declare-styleables use: defined locally as android_X. */
    final TreeSet<String> stubAttrs = new TreeSet<>();
    /** "type/name" of resources defined in kept folders, and in dropped (above maxSdk) folders. */
    final java.util.Set<String> keptDefs = new java.util.HashSet<>();
    final java.util.Set<String> droppedDefs = new java.util.TreeSet<>();

    public static void main(String[] args) throws Exception {
        AndroidPrep p = new AndroidPrep();
        for (String a : args) {
            int i = a.indexOf('=');
            p.opt.put(a.substring(0, i), a.substring(i + 1));
        }
        p.run();
    }

    String o(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k + "=");
        return v;
    }

    void run() throws Exception {
        long t0 = System.nanoTime();
        Path build = Path.of(o("buildDir"));
        Path aarDir = Path.of(o("aarDir"));
        Path exploded = build.resolve("aar-exploded");
        int maxSdk = Integer.parseInt(opt.getOrDefault("maxSdk", "29"));

        List<Path> mainAars = explode(aarDir.resolve("main"), exploded.resolve("main"), Path.of(o("mainClasses")));
        explode(aarDir.resolve("test"), exploded.resolve("test"), Path.of(o("testClasses")));

        // Resource folders in priority order: the app first, then the libraries (aapt: first -S wins).
        Map<String, Path> resDirs = new LinkedHashMap<>();
        resDirs.put("app", Path.of(o("res")));
        Map<String, List<Path>> libraryRTxt = new java.util.TreeMap<>();
        String appPackage = o("package");
        for (Path lib : mainAars) {
            Path res = lib.resolve("res");
            boolean hasRes = Files.isDirectory(res) && !isEmpty(res);
            if (hasRes) resDirs.put(lib.getFileName().toString(), res);
            Path rTxt = lib.resolve("R.txt");
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = PACKAGE.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
                if (m.find() && !m.group(1).equals(appPackage)) {
                    libraryRTxt.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rTxt);
                }
            }
        }

        Process dump = new ProcessBuilder(o("aapt"), "dump", "resources", o("frameworkRes"))
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        Matcher fw = FW_ATTR.matcher(new String(dump.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (fw.find()) frameworkAttrs.add(fw.group(1));
        if (dump.waitFor() != 0 || frameworkAttrs.isEmpty()) throw new IllegalStateException("aapt dump resources failed");

        // Pass 1: collect <macro> definitions from every default values folder.
        for (Path res : resDirs.values()) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                    if (!f.getParent().getFileName().toString().startsWith("values")) continue;
                    Matcher m = MACRO.matcher(Files.readString(f));
                    while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
                }
            }
        }
        // Pass 2: write the rewritten copies.
        Path outRes = build.resolve("res");
        deleteTree(outRes);
        List<String> dropped = new ArrayList<>();
        List<String> sArgs = new ArrayList<>();
        for (Map.Entry<String, Path> e : resDirs.entrySet()) {
            Path dst = outRes.resolve(e.getKey());
            Files.createDirectories(dst);
            try (Stream<Path> dirs = Files.list(e.getValue())) {
                for (Path dir : (Iterable<Path>) dirs.sorted()::iterator) {
                    String q = dir.getFileName().toString();
                    Matcher v = VERSION_QUALIFIER.matcher(q);
                    boolean drop = (v.find() && Integer.parseInt(v.group(1)) > maxSdk) || UNKNOWN_QUALIFIER.matcher(q).find();
                    collectDefinitions(dir, drop ? droppedDefs : keptDefs);
                    if (drop) {
                        dropped.add(e.getKey() + "/" + q);
                        continue;
                    }
                    copyRes(dir, dst.resolve(q), q.startsWith("values"));
                }
            }
            sArgs.add("-S");
            sArgs.add(dst.toString());
        }
        // Stubs: local android_X attrs, and placeholders for resources that only the dropped folders
        // define (Material's dynamic colors live in values-v31 alone), so their R fields keep real ids.
        droppedDefs.removeAll(keptDefs);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        String anyFormat = "reference|string|integer|boolean|color|float|dimension|fraction";
        for (String a : stubAttrs) sb.append("    <attr name=\"android_" + a + "\" format=\"" + anyFormat + "\"/>\n");
        int placeholders = 0;
        for (String def : droppedDefs) {
            String type = def.substring(0, def.indexOf('/')), name = def.substring(def.indexOf('/') + 1);
            String stub = switch (type) {
                case "color" -> "<color name=\"" + name + "\">#FF808080</color>";
                case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                case "string" -> "<string name=\"" + name + "\"></string>";
                case "style" -> "<style name=\"" + name + "\" parent=\"\"/>";
                case "drawable" -> "<drawable name=\"" + name + "\">#00000000</drawable>";
                case "attr" -> "<attr name=\"" + name + "\" format=\"" + anyFormat + "\"/>";
                default -> null;
            };
            if (stub == null) {
                System.out.println("AndroidPrep: warning: " + def + " is defined only above v" + maxSdk + "; no stub");
            } else {
                sb.append("    ").append(stub).append("\n");
                placeholders++;
            }
        }
        Path stubs = outRes.resolve("framework-stubs/values/stubs.xml");
        Files.createDirectories(stubs.getParent());
        Files.writeString(stubs, sb.append("</resources>\n"));
        sArgs.add("-S");
        sArgs.add(stubs.getParent().getParent().toString());

        Path gen = Path.of(o("genDir"));
        Path out = build.resolve("aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(out);
        Path manifest = out.resolve("AndroidManifest.xml");
        int merged = mergeManifests(Path.of(o("manifest")), mainAars, appPackage, manifest);
        List<String> cmd = new ArrayList<>(List.of(o("aapt"), "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", o("frameworkRes")));
        cmd.addAll(sArgs);
        Path assets = Path.of(opt.getOrDefault("assets", "src/main/assets"));
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // No --extra-packages: it would write the full R (45k lines here) once per library package.
        cmd.addAll(List.of("-J", gen.toString(),
                "-F", out.resolve("resources.ap_").toString(), "--output-text-symbols", out.toString()));
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd).replace(" -", " \\\n  -") + "\n");
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        int rc = proc.waitFor();
        if (rc != 0) {
            System.err.println("aapt failed (" + rc + "); the command is in " + out.resolve("aapt-command.txt"));
            System.exit(rc);
        }
        int missing = writeLibraryRClasses(out.resolve("R.txt"), libraryRTxt, gen);
        // The app's own code also reads the whole table under other package names: the same R, same ids.
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        for (String extra : opt.getOrDefault("extraRPackages", "").split(",")) {
            if (extra.isBlank()) continue;
            Path file = gen.resolve(extra.trim().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, Files.readString(appR).replaceFirst("package " + Pattern.quote(appPackage) + ";",
                    "package " + extra.trim() + ";"));
        }
        System.out.printf("AndroidPrep: %d library manifest entries merged, %d AARs, %d res folders, %d macros inlined, %d folders above v%d dropped, "
                        + "%d placeholders, R for %s + %d library packages (%d library symbols not in the merged table, set to 0), %.1fs%n",
                merged, mainAars.size(), resDirs.size(), macros.size(), dropped.size(), maxSdk, placeholders, appPackage,
                libraryRTxt.size(), missing, (System.nanoTime() - t0) / 1e9);
        if (opt.containsKey("verbose")) System.out.println("dropped: " + dropped);
    }

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    static final java.util.Set<String> COMPONENTS = java.util.Set.of("activity", "activity-alias", "service", "receiver", "provider");

    /**
     * A small manifest merger: library permissions, uses-permission, queries, and application
     * components (androidx.startup's InitializationProvider, declared by several libraries with
     * tools:node="merge", gets the union of their meta-data) go into the app's manifest;
     * ${applicationId} is filled in, relative class names are made absolute, tools: attributes dropped.
     * aapt compiles the result into resources.ap_, where Robolectric 4.18 reads it: its package
     * manager then knows the libraries' activities, receivers and providers (it instantiates no
     * provider, so androidx.startup initializers do not run in tests, with or without this).
     */
    static int mergeManifests(Path appManifest, List<Path> libs, String appPackage, Path out) throws Exception {
        var dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        var doc = dbf.newDocumentBuilder().parse(appManifest.toFile());
        org.w3c.dom.Element root = doc.getDocumentElement();
        org.w3c.dom.Element app = firstChild(root, "application");
        if (app == null) app = (org.w3c.dom.Element) root.appendChild(doc.createElement("application"));
        Map<String, org.w3c.dom.Element> top = index(root), comps = index(app);
        int added = 0;
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            org.w3c.dom.Element libRoot = dbf.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            String libPackage = libRoot.getAttribute("package");
            for (org.w3c.dom.Element e : children(libRoot)) {
                if (e.getTagName().equals("uses-sdk")) continue;
                if (e.getTagName().equals("application")) {
                    var attrs = e.getAttributes();
                    for (int i = 0; i < attrs.getLength(); i++) {
                        var a = (org.w3c.dom.Attr) attrs.item(i);
                        if (ANDROID_NS.equals(a.getNamespaceURI()) && !app.hasAttributeNS(ANDROID_NS, a.getLocalName())) {
                            app.setAttributeNS(ANDROID_NS, "android:" + a.getLocalName(), a.getValue());
                        }
                    }
                    for (org.w3c.dom.Element c : children(e)) {
                        if (COMPONENTS.contains(c.getTagName())) {
                            String n = c.getAttributeNS(ANDROID_NS, "name");
                            if (n.startsWith(".")) c.setAttributeNS(ANDROID_NS, "android:name", libPackage + n);
                            else if (!n.contains(".")) c.setAttributeNS(ANDROID_NS, "android:name", libPackage + "." + n);
                        }
                        org.w3c.dom.Element have = comps.get(key(c));
                        if (have == null) {
                            comps.put(key(c), (org.w3c.dom.Element) app.appendChild(doc.importNode(c, true)));
                            added++;
                        } else {
                            Map<String, org.w3c.dom.Element> inner = index(have);
                            for (org.w3c.dom.Element cc : children(c)) {
                                if (!inner.containsKey(key(cc))) {
                                    have.appendChild(doc.importNode(cc, true));
                                    added++;
                                }
                            }
                        }
                    }
                } else if (e.getTagName().equals("queries") || !top.containsKey(key(e))) {
                    top.put(key(e), (org.w3c.dom.Element) root.insertBefore(doc.importNode(e, true), app));
                    added++;
                }
            }
        }
        clean(root, appPackage);
        Files.createDirectories(out.getParent());
        var t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
        return added;
    }

    static void clean(org.w3c.dom.Element e, String appPackage) {
        var attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            var a = (org.w3c.dom.Attr) attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI()) || TOOLS_NS.equals(a.getValue())) e.removeAttributeNode(a);
            else if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appPackage));
        }
        for (org.w3c.dom.Element c : children(e)) clean(c, appPackage);
    }

    static String key(org.w3c.dom.Element e) {
        return e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name");
    }

    static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
        List<org.w3c.dom.Element> r = new ArrayList<>();
        for (var n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof org.w3c.dom.Element c) r.add(c);
        }
        return r;
    }

    static Map<String, org.w3c.dom.Element> index(org.w3c.dom.Element e) {
        Map<String, org.w3c.dom.Element> m = new LinkedHashMap<>();
        for (org.w3c.dom.Element c : children(e)) m.putIfAbsent(key(c), c);
        return m;
    }

    static org.w3c.dom.Element firstChild(org.w3c.dom.Element e, String tag) {
        for (org.w3c.dom.Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    /**
     * One R class per library package, holding only the symbols of that library's R.txt, with the ids
     * that aapt gave them in the merged table (target/aapt/R.txt): what library code reads at run time.
     */
    static int writeLibraryRClasses(Path mergedRTxt, Map<String, List<Path>> libraries, Path gen) throws IOException {
        Map<String, String[]> merged = new java.util.HashMap<>();   // "type name" -> {javaType, value}
        for (String line : Files.readAllLines(mergedRTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
        }
        int missing = 0;
        for (Map.Entry<String, List<Path>> lib : libraries.entrySet()) {
            Map<String, Map<String, String>> byType = new java.util.TreeMap<>();
            for (Path rTxt : lib.getValue()) {
                for (String line : Files.readAllLines(rTxt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length != 4) continue;
                    String[] m = merged.get(f[1] + " " + f[2]);
                    String decl;
                    if (m == null) {
                        missing++;
                        decl = f[0].equals("int[]") ? "int[] " + f[2] + " = {}" : "int " + f[2] + " = 0";
                    } else {
                        decl = m[0] + " " + f[2] + " = " + m[1];
                    }
                    byType.computeIfAbsent(f[1], k -> new java.util.TreeMap<>()).put(f[2], decl);
                }
            }
            StringBuilder sb = new StringBuilder("/* Generated by build/AndroidPrep.java from R.txt. */\npackage ")
                    .append(lib.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String decl : t.getValue().values()) sb.append("        public static final ").append(decl).append(";\n");
                sb.append("    }\n");
            }
            Path file = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.append("}\n"));
        }
        return missing;
    }

    /** Explodes each AAR (once) and unzips its jars into classesDir. Returns the exploded folders. */
    List<Path> explode(Path from, Path to, Path classesDir) throws IOException {
        List<Path> result = new ArrayList<>();
        if (!Files.isDirectory(from)) return result;
        Files.createDirectories(classesDir);
        List<Path> aars;
        try (Stream<Path> s = Files.list(from)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = to.resolve(name);
            Path stamp = dir.resolve(".exploded");
            if (!Files.exists(stamp)
                    || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                deleteTree(dir);
                unzip(aar, dir);
                Files.writeString(stamp, aar.toString());
            }
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : java.util.Collections.list(z.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) {
                            unzipJar(in, classesDir);
                        }
                    }
                }
            }
            result.add(dir);
        }
        return result;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                Path p = dest.resolve(e.getName()).normalize();
                if (!p.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    Files.createDirectories(p.getParent());
                    try (InputStream in = z.getInputStream(e)) {
                        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /** Unzips a nested jar; skips the manifest, keeps META-INF/*.kotlin_module (kotlinc needs them). */
    static void unzipJar(InputStream jar, Path dest) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path p = dest.resolve(e.getName()).normalize();
            if (!p.startsWith(dest)) throw new IOException("bad entry " + e.getName());
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
            if (e.getLastModifiedTime() != null) Files.setLastModifiedTime(p, e.getLastModifiedTime());
        }
    }

    void copyRes(Path srcDir, Path dstDir, boolean values) throws IOException {
        Files.createDirectories(dstDir);
        try (Stream<Path> s = Files.list(srcDir)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path d = dstDir.resolve(f.getFileName().toString());
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String x = Files.readString(f, StandardCharsets.UTF_8);
                if (values) {
                    x = fixValues(x);
                } else {
                    // aapt1 needs an id declared before it is referenced; aapt2 does not. "@+id/" declares it.
                    x = x.replace("=\"@id/", "=\"@+id/");
                    // an android:X="..." attribute newer than API 29: aapt1 can't resolve it; drop it
                    x = dropUnknown(ANDROID_XML_ATTR, x);
                }
                x = inlineMacros(x);
                Files.writeString(d, x, StandardCharsets.UTF_8);
            }
        }
    }

    String fixValues(String x) {
        x = MACRO.matcher(x).replaceAll("");
        x = ID_EMPTY.matcher(x).replaceAll("<item type=\"id\"$1/>");
        x = ID_FULL.matcher(x).replaceAll("<item type=\"id\"$1>$2</item>");
        // aapt2 lets a <dimen> hold a fraction ("30%"); aapt1 wants it spelled as an item of format fraction
        x = DIMEN_FRACTION.matcher(x).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
        // A declare-styleable entry for a framework attr newer than API 29 (android:lStar...): aapt1 can't
        // find it, and dropping it would drop R.styleable.X_android_lStar that library code reads. A local
        // attr named android_lStar yields the very same R field name; it is never set, as on an old device.
        Matcher d = ANDROID_ATTR_DECL.matcher(x);
        StringBuilder db = new StringBuilder();
        while (d.find()) {
            String rep = d.group();
            if (!frameworkAttrs.contains(d.group(2))) {
                stubAttrs.add(d.group(2));
                rep = "<attr" + d.group(1) + "name=\"android_" + d.group(2) + "\"" + FORMAT.matcher(d.group(3)).replaceAll("")
                        + d.group(4) + ">";
                rep = FORMAT.matcher(rep).replaceAll("");
            }
            d.appendReplacement(db, Matcher.quoteReplacement(rep));
        }
        d.appendTail(db);
        x = db.toString();
        // A style item for a framework attr newer than API 29: aapt1 can't resolve it; drop it.
        x = dropUnknown(ANDROID_STYLE_ITEM, x);
        // aapt1 takes format= on an android: attr inside a declare-styleable as a redefinition
        Matcher m = ATTR_TAG.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String tag = m.group();
            if (tag.contains("name=\"android:")) tag = FORMAT.matcher(tag).replaceAll("");
            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void collectDefinitions(Path dir, java.util.Set<String> into) throws IOException {
        String q = dir.getFileName().toString();
        String type = q.contains("-") ? q.substring(0, q.indexOf('-')) : q;
        try (Stream<Path> s = Files.list(dir)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                String n = f.getFileName().toString();
                if (!type.equals("values")) {
                    into.add(type + "/" + n.substring(0, n.indexOf('.') < 0 ? n.length() : n.indexOf('.')));
                } else if (n.endsWith(".xml")) {
                    Matcher m = VALUE_DEF.matcher(Files.readString(f));
                    while (m.find()) {
                        if (m.group(1) != null) into.add(m.group(1) + "/" + m.group(2));
                        else if (m.group(3) != null) into.add(m.group(3) + "/" + m.group(4));
                        else into.add(m.group(6) + "/" + m.group(5));
                    }
                }
            }
        }
    }

    String dropUnknown(Pattern p, String x) {
        Matcher m = p.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    String inlineMacros(String x) {
        for (int depth = 0; depth < 10 && x.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(x);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("undefined macro " + m.group());
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            x = sb.toString();
        }
        return x;
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isEmpty();
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            s.sorted(java.util.Comparator.reverseOrder()).forEach(x -> {
                try {
                    Files.delete(x);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
