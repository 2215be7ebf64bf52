package trader.common.tag;

public class TagTexts {
}
