package trader.common.tag;

public class TextTag {
}
