/*
 * Turns AARs and the app's sources into what a plain javac build and aapt 1 can use, in four steps
 * that main runs in a fixed order. unpackAars returns a list of libraries sorted by rank, and that
 * order becomes the order of aapt's -S flags in runAapt. writeRClasses then reads the R.txt that
 * aapt wrote for the app, adds framework attributes that the rewrites removed, and writes one R
 * per package. Every step resolves its paths from the static base, target and prepared fields that
 * main sets. frameworkResources and the per-AAR .done stamps keep their results between runs.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin) in generate-sources, in place of the Android Gradle
 * plugin:
 * 1. unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
 *    libs/*.jar into target/classes, its res/ (rewritten for Debian's aapt 1) and R.txt into
 *    target/prepared/libres;
 * 2. copies src/main/java minus the files named in tools/excluded.txt into target/prepared/java;
 * 3. runs aapt over src/main/res and the libraries' res into target/resources.ap_ and R.txt;
 * 4. writes the R classes: the app's with every symbol, each library's with its own symbols.
 */
public class Prepare {
    /**
     * Assigned only in main, before any step runs, so the steps cannot be called on their own.
     */
    static Path base, target, prepared;
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.alvolor.android.menu";
    /** The app's own packages whose code reads R under their own name (app modules' R): the app's R again. */
    static final List<String> OWN_R_PACKAGES = List.of("com.alvolor.android", "com.raltevo.simple",
            "com.base.subscribe", "com.base.base", "com.tools.pay", "com.tools.pay.honor");

