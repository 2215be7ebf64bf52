package belvalio;

import talrenex.ExecTableColumnCollection;

/**
 * Which execution columns an export writes: the default set, the extended set, or a custom one.
 */
public enum ExportType {
    DEFAULT,
    EXTENDED,
    CUSTOM;

    /**
     * The execution columns a type exports: the default or the extended set; a custom export
     * (or none) has no fixed set and gives null.
     */
    public static int[] columnLayout(ExportType type) {
        if (type == DEFAULT) {
            return ExecTableColumnCollection.DEFAULT_COLUMNS.clone();
        }
        if (type == EXTENDED) {
            return ExecTableColumnCollection.EXTENDED_COLUMNS.clone();
        }
        return null;
    }
}
