package trader.common.tag;

/**
 * Text tags of tool names.
 */
public class TagRegistry {
    public static final Tag CHART = new Tag("Chart");
}
