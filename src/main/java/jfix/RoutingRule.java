/*
 * Holds one routing destination's settings, all fixed at construction and read back through
 * getters. The supports method answers whether a given order type is among the accepted types.
 */
package jfix;

import java.util.Set;

/** A routing destination of the order menus: its names, code, tag, default quantity and the order types it takes. */
public class RoutingRule {
    private final String name;
    private final String displayName;
    private final String label;
    private final String code;
    private final String tag;
    private final boolean primary;
    private final int quantity;
    /**
     * The caller's set is stored as given, not copied, so later changes to it show through
     * getOptions.
     */
    private final Set options;
    /**
     * May be null; supports then treats every order type as unsupported.
     */
    private final Set<OrderType> types;

    public RoutingRule(String name, String displayName, String label, String code, String tag, boolean primary, int quantity, Set options, Set<OrderType> types) {
        this.name = name;
        this.displayName = displayName;
        this.label = label;
        this.code = code;
        this.tag = tag;
        this.primary = primary;
        this.quantity = quantity;
        this.options = options;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }

    public boolean isPrimary() {
        return primary;
    }

    public int getQuantity() {
        return quantity;
    }

    public Set getOptions() {
        return options;
    }

    /**
     * Returns false when no type set was given or the type is absent; membership follows the set
     * implementation's own equality check.
     */
    public boolean supports(OrderType type) {
        return types != null && types.contains(type);
    }
}
