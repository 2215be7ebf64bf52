package trader.common.tag;

public class TagConstants {
}
