/*
 * Generates the Android build's inputs in a fixed order from main. It mirrors the Java sources
 * into target/src, reads the AAR tree and each AAR's pom into Lib records, and rejects dependency
 * versions below what a pom asks. It unpacks the AAR jars and res again only when a stamp of the
 * versions and this script's hash changes. aapt then links the app's res and the preprocessed
 * library res in dependents-first order, and the merged R.txt becomes one R class per package.
 * Every step reads the base and target paths that main sets, so main has to set them first.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's Android step, run by Maven at generate-sources with `java build/AndroidPrep.java BASEDIR PACKAGE`:
 * copies the sources less the pom's excludedSources list, puts every AAR's classes into target/classes,
 * links the app's and the libraries' res with Debian's aapt, writes R for the app and each library package,
 * Robolectric's test_config.properties, and the stand-in server's TLS key store.
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Resource folders with a -vN qualifier above this are dropped during unpacking, e.g.
     * values-v30 is dropped and values-v29 is kept.
     */
    static final int MAX_API = 29;
    /**
     * Set once in main from the first argument; every other method resolves its paths against
     * these two.
     */
    static Path base, target;

    /**
     * group, artifact and version come from the AAR's path under target/aar; each deps entry is a
     * pair of "groupId:artifactId" and a version that may be null.
     */
    record Lib(String group, String artifact, String version, Path aar, List<String[]> deps) {
        String key() { return group + ":" + artifact; }
        String name() { return group + "_" + artifact; }
    }

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String pkg = args[1];
        filterSources();
        List<Lib> libs = readAars();
        checkVersions(libs);
        // Sorting the key:version lines makes the stamp independent of walk order, and the
        // script's hash makes it change when this script is edited.
        String stamp = libs.stream().map(l -> l.key() + ":" + l.version()).sorted().collect(Collectors.joining("\n"))
                + "\n" + Files.readString(base.resolve("build/AndroidPrep.java")).hashCode();
        Path stampFile = target.resolve("aar-unpacked.stamp");
        // When the stamp matches, classes and aar-res from the earlier run are reused, but
        // linking, R and the test config are still redone.
        if (!Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp)) {
            for (Lib lib : libs) unpack(lib);
            Files.writeString(stampFile, stamp);
        }
        link(orderDependentsFirst(libs), pkg);
        writeTestConfig(pkg);
        makeKeyStore();
    }

    /** target/src: src/main/java less the files listed in the pom's excludedSources (they don't compile yet). */
    static void filterSources() throws IOException {
        String pom = Files.readString(base.resolve("pom.xml"));
        Matcher m = Pattern.compile("<excludedSources>(.*?)</excludedSources>", Pattern.DOTALL).matcher(pom);
        Set<String> excluded = new HashSet<>();
        // Entries are whitespace-separated paths relative to src/main/java with forward slashes;
        // only the first excludedSources element is read.
        if (m.find()) for (String s : m.group(1).split("\\s+")) if (!s.isBlank()) excluded.add(s.trim());
        Path src = base.resolve("src/main/java"), out = target.resolve("src");
        Set<Path> kept = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).toList()) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                // Removing rather than testing leaves behind exactly the excluded names that
                // matched no file, which fail the build below.
                if (excluded.remove(rel)) continue;
                Path dest = out.resolve(rel);
                kept.add(dest);
                // A destination with the same modification time and size is taken as unchanged;
                // COPY_ATTRIBUTES keeps the source's time so the next run can match it.
                if (Files.exists(dest) && Files.getLastModifiedTime(dest).equals(Files.getLastModifiedTime(f))
                        && Files.size(dest) == Files.size(f)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (!excluded.isEmpty()) throw new IllegalStateException("excludedSources names missing files: " + excluded);
        // Files under target/src that were not kept this run, such as deleted or newly excluded
        // sources, are removed; empty directories stay.
        if (Files.exists(out)) try (Stream<Path> files = Files.walk(out)) {
            for (Path f : files.filter(Files::isRegularFile).toList()) if (!kept.contains(f)) Files.delete(f);
        }
    }

    static List<Lib> readAars() throws IOException {
        Path dir = target.resolve("aar");
        List<Lib> libs = new ArrayList<>();
        if (!Files.exists(dir)) return libs;
        try (Stream<Path> files = Files.walk(dir)) {
            // Sorted paths keep the Lib list, and so the -S order and R output, the same from run
            // to run.
            for (Path aar : files.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
                Path versionDir = aar.getParent(), artifactDir = versionDir.getParent();
                // The layout is group dirs/artifact/version/file.aar, e.g.
                // aar/androidx/core/core/1.9.0/core-1.9.0.aar gives group androidx.core, artifact
                // core, version 1.9.0.
                String group = dir.relativize(artifactDir.getParent()).toString().replace(File.separatorChar, '.');
                String artifact = artifactDir.getFileName().toString(), version = versionDir.getFileName().toString();
                Path pom = versionDir.resolve(artifact + "-" + version + ".pom");
                // An AAR with no pom beside it gets no deps, so it is neither version-checked
                // against nor ordered after anything.
                libs.add(new Lib(group, artifact, version, aar, Files.exists(pom) ? pomDeps(Files.readString(pom)) : List.of()));
            }
        }
        return libs;
    }

    static List<String[]> pomDeps(String pom) {
        List<String[]> deps = new ArrayList<>();
        // Managed versions only pin versions and declare no dependency, so that block is cut out
        // before the dependencies are scanned.
        pom = pom.replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", "");
        Matcher m = Pattern.compile("(?s)<dependency>(.*?)</dependency>").matcher(pom);
        while (m.find()) {
            String d = m.group(1);
            String scope = tag(d, "scope");
            // Only test scope and optional="true" are skipped; any other scope, or none, counts.
            if ("test".equals(scope) || "true".equals(tag(d, "optional"))) continue;
            // The version is null when the pom leaves it out, and checkVersions then ignores the
            // entry.
            deps.add(new String[]{tag(d, "groupId") + ":" + tag(d, "artifactId"), tag(d, "version")});
        }
        return deps;
    }

    static String tag(String xml, String name) {
        // Reads the first element with that name, trimmed, or null when there is none.
        Matcher m = Pattern.compile("<" + name + ">\\s*(.*?)\\s*</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /** Maven takes the nearest version, not the highest: fail when an AAR gets less than its pom asks. */
    static void checkVersions(List<Lib> libs) {
        Map<String, String> resolved = new HashMap<>();
        for (Lib l : libs) resolved.put(l.key(), l.version());
        List<String> problems = new ArrayList<>();
        for (Lib l : libs) for (String[] d : l.deps()) {
            String have = resolved.get(d[0]);
            // Skipped: dependencies with no AAR here, with no version, or with a property
            // reference such as ${x}.
            if (have == null || d[1] == null || d[1].contains("$")) continue;
            // Range brackets are stripped and the lower bound kept, e.g. "[1.2.0,2.0)" gives
            // 1.2.0; a plain version stays as it is.
            String want = d[1].replaceAll("[\\[\\]()]", "").split(",")[0];
            if (compare(have, want) < 0) problems.add(l.key() + " needs " + d[0] + " " + want + " but got " + have);
        }
        if (!problems.isEmpty()) throw new IllegalStateException("Downgraded AAR dependencies (pin them):\n" + String.join("\n", problems));
    }

    static int compare(String a, String b) {
        // Compares part by part, splitting at dots and dashes, with a missing part taken as "0":
        // 1.10.0 vs 1.9 gives 10 > 9, so positive; 1.2 vs 1.2.0 is equal; non-numeric pairs
        // compare as strings.
        String[] x = a.split("[.-]"), y = b.split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            int c = p.matches("\\d+") && q.matches("\\d+") ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareTo(q);
            if (c != 0) return c;
        }
        return 0;
    }

    /** aapt1 lets the first -S win: libraries that depend on others come before them. */
    static List<Lib> orderDependentsFirst(List<Lib> libs) {
        // Resolves a dependency key to its Lib; dependencies without an AAR here are not followed.
        Map<String, Lib> byKey = new LinkedHashMap<>();
        for (Lib l : libs) byKey.put(l.key(), l);
        List<Lib> order = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // visit appends each lib after all its known dependencies, so reversing puts every lib
        // before what it depends on: A depending on B gives [B, A], reversed [A, B].
        for (Lib l : libs) visit(l, byKey, seen, order);
        Collections.reverse(order);
        return order;
    }

    static void visit(Lib l, Map<String, Lib> byKey, Set<String> seen, List<Lib> order) {
        // Marking on entry adds a shared dependency only once and stops a cycle from recursing
        // endlessly.
        if (!seen.add(l.key())) return;
        for (String[] d : l.deps()) if (byKey.containsKey(d[0])) visit(byKey.get(d[0]), byKey, seen, order);
        order.add(l);
    }

    static void unpack(Lib lib) throws IOException {
        // Every AAR's classes go into one shared target/classes, while each AAR's res goes into
        // its own aar-res/group_artifact folder.
        Path classes = target.resolve("classes"), res = target.resolve("aar-res").resolve(lib.name());
        // Clearing first keeps stale files from an earlier unpack out of this library's res;
        // classes are only overwritten.
        deleteTree(res);
        Files.createDirectories(classes);
        try (ZipFile zip = new ZipFile(lib.aar().toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Both the main classes.jar and any jars bundled under libs/ are merged into
                // target/classes.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { extractJar(in, classes, lib.name()); }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path out = res.resolve(n);
                    // The second path segment is the folder, e.g. res/values-v31/x.xml is dropped
                    // and res/layout/x.xml is kept.
                    if (n.startsWith("res/") && !keepFolder(n.split("/")[1])) continue;
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        // preprocess rewrites files in place, so it runs on the res that was just copied fresh.
        if (Files.exists(res.resolve("res"))) preprocess(res.resolve("res"));
    }

    static boolean keepFolder(String folder) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        // The first -vN in the name decides, and a folder without one is kept.
        return !m.find() || Integer.parseInt(m.group(1)) <= MAX_API;
    }

    static void extractJar(InputStream jar, Path classes, String libName) throws IOException {
        // zin wraps the caller's entry stream, which the caller's try-with-resources closes.
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // These entries would be written by many jars to the same path in a single class
            // directory, so they are skipped.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)") || n.equals("META-INF/MANIFEST.MF")) continue;
            Path out = classes.resolve(n);
            // Same-named Kotlin module files from different jars would overwrite each other, so a
            // later one gets the library name, e.g. META-INF/core.kotlin_module becomes
            // META-INF/core_androidx.core_core.kotlin_module.
            if (n.endsWith(".kotlin_module") && Files.exists(out)) out = classes.resolve(n.replace(".kotlin_module", "_" + libName + ".kotlin_module"));
            Files.createDirectories(out.getParent());
            // Copying from zin reads only the current entry's bytes.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites aapt2-only syntax of a library's res into what aapt1 with framework-res 29 links. */
    static void preprocess(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
        Map<String, String> macros = new HashMap<>();
        // Macros are collected from all files first, so a use in one file is expanded even when
        // the definition sits in another.
        Pattern macro = Pattern.compile("(?s)<macro name=\"([^\"]+)\">(.*?)</macro>");
        for (Path p : xmls) {
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Set<String> ids = new TreeSet<>();
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Path p : xmls) {
            String x = Files.readString(p), orig = x;
            // Definitions are removed; uses are replaced in element text (followed by '<') and in
            // whole quoted attribute values.
            x = macro.matcher(x).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) x = x.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            // Both self-closing and empty <id> elements become generic items of type id.
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // format is stripped only inside <attr> tags whose name starts with android:, leaving
            // the app's own attrs untouched.
            x = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(x).replaceAll(t -> Matcher.quoteReplacement(t.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            // A percentage dimen such as <dimen name="w">50%</dimen> becomes a generic dimen item
            // with the same text.
            x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
            // Every id referenced in the library, with or without '+', is collected after
            // rewriting.
            Matcher m = idRef.matcher(x);
            while (m.find()) ids.add(m.group(1));
            if (!x.equals(orig)) Files.writeString(p, x);
        }
        // The TreeSet gives one sorted declaration per referenced id in an extra values file, so
        // each such id exists in the library's own res.
        if (!ids.isEmpty()) {
            Path values = res.resolve("values/zz_prep_ids.xml");
            Files.createDirectories(values.getParent());
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.writeString(values, sb.append("</resources>\n"));
        }
    }

    static void link(List<Lib> libs, String pkg) throws Exception {
        Path out = target.resolve("aapt");
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(out.resolve("java"));
        Path assets = base.resolve("src/main/assets");
        // aapt always gets an -A folder; writeTestConfig falls back to the same empty-assets
        // folder.
        if (!Files.exists(assets)) Files.createDirectories(assets = target.resolve("empty-assets"));
        // -m with -J writes R sources under aapt/java; --auto-add-overlay lets later -S folders
        // add new resources, and the app's res comes first.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-I", lStarPackage().toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Lib l : libs) {
            Path r = target.resolve("aar-res").resolve(l.name()).resolve("res");
            if (Files.exists(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        }
        cmd.addAll(List.of("-A", assets.toString(), "-F", out.resolve("resources.ap_").toString(),
                "--output-text-symbols", out.toString(), "-J", out.resolve("java").toString()));
        // run blocks until aapt exits and throws with its output when it fails, so R.txt exists
        // below.
        run(cmd);
        // Symbols of the merged R.txt, written as R of the app package and of each library package.
        Map<String, String> values = new LinkedHashMap<>(), appNames = new LinkedHashMap<>();
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            // Lines read "kind type name value", e.g. "int string app_name 0x7f0b0001"; the limit
            // 4 keeps an int[] value with spaces in one piece.
            String[] p = line.split(" ", 4);
            values.put(p[1] + " " + p[2], line);
            appNames.put(p[1] + " " + p[2], p[0]);
        }
        // The app's R gets every symbol of the merged R.txt.
        writeR(gen, pkg, appNames, values);
        Map<String, Map<String, String>> byPackage = new TreeMap<>();
        for (Lib l : libs) {
            Path dir = target.resolve("aar-res").resolve(l.name());
            if (!Files.exists(dir.resolve("R.txt")) || !Files.exists(dir.resolve("AndroidManifest.xml"))) continue;
            // The package attribute is pulled out by a regex and wrapped so tag can read it;
            // without a match the text stays unchanged and the library is skipped below.
            String libPkg = tag(Files.readString(dir.resolve("AndroidManifest.xml")).replaceAll("(?s).*?package=\"([^\"]+)\".*", "<p>$1</p>"), "p");
            // A library with the app's own package needs no R of its own, since the app's R
            // already holds every symbol.
            if (libPkg == null || libPkg.equals(pkg)) continue;
            // Libraries sharing a package share one map, so they get a single merged R.
            Map<String, String> names = byPackage.computeIfAbsent(libPkg, k -> new LinkedHashMap<>());
            for (String line : Files.readAllLines(dir.resolve("R.txt"))) {
                String[] p = line.split(" ", 4);
                // Only names are taken from the library's R.txt; writeR takes their values from
                // the merged R.txt, so the library's ids match the linked resources.
                if (p.length == 4) names.put(p[1] + " " + p[2], p[0]);
            }
        }
        for (Map.Entry<String, Map<String, String>> e : byPackage.entrySet()) writeR(gen, e.getKey(), e.getValue(), values);
    }

    /** names: "type name" to "int" or "int[]"; values: the merged R.txt lines. A symbol without a resource here is 0 or {}. */
    static void writeR(Path gen, String pkg, Map<String, String> names, Map<String, String> values) throws IOException {
        // The TreeMap sorts the nested classes by type, while symbols keep their insertion order
        // within a type.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (Map.Entry<String, String> n : names.entrySet()) {
            String[] tn = n.getKey().split(" ");
            String line = values.get(n.getKey());
            // Kind and value come from the merged line when the symbol was linked; otherwise the
            // library's kind is kept with 0 or {}.
            String kind = line != null ? line.split(" ")[0] : n.getValue();
            String value = line != null ? line.split(" ", 4)[3] : (kind.equals("int[]") ? "{}" : "0");
            types.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    public static final ").append(kind).append(' ')
                    .append(tn[1]).append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        // The path follows the package, e.g. com.example.lib gives
        // generated-sources/r/com/example/lib/R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.append("}\n"));
    }

    /** framework-res 29 lacks android:lStar (API 31): a tiny extra framework package declares it with its real id. */
    static Path lStarPackage() throws Exception {
        Path dir = target.resolve("lstar"), apk = dir.resolve("lstar.apk");
        // Built once and reused for as long as the file exists in target.
        if (Files.exists(apk)) return apk;
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/attrs.xml"), "<resources>\n  <attr name=\"lStar\" format=\"float\"/>\n  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static void writeTestConfig(String pkg) throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        // The same assets folder that link passed to aapt with -A.
        Path assets = Files.exists(base.resolve("src/main/assets")) ? base.resolve("src/main/assets") : target.resolve("empty-assets");
        Files.writeString(f, "android_resource_apk=" + target.resolve("aapt/resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + pkg + "\n");
    }

    /** Self-signed certificate for localhost, served by the backend stand-in and trusted by runs and tests. */
    static void makeKeyStore() throws Exception {
        Path ks = target.resolve("stub-tls.p12");
        // Generated once, so later runs keep the same certificate.
        if (Files.exists(ks)) return;
        // keytool is taken from the JDK running this script.
        run(List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", "localhost",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-validity", "3650", "-storetype", "PKCS12", "-keystore", ks.toString(), "-storepass", "changeit", "-keypass", "changeit"));
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout, and the output is read to the end before waitFor so a full
        // pipe cannot stall the process.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The message names only the first two arguments, e.g. "aapt package failed".
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed:\n" + output);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
