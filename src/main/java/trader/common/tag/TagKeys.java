package trader.common.tag;

/**
 * Text tags of the chart settings.
 */
public class TagKeys {
    public static final Tag APPLY = new Tag("Apply");
    public static final Tag INVALID_OFFSET = new Tag("Invalid_offset");
    public static final Tag OFFSET_OPTION = new Tag("Offset_option");
}
