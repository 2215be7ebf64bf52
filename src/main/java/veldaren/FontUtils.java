package veldaren;

/** Font names, as some settings name them. */
public class FontUtils {
    public static final String DEFAULT_FONT_NAME = FontDefaults.DEFAULT_FONT_NAME;
}
