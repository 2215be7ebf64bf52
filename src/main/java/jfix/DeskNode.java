/*
 * A node of a tree of trading desks that keeps a desk's name, exchange and order type, with null
 * exchange stored as "" and null type as OrderType.NONE. Child nodes are added one by one to a
 * list kept in order. The node answers whether an order type is allowed by checking a
 * semicolon-joined string of permitted type codes.
 */
package jfix;

import java.util.ArrayList;
import java.util.List;

/** A trading desk of the desk tree: its exchange, its type, the types it may trade and its child desks. */
public class DeskNode {
    private final String name;
    private final String exchange;
    private final OrderType type;
    private String permittedTypes = "";
    private final List<DeskNode> children = new ArrayList<DeskNode>();

    public DeskNode(String name, String exchange, OrderType type) {
        this.name = name;
        this.exchange = exchange == null ? "" : exchange;
        this.type = type == null ? OrderType.NONE : type;
    }

    public String getName() {
        return name;
    }

    public String getExchange() {
        return exchange;
    }

    public OrderType getType() {
        return type;
    }

    /** The permitted types as "TYPE;TYPE;". */
    public void setPermittedTypes(String permittedTypes) {
        this.permittedTypes = permittedTypes == null ? "" : permittedTypes;
    }

    public boolean supports(OrderType orderType) {
        if (orderType == null) {
            return false;
        }
        // The trailing separator adds no empty part, because split drops trailing empty strings;
        // "STK;OPT;" gives STK and OPT. A "*" entry matches any non-null type.
        for (String t : permittedTypes.split(";")) {
            if (t.equals(orderType.getCode()) || t.equals("*")) {
                return true;
            }
        }
        return false;
    }

    public void addChild(DeskNode child) {
        children.add(child);
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    /**
     * Returns the node's own list, so a caller sees later children and any change it makes reaches
     * this node.
     */
    public List<DeskNode> getChildList() {
        return children;
    }
}
