/*
 * Every DexFile made under this shadow lists the same class names, rather than the classes of the
 * file it was opened on. The names are gathered once and kept for the run, from the class loaders'
 * file URLs and the class path, including jars named in a jar manifest's Class-Path.
 */
package com.brivonex.host;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host stand-in (Robolectric): a phone's DexFile lists the classes of the app's dex files, which is how ARouter
 * finds its generated route tables. Under Robolectric there is no dex, so this shadow lists the classes on the
 * class path instead (AAR classes are unpacked into target/classes, as a dex would hold them).
 * Registered for every run in robolectric.properties.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowClassPathDexFile extends ShadowDexFile {
    private static List<String> classNames;

    /**
     * Opening reads no file here, unlike Android's DexFile, which opens the named dex and throws
     * IOException when it cannot.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void __constructor__(File file) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        return ReflectionHelpers.callConstructor(DexFile.class, ClassParameter.from(String.class, sourcePathName));
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    private static synchronized List<String> classNames() {
        if (classNames == null) {
            Set<String> roots = new LinkedHashSet<>();
            for (ClassLoader cl = ShadowClassPathDexFile.class.getClassLoader(); cl != null; cl = cl.getParent()) {
                if (cl instanceof URLClassLoader) {
                    for (URL url : ((URLClassLoader) cl).getURLs()) {
                        if ("file".equals(url.getProtocol())) roots.add(new File(url.getPath()).getPath());
                    }
                }
            }
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) addWithManifest(roots, entry);
            List<String> names = new ArrayList<>();
            for (String root : roots) collect(Paths.get(root), names);
            classNames = names;
        }
        return classNames;
    }

    private static void addWithManifest(Set<String> roots, String entry) {
        if (!roots.add(entry) || !entry.endsWith(".jar")) return;
        try (JarFile jar = new JarFile(entry)) {
            String classPath = jar.getManifest() == null ? null : jar.getManifest().getMainAttributes().getValue("Class-Path");
            if (classPath == null) return;
            for (String url : classPath.trim().split("\\s+")) {
                addWithManifest(roots, new File(new java.net.URI(url).getPath()).getPath());
            }
        } catch (Exception ignored) {
            // not a readable jar: nothing more to list
        }
    }

    private static void collect(Path root, List<String> names) {
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                            .forEach(n -> names.add(n.substring(0, n.length() - 6).replace(File.separatorChar, '.')));
                }
            } else if (root.toString().endsWith(".jar") && Files.exists(root)) {
                try (JarFile jar = new JarFile(root.toFile())) {
                    jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class"))
                            .forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
                }
            }
        } catch (IOException ignored) {
            // an unreadable class path entry holds no routes
        }
    }
}
