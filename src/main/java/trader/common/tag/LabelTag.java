package trader.common.tag;

/**
 * Text tags of section labels.
 */
public class LabelTag {
    public static final Tag SECTIONS = new Tag("Sections");
}