    /**
     * args[0] is the project root. unpackAars must run before runAapt and writeRClasses, because
     * both need the library list, and runAapt must run before writeRClasses, because it writes the
     * prepared/R.txt that writeRClasses reads.
     */
    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        target = base.resolve("target");
        prepared = target.resolve("prepared");
        List<Library> libraries = unpackAars();
        copySources();
        runAapt(libraries);
        writeRClasses(libraries);
    }

    /**
     * res is null when the AAR has no res folder. rTxt always names an existing, non-empty file.
     */
    record Library(String name, String packageName, Path res, Path rTxt) {}

    // ---- 1. AARs ----

    static List<Library> unpackAars() throws IOException {
        // Jars are unpacked for every AAR that is not stamped, but only AARs with both a manifest
        // package and a non-empty R.txt are returned.
        Path classes = target.resolve("classes");
        Path libres = prepared.resolve("libres");
        Files.createDirectories(classes);
        Set<String> framework = frameworkResources();
        List<Library> out = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting by file name makes the order repeatable. The later rank sort is stable, so
            // libraries of equal rank keep this order.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = libres.resolve(name);
            // A .done file means a previous run finished this AAR, so the whole archive is
            // skipped, including its jars; target/classes then depends on that run's output still
            // being present. The stamp is written last, so an interrupted AAR is redone.
            Path stamp = dir.resolve(".done");
            String packageName = null;
            if (!Files.exists(stamp)) {
                // Removes partial output left by a run that stopped before writing the stamp.
                deleteTree(dir);
                Files.createDirectories(dir);
                // Resources are collected first because every macro from the values files must be
                // known before any file is rewritten. The TreeMap processes them in path order.
                Map<String, byte[]> resources = new TreeMap<>();
                try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            // unjar wraps the same stream and never closes its own wrapper, so the
                            // outer archive stays open for the next entry.
                            unjar(zip, classes);
                        } else if (n.startsWith("res/")) {
                            String folder = n.split("/")[1];
                            Matcher v = Pattern.compile("-v(\\d+)$").matcher(folder);
                            // For example, "res/values-v31/x.xml" gives the folder "values-v31"
                            // and is skipped because 31 is at least 30, while "drawable-v21" or
                            // "values-night" is kept.
                            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                            resources.put(n, zip.readAllBytes());
                        } else if (n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            // These two files go straight into the library folder, outside res,
                            // where the package lookup and Library.rTxt expect them.
                            write(dir.resolve(n), zip.readAllBytes());
                        }
                    }
                }
                // <macro name="m">value</macro> (Material): expanded wherever used, then removed.
                Map<String, String> macros = new HashMap<>();
                for (Map.Entry<String, byte[]> r : resources.entrySet()) {
                    if (!r.getKey().startsWith("res/values")) continue;
                    // For example, <macro name="m">@color/x</macro> maps m to "@color/x". A macro
                    // name that appears in a later file in path order overwrites the earlier one.
                    Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(new String(r.getValue(), StandardCharsets.UTF_8));
                    while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                }
                for (Map.Entry<String, byte[]> r : resources.entrySet()) {
                    byte[] data = r.getValue();
                    if (r.getKey().endsWith(".xml")) {
                        // The flag is true only for files under res/values, and it turns on the
                        // values-only rewrites.
                        data = rewrite(new String(data, StandardCharsets.UTF_8), r.getKey().startsWith("res/values"), framework, macros)
                                .getBytes(StandardCharsets.UTF_8);
                    }
                    write(dir.resolve(r.getKey()), data);
                }
                Files.writeString(stamp, "");
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                // Only the first package attribute is used. Without one, packageName stays null
                // and the AAR is left out of the result.
                if (m.find()) packageName = m.group(1);
            }
            Path res = dir.resolve("res");
            Path rTxt = dir.resolve("R.txt");
            if (packageName != null && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                out.add(new Library(name, packageName, Files.isDirectory(res) ? res : null, rTxt));
            }
        }
        // aapt 1 lets the left-most -S win: each library before the libraries it builds on.
        out.sort((a, b) -> Integer.compare(rank(a.name), rank(b.name)));
        return out;
    }

    /**
     * Checks run in order: a name containing "material" gets 0, so its res is passed to aapt
     * first, even if it also contains "annotation". Names with ".core.core" or "annotation" get 3
     * and go last.
     */
    static int rank(String name) {
        if (name.contains("material")) return 0;
        if (name.contains("appcompat")) return 1;
        if (name.contains(".core.core") || name.contains("annotation")) return 3;
        return 2;
    }

    static void unjar(InputStream in, Path into) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
            // A class with the same name in a later jar overwrites the earlier copy.
            write(into.resolve(n), jar.readAllBytes());
        }
    }

    /** Names ("attr/lStar") that the Android 10 framework-res.apk that aapt links against holds. */
    static Set<String> frameworkResources() throws IOException {
        // The dump runs only when this cache file is missing, so deleting the file makes the set
        // be rebuilt.
        Path cache = prepared.resolve("framework-resources.txt");
        if (!Files.exists(cache)) {
            String dump = run(List.of("aapt", "dump", "resources", FRAMEWORK), true);
            Set<String> names = new HashSet<>();
            // A dump line containing "android:attr/lStar:" adds "attr/lStar".
            Matcher m = Pattern.compile("android:(\\w+/[\\w.]+):").matcher(dump);
            while (m.find()) names.add(m.group(1));
            Files.createDirectories(prepared);
            Files.write(cache, names);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    /** Rewrites a library's resource XML into what aapt 1 at Android 10 level accepts. */
    static String rewrite(String xml, boolean values, Set<String> fw, Map<String, String> macros) {
        // Attributes and references the Android 10 framework lacks.
        StringBuffer sb = new StringBuffer();
        // The leading whitespace is part of the match, so a dropped attribute leaves no extra
        // spaces. An attribute is dropped if the framework has no attr of that name, or if its
        // value names a framework resource that is not there.
        Matcher a = Pattern.compile("\\s+android:(\\w+)=\"([^\"]*)\"").matcher(xml);
        while (a.find()) {
            boolean drop = !fw.contains("attr/" + a.group(1)) || missingRef(a.group(2), fw);
            a.appendReplacement(sb, drop ? "" : Matcher.quoteReplacement(a.group()));
        }
        a.appendTail(sb);
        xml = sb.toString();
        // Turns each id reference into a creating one, so aapt makes the id even if nothing else
        // declares it.
        xml = xml.replace("=\"@id/", "=\"@+id/");
        // Up to three passes, so a macro whose value names another macro resolves up to three
        // levels deep; an unknown macro is left as it is. A replacement happens only when the
        // reference is followed by < or ", that is, only for a whole element text or a whole
        // attribute value: ">@macro/m<" becomes ">@color/x<".
        for (int i = 0; i < 3 && xml.contains("@macro/"); i++) {
            for (Map.Entry<String, String> e : macros.entrySet()) {
                xml = xml.replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
                xml = xml.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            }
        }
        // Layouts, drawables and other non-values files need only the rewrites above.
        if (!values) return xml;
        // The definitions are removed because every known use was expanded above.
        xml = xml.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // For example, <dimen name="d">50%</dimen> becomes <item type="dimen" format="fraction"
        // name="d">50%</item>.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // Style items and styleable children that name missing framework attributes or values.
        sb = new StringBuffer();
        // group(3) is the text of an item that has a body. It is null for a self-closing item, so
        // only the attribute name is checked then.
        Matcher item = Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*?(/>|>([^<]*)</item>)").matcher(xml);
        while (item.find()) {
            boolean drop = !fw.contains("attr/" + item.group(1)) || item.group(3) != null && missingRef(item.group(3), fw);
            item.appendReplacement(sb, drop ? "" : Matcher.quoteReplacement(item.group()));
        }
        item.appendTail(sb);
        xml = sb.toString();
        sb = new StringBuffer();
        // A kept match is written back as a bare reference, so any format attribute and any body
        // are dropped.
        Matcher attr = Pattern.compile("\\s*<attr (?:format=\"\\w+\" )?name=\"android:(\\w+)\"([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL).matcher(xml);
        Set<String> seen = new HashSet<>();
        int styleableStart = -1;
        while (attr.find()) {
            // When the enclosing declare-styleable changes, seen is cleared, so duplicates are
            // only caught within one styleable. xml is not changed during this loop, so the
            // positions stay valid.
            int open = xml.lastIndexOf("<declare-styleable", attr.start());
            if (open != styleableStart) { styleableStart = open; seen.clear(); }
            // If a styleable lists android:text twice, only the first entry is kept.
            boolean drop = !fw.contains("attr/" + attr.group(1)) || !seen.add(attr.group(1));
            String kept = "\n<attr name=\"android:" + attr.group(1) + "\"/>";
            attr.appendReplacement(sb, drop ? "" : Matcher.quoteReplacement(kept));
        }
        attr.appendTail(sb);
        xml = sb.toString();
        // Any other value (a color, a dimen) that is a missing framework reference.
        sb = new StringBuffer();
        // This also covers style items whose names have no android: prefix, such as <item
        // name="colorPrimary">@android:color/x</item>.
        Matcher other = Pattern.compile("\\s*<item ([^>]*?)>([^<]*)</item>").matcher(xml);
        while (other.find()) {
            other.appendReplacement(sb, missingRef(other.group(2), fw) ? "" : Matcher.quoteReplacement(other.group()));
        }
        other.appendTail(sb);
        return sb.toString();
    }

    static boolean missingRef(String value, Set<String> fw) {
        // A reference without a type defaults to attr: "?android:textColorPrimary" checks
        // "attr/textColorPrimary", and "@android:color/white" checks "color/white". One missing
        // name is enough to return true.
        Matcher r = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)").matcher(value);
        while (r.find()) {
            String type = r.group(1) == null ? "attr" : r.group(1);
            if (!fw.contains(type + "/" + r.group(2))) return true;
        }
        return false;
    }

    // ---- 2. Sources ----

    static void copySources() throws IOException {
        // Lines are trimmed, and blank lines and lines starting with # are ignored. Each entry
        // must equal a file's path relative to the source root as Path.toString gives it, for
        // example "com/x/Y.java". The same set is used for both source trees.
        Set<String> excluded = Files.readAllLines(base.resolve("tools/excluded.txt")).stream()
                .map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#"))
                .collect(Collectors.toSet());
        copySources(base.resolve("src/main/java"), prepared.resolve("java"), excluded);
        // A test whose screens are still kept out waits in the same list (its path under src/test/java).
        copySources(base.resolve("src/test/java"), prepared.resolve("test"), excluded);
    }

    static void copySources(Path src, Path out, Set<String> excluded) throws IOException {
        // The output is cleared first, so a file that was just added to the exclusion list does
        // not stay behind from an earlier run.
        deleteTree(out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            // Files.walk throws if src does not exist, so both source trees must be present.
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            String rel = src.relativize(f).toString();
            if (excluded.contains(rel)) continue;
            Path to = out.resolve(rel);
            Files.createDirectories(to.getParent());
            Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- 3. aapt ----

    static void runAapt(List<Library> libraries) throws IOException {
        // Cleared so that no R.java is left over for a package that is no longer written.
        Path rDir = prepared.resolve("r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // The app's res comes before every library's -S, so by the rule noted in unpackAars its
        // resources win. --output-text-symbols puts the R.txt that writeRClasses reads into
        // prepared.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-crunch", "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", prepared.resolve("aapt-r").toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", prepared.toString(),
                "-S", base.resolve("src/main/res").toString()));
        // The order of the libraries follows rank().
        for (Library l : libraries) {
            if (l.res != null) {
                cmd.add("-S");
                cmd.add(l.res.toString());
            }
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // aapt writes its own R.java under aapt-r, but writeRClasses does not read it; it builds
        // the R classes from R.txt.
        Files.createDirectories(prepared.resolve("aapt-r"));
        run(cmd, false);
    }

    // ---- 4. R classes ----

    static void writeRClasses(List<Library> libraries) throws IOException {
        // merged maps type to name to id for every symbol in the app's R.txt. styleables maps an
        // array name to its child names and attribute ids.
        Map<String, Map<String, Integer>> merged = new TreeMap<>();
        Map<String, Map<String, Integer>> styleables = new TreeMap<>();
        readSymbols(prepared.resolve("R.txt"), merged, styleables, null);
        // Framework attributes dropped for aapt 1 go back into the arrays, with the libraries' ids.
        Map<Library, Set<String>> ownStyleables = new HashMap<>();
        Map<Library, Map<String, Set<String>>> ownSymbols = new HashMap<>();
        for (Library l : libraries) {
            Map<String, Map<String, Integer>> own = new TreeMap<>();
            Map<String, Map<String, Integer>> ownStyle = new TreeMap<>();
            // A library's R.txt supplies symbol names for the filter, and ids only for android_
            // children, whose framework attribute ids the library kept.
            readSymbols(l.rTxt, own, ownStyle, null);
            Map<String, Set<String>> names = new HashMap<>();
            own.forEach((t, m) -> names.put(t, m.keySet()));
            ownSymbols.put(l, names);
            ownStyleables.put(l, ownStyle.keySet());
            for (Map.Entry<String, Map<String, Integer>> s : ownStyle.entrySet()) {
                // This local target hides the static field of the same name.
                Map<String, Integer> target = styleables.computeIfAbsent(s.getKey(), k -> new LinkedHashMap<>());
                for (Map.Entry<String, Integer> c : s.getValue().entrySet()) {
                    // Children from the app's R.txt keep their ids, so only those the app's arrays
                    // lack are added, such as an android_lStar child whose attribute rewrite
                    // removed. A non-android child gets the app's attr id, and if the app has
                    // none, the child is left out.
                    if (target.containsKey(c.getKey())) continue;
                    Integer id = c.getKey().startsWith("android_") ? c.getValue()
                            : merged.getOrDefault("attr", Map.of()).get(c.getKey());
                    if (id != null) target.put(c.getKey(), id);
                }
            }
        }
        // The app package and every package in OWN_R_PACKAGES get the same full R.
        writeR(APP_PACKAGE, merged, styleables, null, null);
        for (String own : OWN_R_PACKAGES) writeR(own, merged, styleables, null, null);
        // Libraries that share a package (core and core-ktx) share one R.
        Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
        Map<String, Set<String>> styleablesByPackage = new HashMap<>();
        for (Library l : libraries) {
            // Skipped because the app's R has already been written to this package's path with
            // every symbol.
            if (l.packageName.equals(APP_PACKAGE)) continue;
            Map<String, Set<String>> names = byPackage.computeIfAbsent(l.packageName, k -> new HashMap<>());
            ownSymbols.get(l).forEach((t, n) -> names.computeIfAbsent(t, k -> new HashSet<>()).addAll(n));
            styleablesByPackage.computeIfAbsent(l.packageName, k -> new HashSet<>()).addAll(ownStyleables.get(l));
        }
        for (Map.Entry<String, Map<String, Set<String>>> p : byPackage.entrySet()) {
            writeR(p.getKey(), merged, styleables, p.getValue(), styleablesByPackage.get(p.getKey()));
        }
    }

    /** Reads R.txt; styleable children are kept as child name to attribute id. */
    static void readSymbols(Path rTxt, Map<String, Map<String, Integer>> symbols,
                            Map<String, Map<String, Integer>> styleables, Void unused) throws IOException {
        // arrays maps each styleable to its ids in R.txt order. Children are resolved only after
        // all arrays are known.
        Map<String, int[]> arrays = new HashMap<>();
        List<String[]> children = new ArrayList<>();
        for (String line : Files.readAllLines(rTxt)) {
            // A line like "int[] styleable Foo { 0x1, 0x2 }" is split into at most four parts, so
            // the whole array body ends up in p[3].
            String[] p = line.trim().split("\\s+", 4);
            if (p.length < 4) continue;
            if (p[0].equals("int[]")) {
                String body = p[3].replaceAll("[{}\\s]", "");
                int[] ids = body.isEmpty() ? new int[0]
                        : Stream.of(body.split(",")).mapToInt(x -> (int) (long) Long.decode(x)).toArray();
                arrays.put(p[2], ids);
                // The array is registered even when it has no children.
                styleables.computeIfAbsent(p[2], k -> new LinkedHashMap<>());
            } else if (p[1].equals("styleable")) {
                children.add(p);
            } else {
                symbols.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], (int) (long) Long.decode(p[3]));
            }
        }
        for (String[] c : children) {
            // Name_child index: the longest array name that prefixes it.
            String full = c[2];
            String owner = null;
            for (String s : arrays.keySet()) {
                if (full.startsWith(s + "_") && (owner == null || s.length() > owner.length())) owner = s;
            }
            if (owner == null) continue;
            int index = Integer.parseInt(c[3]);
            int[] ids = arrays.get(owner);
            // A child whose index is past the end of its array is dropped.
            if (index < ids.length) styleables.get(owner).put(full.substring(owner.length() + 1), ids[index]);
        }
    }

    static void writeR(String pkg, Map<String, Map<String, Integer>> merged, Map<String, Map<String, Integer>> styleables,
                       Map<String, Set<String>> only, Set<String> onlyStyleables) throws IOException {
        // A null only or onlyStyleables means every symbol or styleable is written. Each type
        // class appears even when the filter leaves it empty.
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, Integer>> t : merged.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                if (only != null && !only.getOrDefault(t.getKey(), Set.of()).contains(e.getKey())) continue;
                sb.append("    public static final int ").append(e.getKey()).append(" = 0x")
                        .append(Integer.toHexString(e.getValue())).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("  public static final class styleable {\n");
        for (Map.Entry<String, Map<String, Integer>> s : styleables.entrySet()) {
            if (onlyStyleables != null && !onlyStyleables.contains(s.getKey())) continue;
            List<Map.Entry<String, Integer>> sorted = new ArrayList<>(s.getValue().entrySet());
            // Children are ordered by unsigned id, and each index constant is recomputed from that
            // order so it matches the array. For {a=0x7f010002, android_x=0x1010034}, the array is
            // {0x1010034, 0x7f010002}, Foo_android_x is 0 and Foo_a is 1.
            sorted.sort((x, y) -> Integer.compareUnsigned(x.getValue(), y.getValue()));
            sb.append("    public static final int[] ").append(s.getKey()).append(" = {");
            sb.append(sorted.stream().map(e -> "0x" + Integer.toHexString(e.getValue())).collect(Collectors.joining(", ")));
            sb.append("};\n");
            for (int i = 0; i < sorted.size(); i++) {
                sb.append("    public static final int ").append(s.getKey()).append('_').append(sorted.get(i).getKey())
                        .append(" = ").append(i).append(";\n");
            }
        }
        sb.append("  }\n}\n");
        // The path follows the package name, for example
        // prepared/r/com/alvolor/android/menu/R.java.
        write(prepared.resolve("r").resolve(pkg.replace('.', '/')).resolve("R.java"), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    static String run(List<String> cmd, boolean quiet) throws IOException {
        // stderr is merged into stdout and read in full before waitFor, so a full pipe cannot
        // stall the process.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) {
                System.err.println(out);
                // The exception names only the first two words of the command. The full output was
                // printed to stderr just above.
                throw new IOException(cmd.get(0) + " " + cmd.get(1) + " failed");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        // quiet is used for the resource dump, whose large output is returned rather than printed.
        if (!quiet && !out.isBlank()) System.out.println(out);
        return out;
    }

    static void write(Path p, byte[] data) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parent directories.
            for (Path x : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
