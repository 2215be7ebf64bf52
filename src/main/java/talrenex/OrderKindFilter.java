package talrenex;

import trader.order.OrderKind;

/** Keeps only the executions of orders of one kind (their order kind name is the kind's name). */
public class OrderKindFilter extends ExecutionFilter {
    private final OrderKind kind;

    public OrderKindFilter(OrderKind kind) {
        this.kind = kind;
    }

    @Override
    public boolean accepts(ExecReportElement element) {
        return element.getOrderKindName().equals(kind.getName());
    }
}
