/*
 * Date field that accepts an optional keyword in place of a date. Parsing the keyword yields the
 * current time, and an empty field is replaced by the keyword on commit and on deactivation.
 * formatValue keeps the keyword text on screen. The defaultApplied flag links the two steps:
 * onDeactivate sets it, so the next formatValue call returns null instead of the keyword, and
 * formatValue then clears it again.
 */
package trader.order.entry;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

import feature.date.DateField;
import feature.date.DateFormatContext;
import feature.selector.FeatureRule;

import jutils.StringUtils;

public class ExpiryDateField extends DateField {

		private boolean defaultApplied = false;
		private final String keyword;
		
		public String getKeyword() {
			return keyword;
		}
		
		public ExpiryDateField(String keyword) {
			this(keyword, null, "yyyyMMdd HH:mm:ss zzzz", "HH:mm:ss zzzz");
		}
		
		public ExpiryDateField(String keyword, FeatureRule visibility, String dateFormat, String timeFormat) {
			super(null, visibility, dateFormat, timeFormat);
			this.keyword = keyword;
		}
		
		@Override
		protected Object parseValue(String text) {
			// The keyword matches case-insensitively and only when it has text; the format's time
			// zone is reset to the local default before the current instant is returned.
			if(StringUtils.hasText(keyword) && text.equalsIgnoreCase(keyword)) {
				getFormat().setTimeZone(TimeZone.getDefault());
				return new Date();
			}
			return super.parseValue(text);
		}
		
		@Override
		protected void commitText() throws ParseException {
			if(getField().getText().trim().isEmpty())
				setText(getKeyword());
			
			super.commitText();
		}
		
		@Override
		public void onDeactivate() {
			if(getText().trim().isEmpty())
				setText(getKeyword());
			defaultApplied = true;
			super.onDeactivate();
		}
		
		@Override
		protected StringBuffer formatValue(Date value, DateFormatContext context) {
			if(context.getField().getText().equalsIgnoreCase(getKeyword())) {
				if(!defaultApplied)
					return new StringBuffer(getKeyword());
			}
			defaultApplied = false;
			return null;
		}
		
		// True when the text is something other than the keyword
		public boolean hasCustomValue() {
			// The comparison is case-sensitive, unlike the checks in parseValue and formatValue,
			// so a differently cased keyword such as lower case still counts as custom.
			return !getKeyword().equals(getText());
		}
	}
