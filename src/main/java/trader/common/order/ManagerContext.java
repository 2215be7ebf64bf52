package trader.common.order;

public class ManagerContext {
}
