package com.ib.nia.model.data;

/**
 * An offset of the prices of an option chain: its kind and amount.
 */
public class OffsetData {
    private final OffsetDecorator.OffsetType type;
    private final double value;

    public OffsetData(OffsetDecorator.OffsetType type, double value) {
        this.type = type;
        this.value = value;
    }

    public OffsetDecorator.OffsetType getType() {
        return type;
    }

    public double getValue() {
        return value;
    }
}
