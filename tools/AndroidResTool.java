/*
 * Prepares an Android build in one pass driven by key=value arguments kept in the static arg map,
 * which every method reads. main copies the sources, unpacks the main AARs (classes and resources)
 * and then the test AARs (classes only), orders the libraries so dependents come first, and hands
 * them to runAapt. runAapt declares every referenced id and runs aapt once without the app's
 * public files to learn which resource types exist. It then fixes each unpinned type to its byte
 * with an anchor, runs aapt for real, checks the ids, and writes the R sources and test config.
 * Stamp files let unpack skip AARs whose size and modification time are unchanged.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin as a single-file program (java AndroidResTool.java k=v ...).
 * 1. copies the app's sources to srcOut, leaving out the files named in skipList;
 * 2. unpacks the classes of the AARs (classes.jar, libs/*.jar) into classesOut / testClassesOut;
 * 3. runs Debian's aapt1 over the app's res and the libraries' res (with the rewrites aapt1 needs),
 *    honours res/values/public.xml, writes R.java for the app and a small R per library package,
 *    the resources apk, and Robolectric's test_config.properties.
 */
public class AndroidResTool {
    /**
     * Filled once in main and read by every method; a missing key gives null, and Paths.get then
     * throws NullPointerException.
     */
    static Map<String, String> arg = new HashMap<>();
    /**
     * The index is the type byte of an id (bits 16 to 23), so 0x7f080012 has byte 8, drawable.
     * Index 0 is empty and attr sits at both 1 and 4; lastIndexOf in runAapt picks 4 for attr
     * anchors.
     */
    static final String[] TYPE_ORDER = {"", "attr", "animator", "array", "attr", "bool", "color", "dimen", "drawable",
            "font", "id", "integer", "interpolator", "layout", "menu", "mipmap", "plurals", "raw", "string", "style",
            "transition", "xml", "anim"};

