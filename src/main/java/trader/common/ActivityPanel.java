package trader.common;

public class ActivityPanel {
}
