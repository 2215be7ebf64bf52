package norrivio.attribs.format;

import java.text.NumberFormat;

/**
 * Formats shared by the attribute fields.
 */
public class FormatUtils {

    /** Numbers as the user's locale writes them, with grouping. */
    public static final NumberFormat NUMBER_FORMAT = NumberFormat.getNumberInstance();
}
