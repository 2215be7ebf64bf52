package trader.order.proc;

public class ClosePositionProcessor {
}
