package feature.company.fundamentals.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statement data: per date and entry type a set of columns, the layout of lines per entry type and
 * a value per line, date type and column.
 */
public class FundamentalsData {
	private final String title;
	private final Layout layout;
	private final Map columns = new HashMap();
	private final Map values = new HashMap();

	public FundamentalsData(String title, Layout layout) {
		this.title = title;
		this.layout = layout;
	}

	public String getTitle() {
		return title;
	}

	public Layout getLayout() {
		return layout;
	}

	public void setColumns(DateType dateType, EntryType entryType, ColumnSet set) {
		columns.put(columnKey(dateType, entryType), set);
	}

	/** The columns for the date and entry type, or null when there are none. */
	public ColumnSet getColumns(DateType dateType, EntryType entryType) {
		return (ColumnSet) columns.get(columnKey(dateType, entryType));
	}

	public void setValue(LineItem item, DateType dateType, int column, CellValue value) {
		values.put(valueKey(item, dateType, column), value);
	}

	/** The value of the line in the column, or null when the cell is empty. */
	public CellValue getValue(LineItem item, DateType dateType, int column) {
		return (CellValue) values.get(valueKey(item, dateType, column));
	}

	private static String columnKey(DateType dateType, EntryType entryType) {
		return dateType + "|" + entryType;
	}

	private static String valueKey(LineItem item, DateType dateType, int column) {
		return item.getTag() + "|" + dateType + "|" + column;
	}

	/** The lines shown for each entry type, in order. */
	public static class Layout {
		private final Map lines = new HashMap();

		public void addLine(EntryType entryType, LineItem item) {
			List list = (List) lines.get(entryType.toString());
			if (list == null) {
				list = new ArrayList();
				lines.put(entryType.toString(), list);
			}
			list.add(item);
		}

		public List getLines(EntryType entryType) {
			List list = (List) lines.get(entryType.toString());
			return list == null ? new ArrayList() : list;
		}
	}
}
