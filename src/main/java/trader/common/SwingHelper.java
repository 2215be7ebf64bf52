package trader.common;

public class SwingHelper {
}
