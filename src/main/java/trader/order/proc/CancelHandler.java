package trader.order.proc;

public interface CancelHandler {
}
