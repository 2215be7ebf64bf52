package trader.common.order;

public class ActivityCore {
}
