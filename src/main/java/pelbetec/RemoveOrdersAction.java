package pelbetec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.AppContext;
import jclient.Order;

public class RemoveOrdersAction {

    private static final int ROA4_BEHAVIOUR = 1;
    private static final int ROA5_BEHAVIOUR = 2;

    private boolean roa1;
    private boolean roa2;
    private boolean roa3;
    private int behaviour = ROA5_BEHAVIOUR;

    static boolean isRoa1(RemoveOrdersAction action) {
        return action.roa1;
    }

    static boolean isRoa2(RemoveOrdersAction action) {
        return action.roa2;
    }

    static boolean isRoa3(RemoveOrdersAction action) {
        return action.roa3;
    }

    static void setRoa1(RemoveOrdersAction action, boolean value) {
        action.roa1 = value;
    }

    static void setRoa2(RemoveOrdersAction action, boolean value) {
        action.roa2 = value;
    }

    static void setRoa3(RemoveOrdersAction action, boolean value) {
        action.roa3 = value;
    }

    static int getBehaviour(RemoveOrdersAction action) {
        return action.behaviour;
    }

    static void setBehaviour(RemoveOrdersAction action, int behaviour) {
        action.behaviour = behaviour;
    }

    static int getRoa4Behaviour() {
        return ROA4_BEHAVIOUR;
    }

    static int getRoa5Behaviour() {
        return ROA5_BEHAVIOUR;
    }

    /**
     * The finished (closed) orders of the list, which the remove action takes off. The three flags
     * are the action's roa1..roa3 settings; what each of them narrows is not known here, so every
     * finished order is taken.
     */
    public static List selectOrders(List orders, boolean roa1, boolean roa2, boolean roa3) {
        List selected = new ArrayList();
        for (Iterator it = orders.iterator(); it.hasNext();) {
            Order order = (Order) it.next();
            if (order != null && order.isClosed())
                selected.add(order);
        }
        return selected;
    }

    /** Takes the orders out of the session's orders. */
    public static void removeOrders(AppContext app, List orders) {
        for (Iterator it = orders.iterator(); it.hasNext();)
            app.getOrderBook().remove((Order) it.next());
    }
}
