/*
 * Loads a named class from a jar in a directory. A shared singleton caches one class loader per
 * jar, keyed by the jar's canonical path.
 */
package com.ib.jolt.util;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads classes of tools that ship in their own jar. Each jar gets one class loader, kept for
 * later loads.
 */
public class JarLoader {

    private static final JarLoader INSTANCE = new JarLoader();

    private final Map loaders = new HashMap();

    public static JarLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads loading from the same jar share one loader. The class is
     * initialized when loaded, and a missing jar file throws ClassNotFoundException before any
     * loader is made.
     */
    public synchronized Class<?> loadClassFromJar(String directory, String jarName, String className) throws Exception {
        File jar = new File(directory, jarName);
        if (!jar.isFile()) {
            throw new ClassNotFoundException(className + " (no " + jar + ")");
        }
        String key = jar.getCanonicalPath();
        ClassLoader loader = (ClassLoader) loaders.get(key);
        if (loader == null) {
            // The program's own class loader is the parent, so classes it already has are found
            // there first.
            loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JarLoader.class.getClassLoader());
            loaders.put(key, loader);
        }
        return Class.forName(className, true, loader);
    }
}
