package trader.common;

public class LayoutUtils {
}
