package trader.common.tag;

public class LabelTag {
}
