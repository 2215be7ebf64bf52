package trader.common.tag;

public class TagButton {
}
