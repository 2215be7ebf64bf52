package trader.common.tag;

public class CloseButton {
}
