package trader.common.order;

public class ActivityStatus {
}
