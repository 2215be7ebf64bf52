package trader.common;

public class FocusHelper {
}
