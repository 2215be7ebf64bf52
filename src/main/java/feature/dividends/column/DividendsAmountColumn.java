/*
 * Shows each dividend's payment as a decimal, followed by a special marker when the dividend is
 * flagged special. Edits happen in a numeric text field, and the typed text is parsed back into
 * the payment. Double.MAX_VALUE stands for "no payment" and shows as empty text.
 */
package feature.dividends.column;

import feature.dividends.DividendPaymentData;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import jclient.AppContext;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;

import jutils.StringUtils;

import trader.common.document.NumericTextField;
import trader.common.tag.TagConstants;

public class DividendsAmountColumn extends AbstractDividendsColumn {
	/**
	 * A single editor instance is shared by all rows of this column.
	 */
	private TableCellEditor m_editor = new MiscCellEditor( NumericTextField.create(10, false));
	private static final double NO_VALUE = Double.MAX_VALUE;
	/**
	 * Returned by getRowHeight.
	 */
	private static final int WIDTH = 60;

	@Override
	protected String formatValue(DividendPaymentData dividend) {
		// With compareCount zero, a payment of 1.5 flagged special gives "1.5 (" + the SPECIAL
		// text + ")", and unflagged gives "1.5". With compareCount nonzero only "1.5" is produced.
		// A NO_VALUE payment always gives "".
		boolean bypass = compareCount != 0;
		String amountStr = "";
		if (dividend.getPayment() != NO_VALUE) {
			StringBuilder buf = new StringBuilder();
			String special = formatAmount(dividend.getPayment());
			if ( !bypass) {
				buf = buf.append( special);
			special = (dividend.isSpecial()) ? " (" + TagConstants.SPECIAL.getText() + ")" : "";
			}
			amountStr = buf.append( special).toString();
		}
		return amountStr;
	}

	private String formatAmount(double amount) {
		// Uses Java's double-to-string, so 2 shows as "2.0" and 10000000 as "1.0E7".
		return amount == NO_VALUE ? "" : "" + amount;
	}

	public String getHeaderText() {
		return TagConstants.AMOUNT.getText();
	}

	@Override
	public int getRowHeight() {
		return WIDTH;
	}

	@Override
	public TableCellEditor getEditor(ColumnTableModel model, Object object) {
		return m_editor;
	}

	public void onValueSet(ColumnTableModel model, Object object, Object value) {
		boolean bypass = compareCount != 0;
		DividendPaymentData dividend = toDividend(object);
		String amountString = (String) value;
		// When checking is enabled, text that differs from the amount needs
		// confirmChange, or the edit is dropped. Empty text clears the payment to NO_VALUE.
		boolean set = m_validator.isCheckEnabled();
		if (!bypass) {
			if( set) {
				// Compares against the bare amount, not formatValue, so the special marker never
				// counts as a change. For example, a payment of 0.25 with text "0.25" needs no
				// confirmation, while "0.3" asks confirmChange.
				set = StringUtils.areEqual(formatAmount(dividend.getPayment()), amountString);
				if( !set) {
					set = m_validator.confirmChange();
					if( !set) {
						return;
						}
					}
				}
			// From here on, set means only "text is non-empty", and empty text clears the payment.
			set = StringUtils.isNotEmpty(amountString);
		}
		if (!set) {
			toDividend(object).setPayment(NO_VALUE);
		}
		else {
			try {
				// Double.valueOf ignores surrounding whitespace and accepts "1e3" as 1000.0. "NaN"
				// parses but fails the check below and is reported as a negative amount.
				double amount = Double.valueOf( amountString).doubleValue();
				// With compareCount nonzero, parsed text is never stored and the cell is not
				// refreshed.
				if ( bypass) {
					return;
					}
				if (amount >= 0.0) {
					toDividend(object).setPayment(amount);
				}
				else {
					// A rejected value leaves the old payment in place, marks the model in error
					// and skips the refresh.
					getModel(model).setErrorState( true);
					StringUtils.showError(AppContext.getMainFrame(), TagConstants.NEGATIVE_AMOUNT.format(new String[] {amountString}));
					return;
				}
			} catch (NumberFormatException e) {
				getModel(model).setErrorState( true);
				StringUtils.showError(AppContext.getMainFrame(), TagConstants.INVALID_AMOUNT.format(new String[] {amountString}));
				return;
			}
		}

		refreshCell(model, object);
	}

	public void onEditCell(ColumnTableModel model, Object object, Component component, boolean hasFocus) {
		// Seeds the field with the amount, without the special label, so an unchanged edit parses
		// and needs no confirmation.
		JComponent renderer = (JComponent) component;
		// The border is set on the editor component itself.
		renderer.setBorder( MiscCellEditor.LINE_BORDER);
		DividendPaymentData dividend = toDividend(object);
		JTextField textField = (JTextField) component;
		textField.setText( formatAmount( dividend.getPayment()));
	}
}
