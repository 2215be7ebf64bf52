package trader.common;

public class HeaderPanel {
}
