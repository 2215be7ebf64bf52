package trader.common;

public class IconStyle {
}
