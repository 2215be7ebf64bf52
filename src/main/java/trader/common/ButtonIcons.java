package trader.common;

public class ButtonIcons {
}
