package trader.common.tag;

public class TagCatalog {
}
