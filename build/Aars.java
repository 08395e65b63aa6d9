/*
 * Unpacks each listed AAR into its own folder, rewrites the XML in its res/ in place and merges
 * the jars inside it into one classes folder. main drives the loop; jars picks the inner jars,
 * unzip extracts both the AAR and those jars, and rewriteRes edits the resources. Two empty marker
 * files per AAR let a rerun skip AARs that have not changed.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Unpacks each AAR of a list into OUT_DIR/<name>/ and its classes.jar and libs/*.jar into CLASSES_DIR, which is on
 * the class path of kotlinc, javac and surefire. Rewrites the three things in res/ that Debian's aapt 1 rejects and
 * aapt2 accepts (same meaning). Writes OUT_DIR/aars.txt, the unpacked folders in class-path order.
 * Usage: java Aars.java <aar list> <out dir> <classes dir>
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        Path listFile = Paths.get(args[0]);
        Path outDir = Paths.get(args[1]);
        Path classes = Paths.get(args[2]);
        Files.createDirectories(outDir);
        Files.createDirectories(classes);
        String list = Files.exists(listFile) ? new String(Files.readAllBytes(listFile), StandardCharsets.UTF_8).trim() : "";
        List<String> unpacked = new ArrayList<>();
        Set<String> names = new HashSet<>();
        // Entries may be separated by the platform path separator or by newlines; empty pieces,
        // such as a trailing separator leaves, are skipped below.
        for (String path : list.split("[" + File.pathSeparator + "\n]")) {
            if (path.isEmpty()) continue;
            File aar = new File(path);
            // Only a trailing .aar is cut, so lib-1.2.aar unpacks to lib-1.2; two AARs with the
            // same file name would share that folder.
            String name = aar.getName().replaceAll("\\.aar$", "");
            if (!names.add(name)) throw new IllegalStateException("two AARs unpack to " + name);
            Path dir = outDir.resolve(name);
            unpacked.add(dir.toString());
            Path stamp = dir.resolve(".unpacked");
            // The AAR is skipped only when its stamp is at least as new as the AAR and the classes
            // folder still has its marker, so wiping the classes folder alone forces the jars to
            // be merged again.
            if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() >= aar.lastModified()
                    && Files.exists(classes.resolve(".aar-" + name))) continue;
            unzip(new FileInputStream(aar), dir, false);
            rewriteRes(dir.resolve("res"));
            for (Path jar : jars(dir)) unzip(new FileInputStream(jar.toFile()), classes, true);
            // Stamps are written last, so a run that fails midway leaves no stamp and redoes that
            // AAR next time.
            Files.write(stamp, new byte[0]);
            Files.write(classes.resolve(".aar-" + name), new byte[0]);
        }
        Files.write(outDir.resolve("aars.txt"), String.join("\n", unpacked).getBytes(StandardCharsets.UTF_8));
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) { for (Path p : s) jars.add(p); }
        }
        return jars;
    }

    static void unzip(InputStream in, Path dir, boolean classesOnly) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // Per-jar manifests and module-info.class would overwrite each other in the merged
                // folder, so they are dropped.
                if (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                // Only when merging jars: signature files under META-INF describe their own jar
                // and are dropped.
                if (classesOnly && n.startsWith("META-INF/") && n.matches(".*\\.(SF|RSA|DSA)")) continue;
                Path target = dir.resolve(n).normalize();
                // An entry whose name climbs out of dir, such as ../x, is skipped rather than
                // written.
                if (!target.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(target); continue; }
                Files.createDirectories(target.getParent());
                Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void rewriteRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (var files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                if (!f.toString().endsWith(".xml")) continue;
                String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                String fixed;
                // Only files in values* folders get the id and attr rewrites: <attr format="color"
                // name="android:textColor"/> becomes <attr name="android:textColor"/>.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    fixed = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>")
                            .replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
                } else {
                    fixed = text.replace("\"@id/", "\"@+id/");
                }
                if (!fixed.equals(text)) Files.write(f, fixed.getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
