package feature.configure.order;

import belvalio.PriceTypeQuantityUnit;

import jclient.PriceType;

import pelbetec.order.OrderCondition;

import trader.common.tag.DescriptionTag;

/**
 * The reverse order's price on the attached order panel. It takes input only while the reverse order is available
 * (the session offers its fields, or the panel's setReverseEnabled); delegated to the attached order, it follows the
 * condition: without one there is nothing to reverse and its price type is none.
 */
public class ReverseOrderBox extends PriceTypeEditor {
    /** The bit of AppContext.getFieldAvailability that offers the reverse (secondary) order's fields. */
    public static final int REVERSE_FIELDS = 1;

    final AttachedOrderPanel owner;
    private boolean available;
    private boolean delegate;

    ReverseOrderBox(AttachedOrderPanel owner, DescriptionTag labelTag, DescriptionTag tipTag, boolean available) {
        super(labelTag, new PriceType[]{ PriceType.PARENT_ORDER_PRICE, PriceType.BID, PriceType.ASK, PriceType.LAST, PriceType.NONE });
        this.owner = owner;
        this.available = available;
    }

    @Override
    public void setAvailable(boolean available) {
        this.available = available;
        setFieldsEnabled(available);
    }

    @Override
    public void setFieldsEnabled(boolean enabled) {
        super.setFieldsEnabled(enabled && available);
    }

    @Override
    public void setDelegateReverseOrders(boolean delegate) {
        this.delegate = delegate;
    }

    @Override
    public void updateFor(OrderCondition condition) {
        if (delegate && condition == OrderCondition.NONE)
            setPriceType(PriceType.NONE);
    }

    @Override
    public void initValue(PriceTypeQuantityUnit value, int availableFields) {
        setValue(value);
        setAvailable((availableFields & REVERSE_FIELDS) != 0);
    }
}
