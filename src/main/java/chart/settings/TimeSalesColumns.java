/*
 * Defines eleven time-and-sales column descriptions, each pairing an index from 0 to 10 with a tag
 * key, plus alias names that point at the same objects. allColumns and groupColumns turn a column
 * array into an ArColumnFilter with one ColumnFilter per column. Each column is enabled unless it
 * is in the disabled-by-default list.
 */
package chart.settings;

import java.util.Arrays;
import java.util.Collection;

import trader.common.tag.TagConstants;

public class TimeSalesColumns {
	public static final int COLUMN_GROUP = 1;
	public static final ColumnDescription COLUMN_0 = new ColumnDescription(0, TagConstants.TIME_SALES_COLUMN_0.getKey());
	public static final ColumnDescription COLUMN_1 = new ColumnDescription(1, TagConstants.TIME_SALES_COLUMN_1.getKey());
	public static final ColumnDescription COLUMN_2 = new ColumnDescription(2, TagConstants.TIME_SALES_COLUMN_2.getKey());
	public static final ColumnDescription COLUMN_3 = new ColumnDescription(3, TagConstants.TIME_SALES_COLUMN_3.getKey());
	public static final ColumnDescription COLUMN_4 = new ColumnDescription(4, TagConstants.TIME_SALES_COLUMN_4.getKey());
	public static final ColumnDescription COLUMN_5 = new ColumnDescription(5, TagConstants.TIME_SALES_COLUMN_5.getKey());
	public static final ColumnDescription COLUMN_6 = new ColumnDescription(6, TagConstants.TIME_SALES_COLUMN_6.getKey());
	public static final ColumnDescription COLUMN_7 = new ColumnDescription(7, TagConstants.TIME_SALES_COLUMN_7.getKey());
	public static final ColumnDescription COLUMN_8 = new ColumnDescription(8, TagConstants.TIME_SALES_COLUMN_8.getKey());
	public static final ColumnDescription COLUMN_9 = new ColumnDescription(9, TagConstants.TIME_SALES_COLUMN_9.getKey());
	public static final ColumnDescription COLUMN_10 = new ColumnDescription(10, TagConstants.TIME_SALES_COLUMN_10.getKey());
	/**
	 * The named constants are aliases, not new instances: DATE == COLUMN_0, so identity lookups
	 * treat both names as one column.
	 */
	public static final ColumnDescription DATE = COLUMN_0;
	public static final ColumnDescription TIME = COLUMN_1;
	public static final ColumnDescription BID_SIZE = COLUMN_2;
	public static final ColumnDescription BID_PRICE = COLUMN_3;
	public static final ColumnDescription ASK_PRICE = COLUMN_4;
	public static final ColumnDescription ASK_SIZE = COLUMN_5;
	public static final ColumnDescription LAST_PRICE = COLUMN_6;
	public static final ColumnDescription LAST_SIZE = COLUMN_7;
	public static final ColumnDescription VOLUME = COLUMN_8;
	public static final ColumnDescription VWAP = COLUMN_9;
	public static final ColumnDescription MIDPOINT = COLUMN_10;

	/** The columns by the key their rows are sorted on */
	public static final ColumnDescription INDEX = DATE;
	/**
	 * These role names also reuse existing instances; COUNT, for example, is the same object as
	 * VOLUME and COLUMN_8.
	 */
	public static final ColumnDescription TIME_STAMP = TIME;
	public static final ColumnDescription POSITIVE_VALUE = LAST_PRICE;
	public static final ColumnDescription BID = BID_PRICE;
	public static final ColumnDescription ASK = ASK_PRICE;
	public static final ColumnDescription DOUBLE_VALUE = VWAP;
	public static final ColumnDescription COUNT = VOLUME;

	public static final ColumnDescription[] ALL_COLUMNS = new ColumnDescription[] {
			COLUMN_0, COLUMN_1, COLUMN_2, COLUMN_3, COLUMN_4, COLUMN_5,
			COLUMN_6, COLUMN_7, COLUMN_8, COLUMN_9, COLUMN_10
	};
	/**
	 * ALL is the same array object as ALL_COLUMNS, so writing an element through either name
	 * changes both.
	 */
	public static final ColumnDescription[] ALL = ALL_COLUMNS;

	/**
	 * The group holds indices 2 to 5: bid size, bid price, ask price and ask size.
	 */
	public static final ColumnDescription[] GROUP_COLUMNS = new ColumnDescription[] {
			COLUMN_2, COLUMN_3, COLUMN_4, COLUMN_5
	};
	/**
	 * Only COLUMN_9 and COLUMN_10 (VWAP and MIDPOINT) start disabled. contains relies on
	 * ColumnDescription.equals, which compares identity unless that class overrides it.
	 */
	private static final Collection DISABLED_BY_DEFAULT = Arrays.asList(
			new ColumnDescription[] { COLUMN_9, COLUMN_10 });

	public static ArColumnFilter allColumns() {
		return buildFilter(ALL_COLUMNS);
	}

	public static ArColumnFilter groupColumns() {
		return buildFilter(GROUP_COLUMNS);
	}

	private static ArColumnFilter buildFilter(final ColumnDescription[] columns) {
		ArColumnFilter filter = new ArColumnFilter();

		for (int i = 0; i < columns.length; i++) {
			ColumnDescription description = columns[i];
			// For example, allColumns yields eleven filters with the last two disabled, while
			// groupColumns yields four filters that are all enabled, since none of indices 2 to 5
			// is in the list.
			boolean enabled = !DISABLED_BY_DEFAULT.contains(description);
			filter.add(new ColumnFilter(description, enabled));
		}

		return filter;
	}

}
