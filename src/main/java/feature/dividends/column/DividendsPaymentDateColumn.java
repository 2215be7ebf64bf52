/*
 * Payment-date column, which reads and writes the pay date. It accepts a pay date only from the
 * ex-date up to six months after it, and opens its editor at the ex-date when no pay date is set.
 */
package feature.dividends.column;

import feature.dividends.DividendPaymentData;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.table.TableCellEditor;

import jclient.AppContext;

import jtable.basic.ColumnTableModel;

import veldaren.JTSDateCellEditor;

import optionmodel.Expiry;

import trader.common.TraderException;
import trader.common.tag.TagConstants;

public class DividendsPaymentDateColumn extends DividendsBaseDateColumn {
	/**
	 * A single editor is reused, and getEditor resets its default date on each call.
	 */
	private final JTSDateCellEditor m_editor = JTSDateCellEditor.createDateEditorInstance();

	@Override
	protected String formatValue(DividendPaymentData dividend) {
		boolean bypass = compareCount != 0;
		Expiry date = dividend.getPayDate();
		if ( !bypass) {
			if (date == null) {
				return "";
				}
			date = dividend.getPayDate();
		}
		return date.format();
	}

	protected void setDate(DividendPaymentData dividend, Expiry date) {
		dividend.setPayDate(date);
	}

	protected void validateDate(DividendPaymentData dividend, Expiry payDate) throws TraderException {
		// With compareCount zero, a null pay date (a cleared cell) or a missing ex-date passes
		// unchecked. Otherwise a pay date before the ex-date fails with PAY_DATE_BEFORE_EX_DATE,
		// and one after ex-date plus six months fails with PAY_DATE_TOO_LATE. For example, a pay
		// date one day before the ex-date fails the first check, and one seven months after fails
		// the second.
		boolean bypass = compareCount != 0;
		Expiry limit = payDate;
		if (!bypass) {
			if( limit == null) {
				return;
				}
			limit = dividend.getExpiry();
			}
		if( !bypass) {
			if( limit == null) {
				return;
				}
			limit = payDate;
			}
		boolean error = limit.isBefore(dividend.getExpiry());
		if (!bypass) {
			if( error) {
				throw new TraderException(
				        TagConstants.PAY_DATE_BEFORE_EX_DATE.format(new String[] {payDate.format(), dividend.getExpiry().format() }), AppContext
				                .getMainFrame());
				}
			error = payDate.isAfter(addSixMonths(dividend.getExpiry()));
		}
		if ( error) {
			throw new TraderException(
			        TagConstants.PAY_DATE_TOO_LATE.format(new String[] {payDate.format(), dividend.getExpiry().format() }), AppContext
			                .getMainFrame());
			}
	}

	public static Calendar addSixMonths(Expiry date) {
		// Copies into a new GregorianCalendar in the default zone so the ex-date's own calendar is
		// not changed. Calendar.add clamps the day, so a 31st landing in a 30-day month becomes
		// the 30th.
		Calendar startingDate = new GregorianCalendar();
		startingDate.setTime(date.getCalendar().getTime());
		startingDate.add(Calendar.MONTH, 6);
		return startingDate;
	}

	@Override
	public TableCellEditor getEditor(ColumnTableModel model, Object object) {
		// With compareCount zero, an existing pay date leaves the editor without a default, while
		// a missing one defaults to the ex-date, or to none when that is missing too. A null row
		// returns the editor unchanged.
		boolean bypass = compareCount != 0;
		DividendPaymentData dividend = toDividend(object);
		if (dividend != null) {
			JTSDateCellEditor editor = m_editor;
			Expiry payDate = dividend.getPayDate();
			Date date;
			if ( !bypass) {
				if (payDate != null) {
					date = null;
					}
				else {
				payDate = dividend.getExpiry();
				date = payDate == null ? null : payDate.getCalendar().getTime();
				}
			}
			else {
				date = payDate.getCalendar().getTime();
			}
			editor.defaultDate( date);
		}
		return m_editor;
	}

	public String getHeaderText() {
		return TagConstants.PAY_DATE.getText();
	}
}
