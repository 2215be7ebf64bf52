/*
 * Ex-date column, which reads and writes the dividend's expiry and refuses an empty value.
 */
package feature.dividends.column;

import feature.dividends.DividendPaymentData;

import jclient.AppContext;

import optionmodel.Expiry;

import trader.common.TraderException;
import trader.common.tag.TagConstants;

public class DividendsExDateColumn extends DividendsBaseDateColumn {

	@Override
	protected String formatValue(DividendPaymentData dividend) {
		// With compareCount zero, a missing ex-date shows as empty text.
		boolean bypass = compareCount != 0;
		Expiry date = dividend.getExpiry();
		if ( !bypass) {
			if (date == null) {
				return "";
				}
			date = dividend.getExpiry();
		}
		return date.format();
	}

	protected void setDate(DividendPaymentData dividend, Expiry date) {
		dividend.setExpiry(date);
	}

	protected void validateDate(DividendPaymentData dividend, Expiry date) throws TraderException {
		// Clearing the cell throws EX_DATE_REQUIRED, so the base class shows the message and keeps
		// the old ex-date.
		if( date == null) {
			throw new TraderException(TagConstants.EX_DATE_REQUIRED, AppContext.getMainFrame());
			}
	}

	public String getHeaderText() {
		return TagConstants.EX_DATE.getText();
	}
}
