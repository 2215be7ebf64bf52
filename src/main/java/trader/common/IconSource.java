package trader.common;

public class IconSource {
}
