package belvalio;

/**
 * Which execution columns an export writes: the default set, the extended set, or a custom one.
 */
public enum ExportType {
    DEFAULT,
    EXTENDED,
    CUSTOM
}
