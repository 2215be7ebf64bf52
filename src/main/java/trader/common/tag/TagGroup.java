package trader.common.tag;

public class TagGroup {
}