    public static void main(String[] args) throws Exception {
        // Each argument splits at its first '=', so a value may hold more '=' signs; an argument
        // with none makes substring throw, and a repeated key keeps its last value.
        for (String a : args) {
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        copySources();
        Path work = Paths.get(arg.get("work"));
        Files.createDirectories(work);
        List<Lib> libs = unpack(Paths.get(arg.get("aarDir")), Paths.get(arg.get("classesOut")), work, true);
        if (arg.containsKey("testAarDir") && Files.isDirectory(Paths.get(arg.get("testAarDir"))))
            unpack(Paths.get(arg.get("testAarDir")), Paths.get(arg.get("testClassesOut")), work, false);
        // Ordering must come before runAapt, because base passes the library res folders to aapt
        // in list order.
        libs = order(libs);
        runAapt(work, libs);
        System.out.println("AndroidResTool: done in " + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---------------------------------------------------------------- sources
    static void copySources() throws IOException {
        // Without srcIn the whole copy step is skipped, and then skipList and srcOut are not
        // needed.
        if (!arg.containsKey("srcIn")) return;
        Path in = Paths.get(arg.get("srcIn")), out = Paths.get(arg.get("srcOut"));
        Set<String> skip = new HashSet<>();
        Path list = Paths.get(arg.get("skipList"));
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) {
                l = l.trim();
                if (l.isEmpty() || l.startsWith("#")) continue;
                // A skip entry naming no file fails the build, so a stale list is caught at once.
                // Entries are relative to srcIn and use '/'.
                if (!Files.exists(in.resolve(l))) throw new IllegalStateException("skip list names a missing file: " + l);
                skip.add(l);
            }
        // The output is wiped first so that sources removed from srcIn or newly skipped do not
        // linger from an earlier run.
        deleteTree(out);
        int n = 0;
        try (Stream<Path> s = Files.walk(in)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Separators are turned into '/' so that skip list entries match on every
                // platform.
                String rel = in.relativize(p).toString().replace(File.separatorChar, '/');
                if (skip.contains(rel)) continue;
                Path d = out.resolve(rel);
                Files.createDirectories(d.getParent());
                Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                n++;
            }
        }
        System.out.println("AndroidResTool: " + n + " source files in the build, " + skip.size() + " left out");
    }

    // ---------------------------------------------------------------- AARs
    static class Lib {
        /**
         * name is the AAR file name without .aar, pkg comes from its manifest, ga holds the pom's
         * artifactId, and deps holds the artifactIds of the pom's dependencies. res stays null
         * when no resources were unpacked.
         */
        String name, pkg, ga;
        Path res;
        List<String> deps = new ArrayList<>();
    }

    static List<Lib> unpack(Path aarDir, Path classesOut, Path work, boolean withRes) throws Exception {
        List<Lib> libs = new ArrayList<>();
        if (!Files.isDirectory(aarDir)) return libs;
        Files.createDirectories(classesOut);
        Path stamps = work.resolve("stamps");
        Files.createDirectories(stamps);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // In the test pass, an AAR that is also in the main aarDir is skipped, so its classes
            // are not unpacked a second time.
            if (!withRes && Files.exists(Paths.get(arg.get("aarDir")).resolve(aar.getFileName()))) continue;
            Lib lib = new Lib();
            lib.name = name;
            // The name carries ".test" and the output folder name, so the main and test passes
            // keep separate stamps, for example foo.classes.stamp and foo.test.testClasses.stamp.
            Path stamp = stamps.resolve(name + (withRes ? "" : ".test") + "." + classesOut.getFileName() + ".stamp");
            // The signature is the file size and its modification millis joined by a colon; any
            // change to either forces a fresh unpack.
            String sig = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
            // The manifest is still read when the AAR is fresh, because pkg is not stored in the
            // stamp.
            boolean fresh = Files.exists(stamp) && Files.readString(stamp).equals(sig);
            Path resDir = work.resolve("res").resolve(name);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                ZipEntry man = z.getEntry("AndroidManifest.xml");
                if (man != null) {
                    String m = new String(z.getInputStream(man).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    if (mm.find()) lib.pkg = mm.group(1);
                }
                if (!fresh) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                            unzipJar(z.getInputStream(e), classesOut);
                    }
                }
                if (withRes) {
                    if (!fresh) {
                        // The old copy is cleared first so that resources dropped from a newer AAR
                        // vanish.
                        deleteTree(resDir);
                        for (ZipEntry e : Collections.list(z.entries())) {
                            String n = e.getName();
                            if (!n.startsWith("res/") || e.isDirectory()) continue;
                            Path d = resDir.resolve(n.substring(4));
                            Files.createDirectories(d.getParent());
                            byte[] b = z.getInputStream(e).readAllBytes();
                            // Only XML under a values folder is rewritten by sanitize; other
                            // resources are copied byte for byte.
                            if (n.matches("res/values[^/]*/.*\\.xml")) b = sanitize(new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                            Files.write(d, b);
                        }
                    }
                    // Set on fresh runs too, as long as an earlier run left the folder behind.
                    if (Files.isDirectory(resDir)) lib.res = resDir;
                }
            }
            Path pom = aarDir.resolve(name + ".pom");
            if (Files.exists(pom)) {
                String p = Files.readString(pom);
                // The dependency and parent blocks are cut out first, so the artifactId found is
                // the pom's own and not one of a dependency or the parent. The greedy match spans
                // from the first dependencies tag to the last.
                String noDeps = p.replaceAll("(?s)<dependencies>.*</dependencies>", "").replaceAll("(?s)<parent>.*?</parent>", "");
                lib.ga = tag(noDeps, "artifactId");
                // Managed dependencies are removed first, so only real dependency entries count;
                // an entry without an artifactId adds null.
                Matcher dm = Pattern.compile("(?s)<dependency>(.*?)</dependency>").matcher(p.replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", ""));
                while (dm.find()) lib.deps.add(tag(dm.group(1), "artifactId"));
            }
            // Written only after the unpack has succeeded; an exception above leaves the old
            // stamp, so the next run tries again.
            Files.writeString(stamp, sig);
            libs.add(lib);
        }
        return libs;
    }

