package trader.common.tag;

public class TagRegistry {
}
