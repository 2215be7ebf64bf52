package jutils.opt;

/**
 * The fields of each class, as the registry keeps them.
 */
public class FieldInfoCache {
    private static final FieldInfoCache INSTANCE = new FieldInfoCache();

    public static FieldInfoCache getInstance() {
        return INSTANCE;
    }

    public FieldInfo[] getFields(Class c) {
        return FieldRegistry.getInstance().getFields(c);
    }
}
