package trader.order.proc;

public class OrderProblem {
}