    static String tag(String s, String t) {
        // Returns the first element's text with surrounding whitespace trimmed, or null when there
        // is none.
        Matcher m = Pattern.compile("<" + t + ">\\s*([^<]+?)\\s*</" + t + ">").matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Since && binds tighter than ||, this skips directories and META-INF entries, keeping
            // .kotlin_module files and META-INF/services/ entries. For example,
            // META-INF/MANIFEST.MF is skipped and META-INF/services/x is kept.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/"))
                continue;
            Path d = out.resolve(n);
            Files.createDirectories(d.getParent());
            // Copies only the current entry, because the stream ends at the entry's end.
            Files.copy(zin, d, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The rewrites aapt1 needs on aapt2-style library values. */
    static String sanitize(String s) {
        // Both the self-closing and the empty-element form of an id declaration become an item of
        // type id.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // Drops the format attribute from self-closing attr declarations whose name starts with
        // android:. quoteReplacement keeps any '$' or '\' in the text literal.
        Matcher m = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]*\"[^>]*/>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        m.appendTail(sb);
        s = sb.toString();
        // A percent dimen becomes an item, for example a dimen holding 50% becomes an item of type
        // dimen with the same name and value.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        return s;
    }

    /** Dependents before their dependencies (Gradle's overlay priority). */
    static List<Lib> order(List<Lib> libs) {
        // Libraries without a pom have no ga, so no other library can name them as a dependency,
        // yet they are still visited below.
        Map<String, Lib> byA = new HashMap<>();
        for (Lib l : libs) if (l.ga != null) byA.put(l.ga, l);
        List<Lib> out = new ArrayList<>();
        Set<Lib> done = new HashSet<>();
        // A depth-first walk adds each dependency before its dependent; reversing puts dependents
        // first. If A depends on B, out is [B, A] and the result is [A, B].
        for (Lib l : libs) visit(l, byA, done, out);
        Collections.reverse(out);
        return out;
    }

    static void visit(Lib l, Map<String, Lib> byA, Set<Lib> done, List<Lib> out) {
        // A library already visited returns at once, so shared dependencies appear once and a
        // cycle cannot recurse forever.
        if (!done.add(l)) return;
        for (String d : l.deps) if (byA.containsKey(d)) visit(byA.get(d), byA, done, out);
        out.add(l);
    }

    // ---------------------------------------------------------------- aapt
    static void runAapt(Path work, List<Lib> libs) throws Exception {
        Path appRes = Paths.get(arg.get("res"));
        Path gen = work.resolve("gen-res");
        // Wiping gen also removes the anchor file of an earlier run, so the dry run below never
        // sees old anchors.
        deleteTree(gen);
        Files.createDirectories(gen.resolve("values"));
        // every id used as @id/x or @+id/x anywhere gets a declaration, so aapt1 never meets an undeclared one
        TreeSet<String> ids = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (Lib l : libs) if (l.res != null) resDirs.add(l.res);
        // Matches both @id/x and @+id/x in every XML file, values included. The TreeSet sorts and
        // deduplicates the names, so the file's content depends only on the names found.
        Pattern idp = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Path r : resDirs)
            try (Stream<Path> s = Files.walk(r)) {
                for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = idp.matcher(Files.readString(p));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        StringBuilder idx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String i : ids) idx.append("  <item type=\"id\" name=\"").append(i).append("\"/>\n");
        Files.writeString(gen.resolve("values/aapt1_ids.xml"), idx.append("</resources>\n"));

        // dry run without public.xml: which types exist
        Path dryRes = work.resolve("app-res-dry");
        deleteTree(dryRes);
        // aapt takes whole folders, so leaving out the public files means copying the rest.
        if (Files.isDirectory(appRes)) copyTree(appRes, dryRes, p -> !isPublic(p));
        Path dry = work.resolve("dry");
        deleteTree(dry);
        Files.createDirectories(dry);
        List<String> cmd = base(dryRes, libs, gen);
        cmd.addAll(List.of("--output-text-symbols", dry.toString(), "-J", dry.toString()));
        exec(cmd, work.resolve("aapt-dry-cmd.txt"));
        Map<String, String> firstOfType = new LinkedHashMap<>();
        // An R.txt line reads like "int drawable icon 0x7f080000": f[1] is the type and f[2] the
        // name. Array lines start with int[] and are skipped, as are styleable entries. If
        // drawable a_b comes first and then c, c replaces a_b; a later d leaves c.
        for (String l : Files.readAllLines(dry.resolve("R.txt"))) {
            String[] f = l.split(" ");
            // R names turn dots into underscores: an anchor takes a name that has neither where it can
            if (f[0].equals("int") && !f[1].equals("styleable")
                    && (!firstOfType.containsKey(f[1]) || firstOfType.get(f[1]).contains("_") && !f[2].contains("_")))
                firstOfType.put(f[1], f[2]);
        }
        // pins of the app
        Map<String, Integer> pins = new LinkedHashMap<>();
        Set<Integer> pinnedTypes = new HashSet<>();
        List<Path> pubs = new ArrayList<>();
        if (Files.isDirectory(appRes.resolve("values")))
            try (Stream<Path> s = Files.list(appRes.resolve("values"))) {
                // Sorted, so pins are read and errors reported in a fixed order.
                pubs = s.filter(AndroidResTool::isPublic).sorted().collect(Collectors.toList());
            }
        for (Path pub : pubs) {
            Matcher m = Pattern.compile("<public\\s+([^>]*)/>").matcher(Files.readString(pub));
            while (m.find()) {
                String a = m.group(1);
                String type = attr(a, "type"), name = attr(a, "name"), id = attr(a, "id");
                // The "0x" is cut off and the rest read as unsigned hex: 0x7f080012 gives t = 8,
                // so its type must be drawable.
                int v = Integer.parseUnsignedInt(id.substring(2), 16);
                int t = (v >> 16) & 0xff;
                if (t == 1 && !type.equals("attr"))
                    throw new IllegalStateException("aapt1 needs type 0x01 to be attr; " + type + "/" + name + " can't be pinned at " + id);
                // Byte 1 is left out here because the check above has already handled it.
                if (!TYPE_ORDER[t].equals(type) && !(t == 1))
                    throw new IllegalStateException("pin " + type + "/" + name + " " + id + ": type byte 0x" + Integer.toHexString(t) + " is " + TYPE_ORDER[t] + " here");
                // Keys look like "drawable/icon"; the same key in two public files is also caught.
                if (pins.put(type + "/" + name, v) != null) throw new IllegalStateException("pinned twice: " + type + "/" + name + " (" + pub + ")");
                // Each new pin is compared with all earlier ones, so two names at one id fail the
                // build.
                if (pins.values().stream().filter(x -> x == v).count() > 1) throw new IllegalStateException("two pins share " + id + " (" + pub + ")");
                pinnedTypes.add(t);
            }
        }
        StringBuilder anchors = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Each unpinned type gets its first name at entry 0 of the byte TYPE_ORDER gives it. A
        // drawable named icon becomes a public entry at 0x7f080000, and an attr goes to
        // 0x7f040000. Types the app pins are left to its own pins.
        for (Map.Entry<String, String> e : firstOfType.entrySet()) {
            int t = Arrays.asList(TYPE_ORDER).lastIndexOf(e.getKey());
            // A type missing from TYPE_ORDER gives -1 and the empty type gives 0; both stop the
            // build.
            if (t <= 1) throw new IllegalStateException("no type number for resource type " + e.getKey());
            if (pinnedTypes.contains(t)) continue;
            anchors.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", e.getKey(), e.getValue(), t));
        }
        Files.writeString(gen.resolve("values/aapt1_public.xml"), anchors.append("</resources>\n"));

        // real run
        Path raw = work.resolve("r-raw");
        deleteTree(raw);
        Files.createDirectories(raw);
        Path apk = Paths.get(arg.get("apkOut"));
        Files.createDirectories(apk.getParent());
        // The real run uses the app's res folder itself, public files included, together with the
        // anchors in gen.
        cmd = base(appRes, libs, gen);
        // R.txt goes to work, R.java under r-raw, and the resource apk to apkOut.
        cmd.addAll(List.of("-J", raw.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
        // The default path is relative to the working directory and is passed only if it exists.
        Path assets = Paths.get(arg.getOrDefault("assets", "src/main/assets"));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        exec(cmd, work.resolve("aapt-cmd.txt"));

        // checks: no two resources share an id, every pin honoured
        Map<String, String> seen = new HashMap<>();
        Map<String, Integer> got = new HashMap<>();
        for (String l : Files.readAllLines(work.resolve("R.txt"))) {
            String[] f = l.split(" ");
            if (!f[0].equals("int") || f[1].equals("styleable")) continue;
            String k = f[1] + "/" + f[2];
            // Keyed by the hex id text, so a second name at the same id is found at once.
            String prev = seen.put(f[3], k);
            if (prev != null) throw new IllegalStateException("two resources share id " + f[3] + ": " + prev + ", " + k);
            got.put(k, Integer.parseUnsignedInt(f[3].substring(2), 16));
        }
        for (Map.Entry<String, Integer> p : pins.entrySet())
            if (!p.getValue().equals(got.get(p.getKey().replace('.', '_'))))
                throw new IllegalStateException("pin not honoured: " + p.getKey() + " wanted 0x" + Integer.toHexString(p.getValue()) + " got " + got.get(p.getKey().replace('.', '_')));

        // R.java of the app (inner classes open for extension) and one small R per library package
        String appPkg = arg.getOrDefault("appPackage", "com.example.eaglegallery");
        Path rOut = Paths.get(arg.get("rOut"));
        deleteTree(rOut);
        String rel = appPkg.replace('.', '/') + "/R.java";
        // Only the inner class declarations lose final, so the library R classes below can extend
        // them; the fields keep theirs.
        String r = Files.readString(raw.resolve(rel)).replace("public static final class", "public static class");
        Files.createDirectories(rOut.resolve(rel).getParent());
        Files.writeString(rOut.resolve(rel), r);
        List<String> types = new ArrayList<>();
        Matcher tm = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (tm.find()) types.add(tm.group(1));
        Set<String> pkgs = new TreeSet<>();
        // A library sharing the app's package is skipped, since its R would overwrite the app's.
        // The TreeSet writes a package shared by several AARs once.
        for (Lib l : libs) if (l.pkg != null && !l.pkg.equals(appPkg)) pkgs.add(l.pkg);
        for (String p : pkgs) {
            StringBuilder sb = new StringBuilder("package " + p + ";\n\npublic final class R {\n");
            // Each nested class extends the app's, so a reference like lib.R.string.x resolves to
            // the app's inherited static field.
            for (String t : types) sb.append("    public static class ").append(t).append(" extends ").append(appPkg).append(".R.").append(t).append(" {}\n");
            Path f = rOut.resolve(p.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n"));
        }
        if (arg.containsKey("testConfig")) {
            Path tc = Paths.get(arg.get("testConfig"));
            Files.createDirectories(tc.getParent());
            // A missing manifest argument would be written as the text null.
            Files.writeString(tc, "android_merged_manifest=" + arg.get("manifest") + "\nandroid_resource_apk=" + apk
                    + "\nandroid_custom_package=" + appPkg + "\n");
        }
    }

    /** res/values/public.xml and public_*.xml hold the pins; the dry run leaves them out. */
    static boolean isPublic(Path p) {
        // Only the values folder itself counts, not qualified ones such as values-v21. The name
        // must be public.xml or public_ followed by word characters.
        return p.getParent() != null && p.getParent().getFileName().toString().equals("values")
                && p.getFileName().toString().matches("public(_\\w+)?\\.xml");
    }

    static String attr(String s, String n) {
        Matcher m = Pattern.compile("\\b" + n + "=\"([^\"]*)\"").matcher(s);
        // A public tag lacking type, name or id stops the build with the tag's text.
        if (!m.find()) throw new IllegalStateException("public without " + n + ": " + s);
        return m.group(1);
    }

    static List<String> base(Path appRes, List<Lib> libs, Path gen) {
        // Both runs share these flags and folder order: the app's res, the libraries in the given
        // order, then gen last.
        List<String> c = new ArrayList<>(List.of(arg.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", arg.get("manifest"), "-I", arg.get("frameworkRes")));
        if (Files.isDirectory(appRes)) c.addAll(List.of("-S", appRes.toString()));
        for (Lib l : libs) if (l.res != null) c.addAll(List.of("-S", l.res.toString()));
        c.addAll(List.of("-S", gen.toString()));
        return c;
    }

    static void exec(List<String> cmd, Path record) throws Exception {
        // The command is saved before running, so the file names what failed.
        Files.writeString(record, String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout and read fully before waitFor, so a full pipe cannot stall
        // the process. The output is shown only on failure.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed (" + rc + "), command in " + record);
        }
    }

    // ---------------------------------------------------------------- files
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their folders; a missing path is left alone.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static void copyTree(Path from, Path to, java.util.function.Predicate<Path> keep) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Only regular files that pass keep are copied, so empty folders are not recreated.
            for (Path p : s.filter(Files::isRegularFile).filter(keep).collect(Collectors.toList())) {
                Path d = to.resolve(from.relativize(p).toString());
                Files.createDirectories(d.getParent());
                Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
