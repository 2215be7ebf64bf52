package obtator.download.util;

/**
 * The classes a download session brings, reached through its class loader.
 */
public class DownloadSession {
    private final ClassLoader classLoader;

    public DownloadSession(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
