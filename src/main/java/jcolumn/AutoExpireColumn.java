/*
 * Order column for the auto-cancel date attribute; reading and editing come from the
 * attribute-column base. Sorting uses one shared ExpireComparator, and readExpireMillis turns a
 * row into a millisecond time that expireMillis exposes to the package.
 */
package jcolumn;

import norrivio.Attribute;
import norrivio.attribs.AutoCancelDate;

import java.util.Comparator;

import jclient.Order;
import jclient.RowContext;
import jclient.AppContext;

import jcolumn.sort.SortContext;

import jutils.DateCalendar;

import trader.common.tag.TagConstants;

class AutoExpireColumn extends AttributeColumn
{
    AutoExpireColumn()
    {
        super(AutoCancelDate.ATTRIBUTE, ColumnTypes.OrderAttributesType);
    }

    @Override
    public void init(AppContext appContext, Layout layout, int index)
    {
        // AttributeColumn.init replaces the index with the attribute's column id; header and
        // tooltip are set afterwards.
        super.init(appContext, layout, index);
        m_header = TagConstants.AUTO_EXPIRE_HEADER.getText();
        m_toolTip = TagConstants.AUTO_EXPIRE_TOOLTIP.getText();
    }

    /**
     * Returns the comparator for auto expire.
     */
    @Override
    public Comparator getComparator(SortContext context)
    {
        // The sort context is ignored; every call returns the same comparator instance.
        return COMPARATOR;
    }

    static long expireMillis(RowContext row)
    {
        return readExpireMillis(row);
    }

    /**
     * Returns the auto-cancel time in millis, or Long.MAX_VALUE when none is set.
     */
    private static long readExpireMillis(RowContext row)
    {
        Order order = row.getContract();
        // A missing order, attribute or date each give Long.MAX_VALUE, which is larger than any
        // real time in millis.
        if (order == null)
            return Long.MAX_VALUE;
        Attribute attribute = order.getAttributes().find(AutoCancelDate.class);
        if (attribute == null)
            return Long.MAX_VALUE;
        DateCalendar date = ((AutoCancelDate)attribute).getDate();
        if (date == null)
            return Long.MAX_VALUE;
        else
            return date.getTimeInMillis();
    }

    private static final Comparator COMPARATOR = new ExpireComparator();

}
