/*
 * Loads the classes of a package by name so that they are loaded and initialized before first use.
 * startPrefetch hands the work to a low-priority BackgroundThread running PackagePrefetchTask,
 * which calls prefetchPackage and so scanClassPath. When the codebase system property is set,
 * class names come from the entries of a manifest read from that URL. Otherwise each class path
 * element is searched: directories through prefetchDirectory and, when recursing, jar files entry
 * by entry. Every candidate name ends in loadClassQuietly, which skips names containing test,
 * ignores missing classes and pauses ten milliseconds.
 */
package jutils.prefetch;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import jutils.BackgroundThread;
import jutils.StringUtils;

/**
 * This class implements a utility to help with precaching
 */

public class Prefetcher {

    public static final String APP_NAME = "WizardPrefetch";
    public static final String SEARCH_INIT_NAME = "Search-Init";

    /**
     * Returns at once because the scan runs on the new thread. Any Throwable raised while creating
     * or starting that thread is logged, not thrown.
     */
    public static void startPrefetch(Class clazz) {
        try {
            BackgroundThread prefetchThread = new BackgroundThread(new PackagePrefetchTask(clazz), "Loader");
            prefetchThread.setPriority(Thread.MIN_PRIORITY);
            prefetchThread.start();
        } catch (Throwable t) {
            StringUtils.logThrowable(t);
        }
    }

