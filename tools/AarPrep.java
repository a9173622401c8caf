/*
 * Unpacks the AARs named in two path lists, prepares their resources for aapt v1, links everything
 * into R.java and a resource package, then points Robolectric at the result. Only the main AARs
 * are tracked after unpacking; their res/ trees go through two passes, first gathering every
 * <macro> into one shared map, then rewriting each XML file with that map. The rewrite pass also
 * fills a set of android: attribute names missing from the framework, which main writes into a
 * generated attrs.xml. Both the rewritten library trees and that generated tree are then passed to
 * aapt.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android step of the Maven build (run by exec-maven-plugin in generate-sources):
 * unpacks the AARs that maven-dependency-plugin listed, puts their classes on the class paths,
 * rewrites the few aapt2-only constructs of their res/ for Debian's aapt v1, links the app's
 * resources with aapt (R.java for the app and each library package) and writes Robolectric's
 * test_config.properties.
 * Usage: java tools/AarPrep.java BASEDIR TARGETDIR
 */
public class AarPrep {
    /**
     * The same apk is the link target (-I) and the source of public attribute names in
     * frameworkAttrs, so the rewrite decisions match what aapt links against.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        Path aarRoot = target.resolve("aar");
        // A missing or blank list file gives an empty list, so a build with no AARs still links
        // the app's own resources.
        List<Path> mainAars = list(target.resolve("aar-main.txt"));
        List<Path> testAars = list(target.resolve("aar-test.txt"));

        List<Path> unpacked = new ArrayList<>();
        // Test AARs only add classes to test-classes; their res/ and assets are never rewritten or
        // linked.
        for (Path aar : mainAars) unpacked.add(unpack(aar, aarRoot, target.resolve("classes")));
        for (Path aar : testAars) unpack(aar, aarRoot, target.resolve("test-classes"));

        Set<String> publicAttrs = frameworkAttrs();
        Map<String, String> macros = new HashMap<>();
        Set<String> newerAttrs = new TreeSet<>();
        // Every macro is gathered before any file is rewritten, because rewrite deletes the
        // <macro> definitions and may resolve a reference in one library to a macro defined in
        // another; on duplicate names the library listed later wins.
        for (Path dir : unpacked) collectMacros(dir.resolve("res"), macros);
        for (Path dir : unpacked) rewrite(dir.resolve("res"), macros, publicAttrs, newerAttrs);
        Path newer = aarRoot.resolve("_newer-framework-attrs/res/values");
        Files.createDirectories(newer);
        StringBuilder attrs = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The TreeSet keeps the generated file sorted and stable between runs; with no newer
        // attributes it still gets an empty resources element.
        for (String a : newerAttrs) attrs.append("  <attr name=\"android_").append(a).append("\" format=\"string\"/>\n");
        Files.writeString(newer.resolve("attrs.xml"), attrs.append("</resources>\n"));

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // The app's own res is the first -S directory; --auto-add-overlay lets the later library
        // directories add resources the app does not define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", "29", "-I", FRAMEWORK,
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        for (Path dir : unpacked) {
            Path res = dir.resolve("res");
            // Only resource directories holding at least one regular file are passed to aapt.
            if (Files.isDirectory(res) && nonEmpty(res)) { cmd.add("-S"); cmd.add(res.toString()); }
            Path rtxt = dir.resolve("R.txt");
            // A library gets its own R class through --extra-packages only when its R.txt is
            // non-empty and its manifest yields a package; repeated packages are added once.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
            }
        }
        // Declares the android_ attributes that rewrite substituted into library styleables.
        cmd.add("-S"); cmd.add(aarRoot.resolve("_newer-framework-attrs/res").toString());
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (Path dir : unpacked) {
            Path a = dir.resolve("assets");
            if (Files.isDirectory(a) && nonEmpty(a)) { cmd.add("-A"); cmd.add(a.toString()); }
        }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero aapt exit stops the build here, before the test config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Robolectric looks for this properties file on the test class path, and resources.ap_ is
        // the package aapt just wrote.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + manifestPackage(base.resolve("src/main/AndroidManifest.xml")) + "\n");
    }

    static List<Path> list(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        // Splits on the platform path separator, e.g. "a.aar:b.aar" on Unix gives two paths.
        return Arrays.stream(text.split(Pattern.quote(File.pathSeparator))).map(Paths::get).collect(Collectors.toList());
    }

    static boolean nonEmpty(Path dir) throws IOException {
        // Counts regular files at any depth, so a tree of empty folders is treated as empty.
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /** Unzips the AAR into aarRoot/name and the classes of its jars into classesDir. */
    static Path unpack(Path aar, Path aarRoot, Path classesDir) throws IOException {
        // The unpack folder is the file name without ".aar", e.g. "core-1.0.aar" goes to
        // aarRoot/core-1.0.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = aarRoot.resolve(name);
        // Clears the previous run's tree so files dropped from the AAR do not linger.
        deleteTree(dir);
        unzip(Files.newInputStream(aar), dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        // Only jars directly inside libs/ are taken; Files.list does not descend.
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
        }
        // Jars are extracted in turn, so a class present in two jars ends up as the later one's
        // copy.
        for (Path jar : jars) unzipClasses(jar, classesDir);
        return dir;
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path would land outside dir are skipped.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // Zips may omit directory entries, so each file's parent is created first.
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path classesDir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // META-INF is skipped so the jars' manifests and signature files do not collect in
                // the classes directory.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = classesDir.resolve(e.getName()).normalize();
                if (!out.startsWith(classesDir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child path before its parent, so every directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Public attrs of the framework apk that aapt links against. */
    static Set<String> frameworkAttrs() throws Exception {
        // Merging stderr into stdout lets one reader drain both, so aapt cannot stall on a full
        // pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Pattern attr = Pattern.compile("android:attr/(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = attr.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        // The exit status is not checked; whatever names were read are returned.
        p.waitFor();
        return attrs;
    }

    /**
     * DOTALL lets a body span lines, and the reluctant .*? stops at the first </macro>; group 1 is
     * the name, group 2 the body.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            // Macros are read only from values* folders such as values or values-v21.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res)) {
            // Every .xml file under res at any depth, layouts and drawables included.
            return s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    /** The rewrites that let aapt v1 read current AndroidX and Material resources. */
    static void rewrite(Path res, Map<String, String> macros, Set<String> publicAttrs, Set<String> newerAttrs) throws IOException {
        // Matches self-closing <attr name="android:x"/>, optionally with a format attribute first;
        // anything after the name is dropped from the replacement.
        Pattern styleableAttr = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:(\\w+)\"[^>]*/>");
        for (Path f : xmlFiles(res)) {
            String text = Files.readString(f);
            String orig = text;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Both the self-closing and the empty-body <id> forms become <item type="id">.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Definitions are removed after collectMacros has already stored them.
                text = MACRO.matcher(text).replaceAll("");
                // A dimen ending in % becomes a fraction item, e.g. <dimen name="a">50%</dimen>
                // turns into <item name="a" type="dimen" format="fraction">50%</item>.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                Matcher m = styleableAttr.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String name = m.group(1);
                    String rep;
                    // An attribute not public in the framework, e.g. android:foo, becomes
                    // android_foo and is recorded so main can declare it; public ones keep their
                    // android: name.
                    if (!publicAttrs.contains(name)) {
                        newerAttrs.add(name);
                        rep = "<attr name=\"android_" + name + "\"/>";
                    } else {
                        rep = "<attr name=\"android:" + name + "\"/>";
                    }
                    // quoteReplacement keeps any $ or backslash in the replacement literal.
                    m.appendReplacement(sb, Matcher.quoteReplacement(rep));
                }
                m.appendTail(sb);
                text = sb.toString();
            } else {
                // Outside values folders, an @id/ reference that opens a quoted value becomes
                // @+id/, so the reference also declares the id.
                text = text.replace("\"@id/", "\"@+id/");
            }
            // Runs for every file; a name with no collected macro is left as written.
            if (text.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/(\\w+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
                }
                m.appendTail(sb);
                text = sb.toString();
            }
            // Unchanged files are not rewritten, so their timestamps stay as they were.
            if (!text.equals(orig)) Files.writeString(f, text);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." anywhere in the manifest text, or null when there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }
}
