package jcolumn.composite;

import jclient.RowContext;

import jcolumn.model.OrderAccessor;

import trader.common.tag.TagConstants;

/** The status part of an idle scanner's row (ScannerIdleRule): the scanner is inactive. */
class CompositeUtilities$19 extends PlainStatusColumn {
    CompositeUtilities$19(OrderAccessor accessor) {
        super(accessor);
    }

    public Object getValue(RowContext row) {
        return getOrder(row) == null ? null : TagConstants.INACTIVE_TAG.text();
    }
}
