/*
 * Offset data that also records the price offset panel it was entered in, so a receiver can tell
 * where it came from.
 */
package com.ib.nia.omed.view;

import com.ib.nia.model.data.OffsetData;
import com.ib.nia.model.data.OffsetDecorator.OffsetType;

/**
 * An offset entered in a price offset panel.
 */
public class OffsetChange extends OffsetData
{
    private final PriceOffsetPanel source;

    public OffsetChange(PriceOffsetPanel source, OffsetType type, Double offset)
    {
        // offset is unboxed here, so a null throws NullPointerException.
        super(type, offset.doubleValue());
        this.source = source;
    }

    public PriceOffsetPanel getSource()
    {
        return source;
    }
}
