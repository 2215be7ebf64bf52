/*
 * Checks parsing and committing of date fields: a DateField that takes a date-time pattern or a
 * time-only pattern, and an ExpiryDateField that commits empty text as its keyword.
 */
package feature.date;

import static org.junit.jupiter.api.Assertions.*;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import trader.order.entry.ExpiryDateField;

class DateFieldTest {

    @Test
    void textInTheDateOrTheTimeFormatParses() throws ParseException {
        DateField field = new DateField(null, null, "yyyyMMdd HH:mm", "HH:mm");
        // The format's zone is set to the same default zone Calendar.getInstance uses, so the hour
        // read back is the one typed, 9 for 09:30.
        field.getFormat().setTimeZone(TimeZone.getDefault());

        Calendar c = Calendar.getInstance();
        c.setTime((Date) field.parseValue("20240102 09:30"));
        assertEquals(2024, c.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, c.get(Calendar.MONTH));
        assertEquals(9, c.get(Calendar.HOUR_OF_DAY));

        c.setTime((Date) field.parseValue("14:05"));
        Calendar today = Calendar.getInstance();
        // A time given alone is completed with today's date, so its day of year matches the
        // current one.
        assertEquals(today.get(Calendar.DAY_OF_YEAR), c.get(Calendar.DAY_OF_YEAR), "a time alone means today");
        assertEquals(14, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, c.get(Calendar.MINUTE));

        // Trailing text after a full match makes parseValue return null rather than a partial
        // date.
        assertNull(field.parseValue("20240102 09:30 extra"));
        assertNull(field.parseValue("14:05 extra"));
        assertNull(field.parseValue("soon"));

        field.setText("20240305 10:00");
        field.commitText();
        assertEquals(2024, field.getCalendar().get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, field.getCalendar().get(Calendar.MONTH));

        field.setText("garbage");
        // commitText throws when neither pattern takes the text, and the calendar keeps the March
        // date committed before.
        assertThrows(ParseException.class, field::commitText);
        assertEquals(Calendar.MARCH, field.getCalendar().get(Calendar.MONTH), "a failed commit keeps the date");
    }

    @Test
    void expiryFieldCommitsItsKeywordAsNow() {
        ExpiryDateField field = new ExpiryDateField("Now");
        // One second of slack keeps the check true when the clock's reading is coarse.
        long before = System.currentTimeMillis() - 1000;
        field.setText("");
        // Deactivating with empty text commits the keyword: the field shows Now, its time is
        // current, and it has no custom value.
        field.onDeactivate();
        assertEquals("Now", field.getText());
        assertTrue(field.getCalendar().getTimeInMillis() >= before);
        assertFalse(field.hasCustomValue());
    }
}
