/*
 * A read-only table column that shows one field of a company event, chosen by the DATE, TIME or
 * TITLE code, and writes that text into the cell's JLabel when it renders. The header is the
 * translated key. Only the DATE column sorts, by start date.
 */
package feature.company;

import java.awt.Component;
import java.util.Comparator;
import java.util.Date;

import javax.swing.JLabel;

import feature.company.events.data.EventRecord;
import feature.company.events.data.EventView;

import jcolumn.sort.SortContext;
import jcolumn.sort.Sortable;

import jtable.basic.ColumnTableModel;
import jtable.basic.NonEditableColumn;

import ji18n.Language;

import jutils.StringUtils;

/**
 * A column of the company calendar's events: the event's date, time or title, as its view shows
 * them. The events are ordered by their date (DEFAULT), earliest first; an event without a date
 * comes last.
 */
public class CompanyEventColumn extends NonEditableColumn implements Sortable {
	public static final int DATE = 0;
	public static final int TIME = 1;
	public static final int TITLE = 2;

	public static final CompanyEventColumn DEFAULT = new CompanyEventColumn("Date", DATE);

	private final String key;
	private final int field;

	public CompanyEventColumn(String key, int field) {
		this.key = key;
		this.field = field;
	}

	public String getHeaderText() {
		return Language.get(key);
	}

	public String getText(EventRecord event) {
		EventView view = event.getView();
		// Any field value other than DATE or TIME falls through to the title. Only the time text
		// passes through StringUtils.toText.
		return field == DATE ? view.getDateText() : field == TIME ? StringUtils.toText(view.getTimeText()) : view.getTitle();
	}

	public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean isSelected, boolean isFocused) {
		if (row instanceof EventRecord && comp instanceof JLabel) {
			((JLabel) comp).setText(getText((EventRecord) row));
		}
	}

	public Comparator getComparator(SortContext context) {
		// Returning null gives the TIME and TITLE columns no comparator of their own.
		return field == DATE ? BY_DATE : null;
	}

	private static final Comparator BY_DATE = new Comparator() {
		public int compare(Object first, Object second) {
			Date one = ((EventRecord) first).getStartDate();
			Date two = ((EventRecord) second).getStartDate();
			if (one == null || two == null) {
				// Null dates sort last. A null first date against a set second returns 1, so the
				// dated event comes first; two nulls compare as equal.
				return one == two ? 0 : one == null ? 1 : -1;
			}
			return one.compareTo(two);
		}
	};
}
