package trader.common.tag;

public class LabeledButton {
}
