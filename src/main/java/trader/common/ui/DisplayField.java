package trader.common.ui;

public class DisplayField {
}
