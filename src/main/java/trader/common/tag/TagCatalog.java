package trader.common.tag;

/**
 * Text tags of feature names.
 */
public class TagCatalog {
    public static final Tag SCANNER = new Tag("Scanner");
}
