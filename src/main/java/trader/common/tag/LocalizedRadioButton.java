package trader.common.tag;

public class LocalizedRadioButton {
}
