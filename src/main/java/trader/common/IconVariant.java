package trader.common;

public class IconVariant {
}
