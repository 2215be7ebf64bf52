package obtator.jfix;

/**
 * Describes the running build.
 */
public class FixInfo {
    private FixInfo() {
    }

    /**
     * The implementation title and version from the jar manifest; null when not run from a jar.
     */
    public static String getDescription() {
        Package p = FixInfo.class.getPackage();
        if (p == null || p.getImplementationVersion() == null)
            return null;
        String title = p.getImplementationTitle();
        return (title != null ? title + " " : "") + p.getImplementationVersion();
    }
}
