/*
 * Treats an order default's order flags as one flag setting: it reads them, copies them with
 * copyFrom, and compares them with isSameAs. It applies only to unlocked orders. compareState
 * returns 1 when current and other flags match, and otherwise 3 if the other order's flags match
 * the default and 2 if not.
 */
package feature.configure.order;

import belvalio.OrderDefault;

import trader.common.tag.DescriptionTag;

class OrderFlagItem extends FlagSettingBase {
    OrderFlagItem(DescriptionTag nameTag) {
        super(nameTag);
    }

    @Override
    protected Object getValue(OrderDefault order) {
        return order.getOrderFlags();
    }

    @Override
    public void copyValue(OrderDefault targetOrder, OrderDefault sourceOrder) {
        targetOrder.getOrderFlags().copyFrom(sourceOrder.getOrderFlags());
    }

    @Override
    protected boolean isApplicable(OrderDefault order) {
        return !order.isLocked();
    }

    @Override
    public int compareState(OrderDefault defaultOrder, OrderDefault currentOrder, OrderDefault otherOrder) {
        boolean currentIsOther = currentOrder.getOrderFlags().isSameAs(otherOrder.getOrderFlags());
        if (currentIsOther) return 1;
        boolean otherIsDefault = otherOrder.getOrderFlags().isSameAs(defaultOrder.getOrderFlags());
        if (otherIsDefault) return 3;
        return 2;
    }

    @Override
    public boolean matchesDefault(OrderDefault defaultOrder, OrderDefault currentOrder) {
        return currentOrder.getOrderFlags().isSameAs(defaultOrder.getOrderFlags());
    }
}
