package trader.common.tag;

public class MessageTag {
}
