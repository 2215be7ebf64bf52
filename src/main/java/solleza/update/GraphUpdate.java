package solleza.update;

import java.util.Date;

/**
 * One chart update event: a start, end or point with a date range, an optional index and a flag.
 */
public class GraphUpdate
{
    /**
     * Values of the type field.
     */
    public static final int TYPE_START = 0;
    public static final int TYPE_END = 1;
    public static final int TYPE_POINT = 2;
    private final Date date;
    private final Date endDate;
    private final int type;
    /**
     * Stays 0 unless the four-argument constructor is used.
     */
    private int index;
    /**
     * When set, line updaters treat the point as changed whatever its value.
     */
    private boolean flagged;

    /**
     * Gets value of <code>date</code> field.
     *
     * @return Value of this instance <code>date</code> field.
     */
    public Date getDate()
    {
        return this.date;
    }

    /**
     * Gets value of <code>endDate</code> field.
     *
     * @return Value of this instance <code>endDate</code> field.
     */
    public Date getEndDate()
    {
        return this.endDate;
    }

    /**
     * Gets value of <code>type</code> field.
     *
     * @return Value of this instance <code>type</code> field.
     */
    public int getType()
    {
        return this.type;
    }

    /**
     * Gets value of <code>index</code> field.
     *
     * @return Value of this instance <code>index</code> field.
     */
    public int getIndex()
    {
        return this.index;
    }

    /**
     * Gets value of <code>flagged</code> field.
     *
     * @return Value of this instance <code>flagged</code> field.
     */
    public boolean isFlagged()
    {
        return this.flagged;
    }

    /**
     * Sets value of <code>flagged</code> field.
     *
     * @param flagged New value to set.
     */
    public void setFlagged(boolean flagged)
    {
        this.flagged = flagged;
    }

    /**
     * Class constructor.
     *
     * @param date Date of the update.
     * @param endDate End date of the update.
     * @param type Type of the update.
     */
    public GraphUpdate (Date date, Date endDate, int type)
    {
        super();

        this.date = date;
        this.endDate = endDate;
        this.type = type;
    }

    /**
     * Returns the date to use for data series update: <code>endDate</code> for
     * {@link #TYPE_POINT} updates, <code>date</code> otherwise.
     *
     * @return Date to use for data series update.
     */
    public Date getEffectiveDate()
    {
        // Point updates are placed at the end of their interval.
        if (!BaseGraphUpdater.debugMode && this.type == TYPE_POINT) {
            return this.endDate;
        }

        return this.date;
    }

    /**
     * Class constructor.
     *
     * @param date Date of the update.
     * @param endDate End date of the update.
     * @param type Type of the update.
     * @param index Index of the update.
     */
    public GraphUpdate (Date date, Date endDate, int type, int index)
    {
        this(date, endDate, type);
        this.index = index;
    }

    /**
     * Returns string representation of this point.
     *
     * @return String representation of this point.
     */
    @Override
    public String toString()
    {
        return "GraphUpdate[" + this.type + " @ " + this.date + "-" + this.endDate + "]";
    }
}
