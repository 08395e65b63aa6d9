import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

/**
 * Links the source folders that build/sources.txt names (relative to src/main/java) into one source root,
 * so that the build compiles those packages and no others. A line "!path" leaves a folder or a file out.
 * Usage: java Sources.java <sources.txt[,more lists]> <src/main/java> <out dir>
 */
public class Sources {
    static final Set<Path> excluded = new HashSet<>();
    static Path src, out;

    public static void main(String[] args) throws IOException {
        src = Paths.get(args[1]).toAbsolutePath();
        out = Paths.get(args[2]).toAbsolutePath();
        List<String> included = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        for (String list : args[0].split(",")) lines.addAll(Files.readAllLines(Paths.get(list.trim()), StandardCharsets.UTF_8));
        for (String line : lines) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("!")) excluded.add(src.resolve(line.substring(1).trim()).normalize());
            else included.add(line);
        }
        delete(out);
        Files.createDirectories(out);
        for (String folder : included) link(src.resolve(folder).normalize());
    }

    static void link(Path path) throws IOException {
        if (excluded.contains(path) || !Files.exists(path)) return;
        Path target = out.resolve(src.relativize(path));
        if (Files.exists(target, LinkOption.NOFOLLOW_LINKS)) return;
        boolean holdsExcluded = excluded.stream().anyMatch(e -> e.startsWith(path) && !e.equals(path));
        if (Files.isDirectory(path) && holdsExcluded) {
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
