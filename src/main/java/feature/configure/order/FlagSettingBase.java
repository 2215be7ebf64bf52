package feature.configure.order;

import belvalio.OrderDefault;

import trader.common.tag.DescriptionTag;

/**
 * One setting of an order default, named by its tag: how its value is read, copied between
 * order defaults and compared with the default's.
 */
public abstract class FlagSettingBase {
    public FlagSettingBase(DescriptionTag nameTag) {
    }

    protected abstract Object getValue(OrderDefault order);

    public abstract void copyValue(OrderDefault targetOrder, OrderDefault sourceOrder);

    protected abstract boolean isApplicable(OrderDefault order);

    /**
     * 1 when the current value equals the other's, otherwise 3 when the other's equals the
     * default's, otherwise 2.
     */
    public int compareState(OrderDefault defaultOrder, OrderDefault currentOrder, OrderDefault otherOrder) {
        if (same(getValue(currentOrder), getValue(otherOrder))) return 1;
        if (same(getValue(otherOrder), getValue(defaultOrder))) return 3;
        return 2;
    }

    public boolean matchesDefault(OrderDefault defaultOrder, OrderDefault currentOrder) {
        return same(getValue(currentOrder), getValue(defaultOrder));
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
