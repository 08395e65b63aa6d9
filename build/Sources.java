import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

/**
 * Links the source folders that build/sources.txt names (relative to src/main/java) into one source root,
 * so that the build compiles those packages and no others. A line "!path" leaves a folder or a file out.
 * The tests of the same folders (src/test/java) are linked into a test source root likewise.
 * Usage: java Sources.java <sources.txt[,more lists]> <src/main/java> <out dir> [<src/test/java> <test out dir>]
 */
public class Sources {
    static final Set<Path> excluded = new HashSet<>();
    static final List<String> excludedPaths = new ArrayList<>();
    static Path src, out;

    public static void main(String[] args) throws IOException {
        List<String> included = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        for (String list : args[0].split(",")) lines.addAll(Files.readAllLines(Paths.get(list.trim()), StandardCharsets.UTF_8));
        for (String line : lines) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("!")) excludedPaths.add(line.substring(1).trim());
            else included.add(line);
        }
        for (int i = 1; i + 1 < args.length; i += 2) {
            src = Paths.get(args[i]).toAbsolutePath();
            out = Paths.get(args[i + 1]).toAbsolutePath();
            excluded.clear();
            for (String path : excludedPaths) excluded.add(src.resolve(path).normalize());
            delete(out);
            Files.createDirectories(out);
            for (String folder : included) link(src.resolve(folder).normalize());
        }
    }

    static void link(Path path) throws IOException {
        if (excluded.contains(path) || !Files.exists(path)) return;
        Path target = out.resolve(src.relativize(path));
        boolean made = Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS);
        if (Files.exists(target, LinkOption.NOFOLLOW_LINKS) && !made) return;
        boolean holdsExcluded = excluded.stream().anyMatch(e -> e.startsWith(path) && !e.equals(path));
        if (Files.isDirectory(path) && (holdsExcluded || made)) {
            Files.createDirectories(target);
            try (Stream<Path> children = Files.list(path)) {
                for (Path child : (Iterable<Path>) children::iterator) link(child);
            }
        } else {
            Files.createDirectories(target.getParent());
            Files.createSymbolicLink(target, path);
        }
    }

    static void delete(Path path) throws IOException {
        if (!Files.exists(path, LinkOption.NOFOLLOW_LINKS)) return;
        if (Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
            try (Stream<Path> children = Files.list(path)) {
                for (Path child : (Iterable<Path>) children::iterator) delete(child);
            }
        }
        Files.delete(path);
    }
}
