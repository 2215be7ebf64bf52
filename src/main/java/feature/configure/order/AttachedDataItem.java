/*
 * Treats an order default's attached order data as one flag setting: it reads the data for
 * display, copies it from a source order into a target order through AttachedOrderUtil, and
 * compares it across a default, a current and another order to pick a state code. The setting
 * applies only to orders that are not locked.
 */
package feature.configure.order;

import feature.configure.order.attached.AttachedOrderUtil;

import belvalio.OrderDefault;

import trader.common.tag.DescriptionTag;

/*
 * Setting item for the attached order data of an order default.
 */

class AttachedDataItem extends FlagSettingBase {
    AttachedDataItem(DescriptionTag nameTag) {
        super(nameTag);
    }

    @Override
    protected Object getValue(OrderDefault order) {
        return order.getAttachedOrderData();
    }

    @Override
    public void copyValue(OrderDefault targetOrder, OrderDefault sourceOrder) {
        AttachedOrderUtil.copy(targetOrder.getAttachedOrderData(), sourceOrder.getAttachedOrderData());
    }

    @Override
    protected boolean isApplicable(OrderDefault order) {
        return !order.isLocked();
    }

    /**
     * The checks run in order. A match between current and other returns 1 before the default is
     * looked at, so 3 only arises when current differs from other and other matches the default;
     * anything else gives 2. Example: current=A, other=B, default=B returns 3.
     */
    @Override
    public int compareState(OrderDefault defaultOrder, OrderDefault currentOrder, OrderDefault otherOrder) {
        if (AttachedOrderUtil.isSame(currentOrder.getAttachedOrderData(), otherOrder.getAttachedOrderData())) return 1;
        boolean otherIsDefault = AttachedOrderUtil.isSame(otherOrder.getAttachedOrderData(), defaultOrder.getAttachedOrderData());
        if (otherIsDefault) return 3;
        return 2;
    }

    @Override
    public boolean matchesDefault(OrderDefault defaultOrder, OrderDefault currentOrder) {
        return AttachedOrderUtil.isSame(currentOrder.getAttachedOrderData(), defaultOrder.getAttachedOrderData());
    }
}
