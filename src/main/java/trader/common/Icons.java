package trader.common;

/** Icons of the panel toolbars (blank placeholders from IconRegistry). */
public class Icons {
    public static final IconKey IMPORT = IconRegistry.find("import", "");
    public static final IconKey EXPORT = IconRegistry.find("export", "");
    public static final IconKey SELECT_COLUMNS = IconRegistry.find("select_columns", "");
}
