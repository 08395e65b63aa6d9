/*
 * Generates R.java files from one merged R.txt. read parses R.txt into sorted maps of type to name
 * to a declaration template, and write prints a class for one package, with every symbol or only
 * those in a given set. main writes the own packages first, then each library package found
 * through aars.txt with the symbols its R.txt lists.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Writes R classes from aapt's merged R.txt, as Gradle does: the app's own R packages get every symbol, each AAR's
 * package only the symbols its own R.txt names. Fields are constants, so Java can switch on R.id.
 * Usage: java RGen.java <R.txt> <out dir> <own packages, ':'-separated> <aars.txt>
 */
public class RGen {
    public static void main(String[] args) throws IOException {
        Map<String, Map<String, String>> merged = read(Paths.get(args[0]));
        Path out = Paths.get(args[1]);
        for (String pkg : args[2].split(":")) if (!pkg.isEmpty()) write(out, pkg, merged, null);
        Map<String, Set<String>> libraries = new LinkedHashMap<>();
        for (String dir : Files.readAllLines(Paths.get(args[3]))) {
            Path manifest = Paths.get(dir, "AndroidManifest.xml"), rtxt = Paths.get(dir, "R.txt");
            // Folders lacking either a manifest or an R.txt contribute nothing.
            if (dir.isBlank() || !Files.exists(manifest) || !Files.exists(rtxt)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (!m.find()) continue;
            // AARs sharing a package add to one set, so that package's R gets the union of their
            // names.
            Set<String> names = libraries.computeIfAbsent(m.group(1), k -> new HashSet<>());
            read(rtxt).forEach((type, fields) -> fields.keySet().forEach(f -> names.add(type + "/" + f)));
        }
        for (Map.Entry<String, Set<String>> e : libraries.entrySet()) {
            // A library package that is also an own package is skipped, as it already got every
            // symbol; values come from the merged file, never from the library's R.txt.
            if (!Arrays.asList(args[2].split(":")).contains(e.getKey())) write(out, e.getKey(), merged, e.getValue());
        }
    }

    /** type → (name → declaration after the name) */
    static Map<String, Map<String, String>> read(Path file) throws IOException {
        Map<String, Map<String, String>> symbols = new TreeMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            // A line such as int id title 0x7f0a0001 splits into value kind, type, name and value;
            // the limit of 4 keeps an int[] body like { 0x1, 0x2 } in one piece.
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            // The name is left as %s for write to fill in; { 0x1, 0x2 } is tightened to {0x1,
            // 0x2}.
            String value = p[0].equals("int[]") ? "int[] %s = " + p[3].replace("{ ", "{").replace(" }", "}") : "int %s = " + p[3];
            symbols.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], value);
        }
        return symbols;
    }

    static void write(Path out, String pkg, Map<String, Map<String, String>> merged, Set<String> only) throws IOException {
        StringBuilder s = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> type : merged.entrySet()) {
            StringBuilder fields = new StringBuilder();
            for (Map.Entry<String, String> f : type.getValue().entrySet()) {
                if (only != null && !only.contains(type.getKey() + "/" + f.getKey())) continue;
                fields.append("    public static final ").append(String.format(f.getValue(), f.getKey())).append(";\n");
            }
            // A type with no kept fields gets no nested class.
            if (fields.length() > 0) s.append("  public static final class ").append(type.getKey()).append(" {\n").append(fields).append("  }\n");
        }
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.write(file, s.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
    }
}