    /**
     * Searches for classes under rootPkg. With recurse false only directory elements of the class
     * path are searched and jar files are skipped. Any Exception during the walk is rethrown as a
     * ClassNotFoundException naming the package.
     */
    private static void scanClassPath(final String rootPkg, final boolean recurse) throws ClassNotFoundException {
        String codeBase = System.getProperty("codebase");
        String pkg;
        // A non-empty codebase property replaces the class path walk entirely.
        if (StringUtils.isNotEmpty(codeBase)) {
            prefetchFromManifest(codeBase, rootPkg);
            return;
        } else {
            try {
                // Turns the dotted package into a relative path with the platform separator so it
                // can be appended to each directory element, e.g. a.b becomes a/b on Unix or a\b
                // on Windows.
                pkg = rootPkg.replace('.', File.separator.charAt(0));
            } catch (Exception ex) {
                throw new ClassNotFoundException(rootPkg + " (" + rootPkg + ") does not" + " appear to be a valid package");
            }
        }

        try {
            String classPath = System.getProperty("java.class.path");
            // Class path elements are split on the platform path separator, ':' or ';'.
            StringTokenizer tokenizer = new StringTokenizer(classPath, File.pathSeparatorChar + "");

            while (tokenizer.hasMoreTokens()) {
                File f = new File(tokenizer.nextToken());

                if (f.exists() && f.isDirectory()) {
                    // For a directory element only the package's own subdirectory is examined;
                    // prefetchDirectory ignores it if it is missing.
                    prefetchDirectory(rootPkg, new File(f.getAbsolutePath() + File.separator + pkg));
                } else if (recurse) {
                    if (f.getName().endsWith(".jar")) {
                        JarFile jar = new JarFile(f);
                        try {
                            Enumeration items = jar.entries();

                            while (items.hasMoreElements()) {
                                String entryName = ((JarEntry) items.nextElement()).getName();

                                if (entryName.endsWith(".class")) {
                                    String className;

                                    // Jar entry names use '/', so the prefix test converts dots to
                                    // slashes. Because it is a prefix test, entries of subpackages
                                    // also match.
                                    if (entryName.indexOf(rootPkg.replace('.', '/')) != 0) {
                                        continue;
                                    } else {
                                        // Drops the six characters of .class and turns slashes
                                        // into dots, e.g. jutils/thread/Foo.class becomes
                                        // jutils.thread.Foo.
                                        className = entryName.substring(0, entryName.length() - 6).replace('/', '.');
                                    }

                                    loadClassQuietly(className);
                                }
                            }
                        } finally {
                            // Closed in finally so the jar file handle is released even when
                            // loading a class throws.
                            jar.close();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            throw new ClassNotFoundException(rootPkg + " (" + rootPkg + ") does not" + " appear to be a valid package");
        }
    }

    /**
     * Reads a manifest from the codebase URL and loads each per-entry section name that ends in
     * .class and starts with pkg. Failures are logged, never thrown.
     */
    private static void prefetchFromManifest(String codeBase, String pkg) {
        URL manifestURI = null;
        try {
            manifestURI = new URL(codeBase);
        } catch (MalformedURLException ex) {
            // A malformed URL leaves manifestURI null, which ends in the Can't find manifest
            // message below.
            StringUtils.logException(ex);
        }

        if (manifestURI != null) {
            try {
                InputStream in = manifestURI.openStream();
                Manifest manifest;
                try {
                    manifest = new Manifest(in);
                } finally {
                    in.close();
                }
                // Only the named per-entry sections are searched; the main attributes are not
                // taken as class names.
                for (final String entryName : manifest.getEntries().keySet()) {
                    String name = entryName;
                    if ((name == null) || !(name = entryName.toString()).endsWith(".class")) {
                        continue;
                    } else {
                        // Uses the same conversion as for jar entries: a/b/C.class becomes a.b.C.
                        name = entryName.substring(0, entryName.length() - 6).replace('/', '.');
                    }

                    // This is a dotted prefix test, so classes of subpackages are included.
                    if (!name.startsWith(pkg)) {
                        continue;
                    } else {
                        loadClassQuietly(name);
                    }
                }
                return;
            } catch (Exception ex) {
                StringUtils.logException(ex);
                return;
            }
        }
        StringUtils.logMessage("Can't find manifest");
    }

    /**
     * Loads each .class file directly in directory as rootPkg plus its name. For each subdirectory
     * it starts a new, non-recursive class path scan for that subpackage.
     */
    private static void prefetchDirectory(String rootPkg, File directory) throws ClassNotFoundException {

        if (!directory.exists()) {
            return;
        }

        File[] files = directory.listFiles();
        for (int curFile = 0; curFile < files.length; curFile++) {
            String fileName = files[curFile].getName();
            if (files[curFile].isDirectory()) {
                // Re-walks the whole class path for the subpackage, e.g. subdirectory util under
                // a.b scans a.b.util. Because recurse is false, jars are not searched at this
                // depth.
                scanClassPath(rootPkg + '.' + fileName, false);

            } else if (fileName.endsWith(".class")) {
                String className = fileName.substring(0, fileName.length() - 6);
                // e.g. Foo.class under rootPkg a.b yields a.b.Foo. Nested classes keep their
                // binary name, such as a.b.Foo$1.
                className = rootPkg + '.' + className;
                loadClassQuietly(className);
            }
        }
    }

    /**
     * Loads and initializes className unless its simple name contains test in any letter case.
     * NoClassDefFoundError and ClassNotFoundException are swallowed; other throwables reach the
     * caller.
     */
    private static void loadClassQuietly(String className) {
        try {
            int lastDot = className.lastIndexOf('.');
            String clipped;
            if (lastDot == -1) {
                clipped = className;
            } else {
                clipped = className.substring(lastDot + 1);
            }

            // Lower-casing makes the check case-insensitive: a.b.MyTestHelper gives mytesthelper
            // and is skipped.
            clipped = clipped.toLowerCase();

            // test classes are skipped
            if (clipped.indexOf("test") == -1) {
                Class.forName(className);
            }

        } catch (final NoClassDefFoundError err) {
            // ignore
        } catch (final ClassNotFoundException cnfe) {
            // ignore
        }
        // Every call sleeps 10 ms, whether the class was skipped or not, so 300 candidates take at
        // least about three seconds. An interrupt is logged and the scan goes on.
        try {
            Thread.sleep(10);
        } catch (InterruptedException ex) {
            StringUtils.logException(ex);
        }
    }

    /**
     * Loads the classes of the named package that are found on the class path.
     * It is a blocking operation.
     */
    static void prefetchPackage(String pkgName, boolean includeSubpackages) throws ClassNotFoundException {
        scanClassPath(pkgName, includeSubpackages);
    }
}
