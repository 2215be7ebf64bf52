package belvalio;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored node of the order default tree: its order default and the child nodes below it.
 */
public class OrderDefaultNode {

    private OrderDefault m_orderDefault;
    private ArrayList m_children = new ArrayList();

    public OrderDefaultNode() {
    }

    public OrderDefaultNode(OrderDefault orderDefault) {
        m_orderDefault = orderDefault;
    }

    public OrderDefault getOrderDefault() {
        return m_orderDefault;
    }

    public void setOrderDefault(OrderDefault orderDefault) {
        m_orderDefault = orderDefault;
    }

    public List getChildren() {
        return m_children;
    }
}
