package trader.common;

public class ButtonChangeListener {
}
