package trader.common;

public class HeaderBorder {
}
