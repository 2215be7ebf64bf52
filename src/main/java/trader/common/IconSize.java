package trader.common;

public class IconSize {
}
