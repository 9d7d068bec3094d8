/*
 * Runs once per build with the project dir, target dir and framework apk as arguments. AAR
 * extraction is incremental: an AAR is skipped only when both the .done stamp in its extraction
 * folder and the .aar-<name> marker in the class output exist, while target/android and
 * generated-sources/r are rebuilt on every run. Main AARs are handled in overlay order, collecting
 * compiled res archives into flats and library R.txt files into rTxts. The app's archive is added
 * last, and after linking, writeLibraryR pairs each library's R.txt with the linked ids; the
 * static base set in main is read by stableIds.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin in generate-sources (Maven puts no AAR on a class path):
 * unzips each AAR's classes into target/classes (test-only AARs into target/test-classes), compiles
 * each AAR's res and the app's res with aapt2, links them against the framework into the resource
 * apk that Robolectric reads (app ids pinned to the hand-kept R.java with --stable-ids), and writes
 * one R.java per library package from the linked table's R.txt.
 * Arguments: project dir, target dir, framework-res.apk.
 */
public class AndroidPrep {
    static final String APP = "com.velvafen.tzb123";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String framework = args[2];
        // Both list files hold paths joined by the platform path separator; a missing or blank
        // file yields an empty list.
        List<Path> main = readList(target.resolve("aar-main.txt"));
        List<Path> test = new ArrayList<>(readList(target.resolve("aar-test.txt")));
        // An AAR on both lists counts as main only, so its classes go into target/classes and are
        // not extracted again into test-classes.
        test.removeAll(main);
        Path aarDir = target.resolve("aar");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        List<Path> flats = new ArrayList<>();
        // Insertion order follows overlay order; a later AAR declaring the same package replaces
        // the earlier R.txt.
        Map<String, Path> rTxts = new LinkedHashMap<>();
        // The order of flats becomes the order of the -R flags, and later archives override
        // earlier ones, so this sort decides which library wins a clashing resource.
        for (Path aar : sortForOverlay(main)) {
            Path out = aarDir.resolve(aar.getFileName().toString().replace(".aar", ""));
            Path stamp = out.resolve(".done");
            // A missing stamp or a missing marker forces re-extraction; the stamp is written last,
            // so an interrupted run leaves none, and the marker check catches a cleaned
            // target/classes whose target/aar survived.
            if (!Files.exists(stamp) || !Files.exists(classes.resolve(".aar-" + aar.getFileName()))) {
                deleteTree(out);
                unzip(aar, out);
                for (Path jar : jarsOf(out)) unzip(jar, classes);
                Files.createDirectories(classes);
                Files.writeString(classes.resolve(".aar-" + aar.getFileName()), "");
                // A res folder that holds only empty directories is not compiled, so that AAR adds
                // no archive.
                if (Files.isDirectory(out.resolve("res")) && !isEmpty(out.resolve("res"))) {
                    rewriteRes(out.resolve("res"));
                    run("aapt2", "compile", "--dir", out.resolve("res").toString(), "-o", out.resolve("res.flata").toString());
                }
                Files.writeString(stamp, "");
            }
            if (Files.exists(out.resolve("res.flata"))) flats.add(out.resolve("res.flata"));
            Path rTxt = out.resolve("R.txt");
            // Only AARs with a non-empty R.txt get a library R, keyed by their manifest package.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) rTxts.put(packageOf(out.resolve("AndroidManifest.xml")), rTxt);
        }
        // Test-only AARs contribute classes only: their res is never compiled or linked, and the
        // test- prefix keeps their folders apart from the main ones.
        for (Path aar : test) {
            Path out = aarDir.resolve("test-" + aar.getFileName().toString().replace(".aar", ""));
            if (!Files.exists(out.resolve(".done")) || !Files.exists(testClasses.resolve(".aar-" + aar.getFileName()))) {
                deleteTree(out);
                unzip(aar, out);
                for (Path jar : jarsOf(out)) unzip(jar, testClasses);
                Files.writeString(testClasses.resolve(".aar-" + aar.getFileName()), "");
                Files.writeString(out.resolve(".done"), "");
            }
        }
        // the app's own resources
        Path res = target.resolve("android");
        deleteTree(res);
        Files.createDirectories(res);
        Path appFlat = res.resolve("app.flata");
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", appFlat.toString());
            flats.add(appFlat);
        }
        Path ids = res.resolve("stable-ids.txt");
        Files.writeString(ids, stableIds(appRes));
        Path rTxt = res.resolve("R.txt");
        // The R.txt written by --output-text-symbols lists every linked symbol with its final id,
        // and it is what writeLibraryR reads.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", res.resolve("resources.ap_").toString(),
                "-I", framework, "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "--no-version-vectors", "--stable-ids", ids.toString(),
                "--output-text-symbols", rTxt.toString()));
        for (Path f : flats) { link.add("-R"); link.add(f.toString()); }
        run(link.toArray(new String[0]));
        writeLibraryR(rTxt, rTxts, target.resolve("generated-sources/r"));
    }

    /** Base libraries first, so that a library that builds on another overrides it. */
    static List<Path> sortForOverlay(List<Path> aars) {
        // Ranks by file-name prefix: core-1 is 0, appcompat-resources 1, appcompat 2,
        // constraintlayout 4, material 5, anything else 3; appcompat-resources is tested first
        // because it also starts with appcompat. For example material, fragment, core-1 sort to
        // core-1, fragment, material, and the sort is stable, so equal ranks keep input order.
        List<String> late = List.of("constraintlayout", "material");
        List<Path> sorted = new ArrayList<>(aars);
        sorted.sort(Comparator.comparingInt(p -> {
            String n = p.getFileName().toString();
            if (n.startsWith("core-1")) return 0;
            if (n.startsWith("appcompat-resources")) return 1;
            if (n.startsWith("appcompat")) return 2;
            for (int i = 0; i < late.size(); i++) if (n.startsWith(late.get(i))) return 4 + i;
            return 3;
        }));
        return sorted;
    }

    /** Debian's aapt2 wants forward id references declared, and android: attrs re-declared without format. */
    static void rewriteRes(Path res) throws IOException {
        // Group 1 keeps the element start and the format attribute after it is dropped: <attr
        // name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>.
        Pattern attr = Pattern.compile("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
        try (var files = Files.walk(res)) {
            for (Path f : files.filter(p -> p.toString().endsWith(".xml")).toList()) {
                // Judged by the immediate parent folder, so qualified folders such as layout-land
                // and values-v21 are rewritten too; only changed files are written back.
                String dir = f.getParent().getFileName().toString();
                String s = Files.readString(f), t = s;
                if (dir.startsWith("layout")) t = t.replace("=\"@id/", "=\"@+id/");
                if (dir.startsWith("values")) t = attr.matcher(t).replaceAll("$1");
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }

    /** Lines "package:type/name = 0x7f..." from the hand-kept R.java. */
    static String stableIds(Path appRes) throws IOException {
        // R.java spells style names with underscores, so the dotted names declared in res are
        // collected to map them back: Theme_App is written as Theme.App when a style named
        // Theme.App exists.
        Set<String> styles = new HashSet<>();
        if (Files.isDirectory(appRes)) {
            Matcher m = Pattern.compile("<style\\s+name=\"([^\"]+)\"").matcher("");
            try (var files = Files.walk(appRes)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".xml")).toList()) {
                    m.reset(Files.readString(f));
                    while (m.find()) styles.add(m.group(1));
                }
            }
        }
        Map<String, String> styleNames = new HashMap<>();
        for (String s : styles) styleNames.put(s.replace('.', '_'), s);
        StringBuilder out = new StringBuilder();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        Pattern field = Pattern.compile("public static final int (\\w+)=(-?\\d+);");
        // A class line sets the current type and each matching int field under it becomes one
        // line; fields before any class line, int[] fields and everything in styleable are
        // skipped.
        for (String line : Files.readAllLines(base.resolve("src/main/java/com/velvafen/tzb123/R.java"))) {
            Matcher c = cls.matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = field.matcher(line);
            if (f.find() && type != null && !type.equals("styleable")) {
                String name = f.group(1);
                if (type.equals("style")) name = styleNames.getOrDefault(name, name);
                // The decimal value is printed in hex: app_name=2131689500 under class string
                // gives com.velvafen.tzb123:string/app_name = 0x7f0f001c.
                out.append(APP).append(':').append(type).append('/').append(name)
                        .append(" = 0x").append(Integer.toHexString(Integer.parseInt(f.group(2)))).append('\n');
            }
        }
        return out.toString();
    }

    /** One non-final R per library package, with the values of the linked table. */
    static void writeLibraryR(Path linked, Map<String, Path> libs, Path outDir) throws IOException {
        // Each R.txt line is Java type, resource type, name, value; the split limit of 4 keeps an
        // int[] value such as { 0x7f040001, 0x7f040002 } whole. Linked values are keyed by
        // resource type and name, such as "string app_name".
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(linked)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[3]);
        }
        deleteTree(outDir);
        for (var e : libs.entrySet()) {
            if (e.getKey().equals(APP)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String value = values.get(p[1] + " " + p[2]);
                // Names missing from the linked table are dropped, except styleable ints, which
                // keep the library's own value.
                if (value == null) value = p[1].equals("styleable") && p[0].equals("int") ? p[3] : null;
                if (value == null) continue;
                String javaType = p[0].equals("int[]") ? "int[]" : "int";
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static ").append(javaType).append(' ').append(p[2]).append(" = ")
                        .append(javaType.equals("int[]") ? value.replace("{", "new int[] {") : value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic class R {\n");
            for (var t : types.entrySet())
                src.append("  public static class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            Path file = outDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src);
        }
    }

    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /**
     * classes.jar comes first and the libs jars after it; unzip overwrites existing files, so a
     * later jar's class of the same name wins.
     */
    static List<Path> jarsOf(Path out) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
        if (Files.isDirectory(out.resolve("libs")))
            try (var s = Files.list(out.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        return jars;
    }

    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return List.of();
        List<Path> l = new ArrayList<>();
        for (String p : s.split(File.pathSeparator)) l.add(Paths.get(p));
        return l;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // normalize removes .. segments, so an entry that would resolve outside dest fails
                // startsWith and is skipped, as are .SF files under META-INF.
                Path p = dest.resolve(e.getName()).normalize();
                if (!p.startsWith(dest) || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (var s = Files.walk(dir)) { return s.noneMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse order puts every child path before its parent, so each directory is already
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }

    static void run(String... cmd) throws Exception {
        // The tool's output goes straight to this console; a non-zero exit aborts the build with
        // the whole command line in the message.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
