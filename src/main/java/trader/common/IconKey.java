package trader.common;

public class IconKey {
}
