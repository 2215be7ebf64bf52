package trader.common.tag;

public class LocalizedButton {
}
