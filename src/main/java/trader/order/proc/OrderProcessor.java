package trader.order.proc;

import ixnorel.WarningKind;
import jalrorio.OrderContract;
import jclient.Order;
import jclient.OrderContext;
import trader.common.tag.Tag;

/**
 * A warning about an order: the order, the tag that names the warning, its kind (size, price,
 * ticks, value) and, for a warning about one leg of a combination, that leg.
 */
public abstract class OrderProcessor extends OrderProblem implements OrderContext {
    private final Order order;
    private final Tag tag;
    private final WarningKind kind;
    private final OrderContract leg;

    public OrderProcessor(Order order, Tag tag, WarningKind kind) {
        this(order, tag, kind, false, null);
    }

    public OrderProcessor(Order order, Tag tag, WarningKind kind, boolean perLeg) {
        this(order, tag, kind, perLeg, null);
    }

    public OrderProcessor(Order order, Tag tag, WarningKind kind, boolean perLeg, OrderContract leg) {
        this.order = order;
        this.tag = tag;
        this.kind = kind;
        this.leg = leg;
    }

    public Order getOrder() {
        return order;
    }

    public Tag getTag() {
        return tag;
    }

    public WarningKind getKind() {
        return kind;
    }

    /** The leg the warning is about; null for the whole order. */
    public OrderContract getContract() {
        return leg;
    }

    /**
     * The order as the warning's message names it, its description; when the message is clickable,
     * as a link the message pane opens the order from.
     */
    protected String describe(Order order, boolean clickable) {
        String text = order == null ? "" : order.getDescription();
        if (text == null) {
            text = "";
        }
        return clickable ? "<a href=\"order\">" + text + "</a>" : text;
    }

    /** Before an order is shown for confirmation: an order for no account takes the session's account. */
    public static void preProcess(Order order) {
        if (order.getAccount() == null || order.getAccount().length() == 0)
            order.setAccount(jclient.AppContext.getInstance().getAccount());
    }

    /** After: the order's views read it again. */
    public static void postProcess(Order order) {
        order.refresh();
    }
}
