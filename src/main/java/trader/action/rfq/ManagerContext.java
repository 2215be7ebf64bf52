package trader.action.rfq;

public class ManagerContext {
}
