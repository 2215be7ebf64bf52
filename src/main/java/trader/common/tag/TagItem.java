package trader.common.tag;

public class TagItem {
}
