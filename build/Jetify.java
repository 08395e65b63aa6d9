/*
 * Builds the list of AARs to compile against, swapping each AAR that still refers to
 * android.support for a jetified copy in the out dir. main walks the input list in order, asks
 * needsJetifier whether an AAR needs rewriting, and runs the jetifier processor only for copies
 * that are missing or older than their source. needsJetifier scans class bytes and layout XML
 * through contains.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Gradle's jetifier for Maven: AARs whose classes or layouts still name android.support are rewritten to AndroidX
 * into OUT_DIR; the others, and AndroidX itself (androidx.core keeps AIDL classes in android.support.v4), are listed
 * as they are. Writes OUT_DIR/list.txt in the input's order.
 * Usage: java -cp <jetifier-processor class path> Jetify.java <aar list> <out dir>
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        String list = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8).trim();
        File outDir = new File(args[1]);
        outDir.mkdirs();
        List<String> out = new ArrayList<>();
        Processor processor = null;
        // Unlike Aars, the list is split only on the path separator, not on newlines.
        for (String path : list.split(File.pathSeparator)) {
            if (path.isEmpty()) continue;
            File in = new File(path);
            // Decided by path alone: an AAR under an androidx or material folder is kept without
            // scanning it.
            boolean androidx = path.contains("/androidx/") || path.contains("/com/google/android/material/");
            if (androidx || !needsJetifier(in)) { out.add(path); continue; }
            File target = new File(outDir, in.getName());
            // A copy that is at least as new as its input is reused as it is.
            if (!target.exists() || target.lastModified() < in.lastModified()) {
                // The processor is built once, on the first AAR that needs rewriting, so a run
                // with nothing to rewrite never loads the default config.
                if (processor == null) {
                    processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
                }
                processor.transform2(Set.of(new FileMapping(in, target)), true, false);
                System.out.println("jetified " + in.getName());
            }
            out.add(target.getAbsolutePath());
        }
        Files.write(new File(outDir, "list.txt").toPath(), String.join("\n", out).getBytes(StandardCharsets.UTF_8));
    }

    static boolean needsJetifier(File aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                String name = entry.getName();
                // A nested jar is read as a stream; jar.readAllBytes returns the bytes of the
                // current class entry only.
                if (name.endsWith(".jar")) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            if (cn.endsWith(".class") && contains(jar.readAllBytes(), "android/support/")) return true;
                        }
                    }
                } else if (name.startsWith("res/layout") && name.endsWith(".xml")
                        && contains(zip.getInputStream(entry).readAllBytes(), "<android.support.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * ISO-8859-1 maps each byte to one char, so ASCII text inside binary class files matches byte
     * for byte.
     */
    static boolean contains(byte[] data, String text) {
        return new String(data, StandardCharsets.ISO_8859_1).contains(text);
    }
}
