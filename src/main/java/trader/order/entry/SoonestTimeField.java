/*
 * Time field whose special text "Soonest" stands for the current time. The text parses to a new
 * Date, and blank input on a key action or on commit is replaced by it. formatValue keeps showing
 * it unless soonestSelected is set. onDeactivate sets that flag, and prepareEdit sets it while
 * swapping "Soonest" for the formatted current time. formatValue clears the flag after one use.
 */
package trader.order.entry;

import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JFormattedTextField;

import feature.date.DateFormatContext;
import feature.date.TimeField;

import jutils.StringUtils;

public class SoonestTimeField extends TimeField {

		private boolean soonestSelected = false;
		
		public SoonestTimeField() {
			super("HH:mm zzzz");
		}
		
		@Override
		protected String getKeyword() {
			return "Soonest";
		}
		
		@Override
		protected Object parseValue(String text) {
			if(text.equalsIgnoreCase("Soonest")) {
				getFormat().setTimeZone(TimeZone.getDefault());
				return new Date();
			}
			return super.parseValue(text);
		}
		
		@Override
		protected void onKeyAction(KeyEvent e, JFormattedTextField field, String text) {
			if(StringUtils.isBlank(text)) {
				field.setText("Soonest");
				return;
			}
			// Keyword text is left as typed and skips the parent's key handling.
			if(text.equalsIgnoreCase("Soonest"))
				return;
			super.onKeyAction(e, field, text);
		}
		
		@Override
		protected void commitText() throws ParseException {
			if(getField().getText().trim().isEmpty())
				setText("Soonest");
			super.commitText();
		}
		
		@Override
		public void onDeactivate() {
			soonestSelected = true;
			super.onDeactivate();
		}
		
		@Override
		protected StringBuffer formatValue(Date value, DateFormatContext context) {
			String text = getField().getText();
			if(text.equalsIgnoreCase("Soonest")) {
				if(!soonestSelected)
					return new StringBuffer("Soonest");
			}
			soonestSelected = false;
			return null;
		}
		
		@Override
		protected boolean allowsEmpty() {
			// Empty text is not allowed; blank input is replaced with the keyword on key action
			// and on commit.
			return false;
		}
		
		@Override
		protected boolean isValidText(StringBuffer text) {
			// Only the exact, case-sensitive keyword is rejected; other casings such as "soonest"
			// pass this check.
			return !text.toString().equals("Soonest");
		}
		
		@Override
		protected void prepareEdit(JFormattedTextField field) {
			soonestSelected = true;
			if(field.getText().equalsIgnoreCase("Soonest")) {
				try {
					// Replaces the keyword with the formatter's text for now, for example "14:05"
					// followed by the zone name, so editing starts from a real time; a
					// ParseException is only logged.
					field.setText(field.getFormatter().valueToString(new Date()));
				} catch(ParseException x) {
					StringUtils.logException(x);
				}
			}
			soonestSelected = false;
		}
	}
