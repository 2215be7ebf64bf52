package trader.common;

public class ButtonBorder {
}
