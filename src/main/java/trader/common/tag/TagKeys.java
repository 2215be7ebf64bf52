package trader.common.tag;

public class TagKeys {
}
