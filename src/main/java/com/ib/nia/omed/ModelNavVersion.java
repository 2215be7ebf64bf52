package com.ib.nia.omed;

/**
 * The model navigator's version and build time, as the jar's manifest states them.
 */
public class ModelNavVersion {
    public static String getVersion() {
        String v = ModelNavVersion.class.getPackage() == null ? null : ModelNavVersion.class.getPackage().getImplementationVersion();
        return v == null ? "dev" : v;
    }

    public static String getBuildTime() {
        String t = ModelNavVersion.class.getPackage() == null ? null : ModelNavVersion.class.getPackage().getSpecificationVersion();
        return t == null ? "unknown" : t;
    }
}
