package feature.date;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

import feature.selector.FeatureRule;

import jclient.AppContext;

/**
 * A text field holding a date and time in the given format. Text in the time format alone means
 * that time today (a field whose two formats are the same holds times only). Subclasses hook into parsing, formatting, committing and editing.
 */
public class DateField {
    private final FeatureRule visibility;
    private final SimpleDateFormat format;
    private final SimpleDateFormat timeFormat;
    private final boolean timeOnly;
    private final JFormattedTextField field;
    private final DateFormatContext context;
    private Calendar calendar = Calendar.getInstance();

    /** The initial value may be a Date or a Calendar; null leaves the field empty. */
    public DateField(Object value, FeatureRule visibility, String dateFormat, String timeFormat) {
        this.visibility = visibility;
        this.format = new SimpleDateFormat(dateFormat);
        this.timeFormat = new SimpleDateFormat(timeFormat);
        this.timeOnly = dateFormat.equals(timeFormat);
        this.field = new JFormattedTextField(new Formatter());
        this.context = new DateFormatContext(field);
        field.addFocusListener(new EditListener());
        field.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onKeyAction(e, field, field.getText());
            }
        });
        if (value instanceof Calendar) {
            setCalendar((Calendar) value);
        } else if (value instanceof Date) {
            setDate((Date) value);
        }
        if (visibility != null && AppContext.getInstance() != null) {
            field.setVisible(AppContext.getInstance().features().isEnabled(visibility));
        }
    }

    public FeatureRule getVisibility() {
        return visibility;
    }

    public SimpleDateFormat getFormat() {
        return format;
    }

    public JFormattedTextField getField() {
        return field;
    }

    public JFormattedTextField getTextField() {
        return field;
    }

    public JComponent getComponent() {
        return field;
    }

    public String getText() {
        return field.getText();
    }

    public void setText(String text) {
        field.setText(text);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        format.setTimeZone(calendar.getTimeZone());
        field.setValue(calendar.getTime());
    }

    public void setDate(Date date) {
        calendar.setTime(date);
        field.setValue(date);
    }

    public Date getDate() {
        return (Date) field.getValue();
    }

    /** The date the text stands for, or null when it is neither in the date nor the time format. */
    protected Object parseValue(String text) {
        ParsePosition pos = new ParsePosition(0);
        Date date = timeOnly ? null : format.parse(text, pos);
        if (date != null && pos.getIndex() == text.length()) {
            return date;
        }
        timeFormat.setTimeZone(format.getTimeZone());
        pos = new ParsePosition(0);
        Date time = timeFormat.parse(text, pos);
        if (time == null || pos.getIndex() != text.length()) return null;
        Calendar day = Calendar.getInstance(timeFormat.getTimeZone());
        Calendar t = Calendar.getInstance(timeFormat.getTimeZone());
        t.setTime(time);
        day.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
        day.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        day.set(Calendar.SECOND, t.get(Calendar.SECOND));
        day.set(Calendar.MILLISECOND, 0);
        format.setTimeZone(timeFormat.getTimeZone());
        return day.getTime();
    }

    /** The text shown for a value; null means the format's own text. */
    protected StringBuffer formatValue(Date value, DateFormatContext context) {
        return null;
    }

    protected boolean allowsEmpty() {
        return true;
    }

    protected boolean isValidText(StringBuffer text) {
        return true;
    }

    /** Called when the field gains the focus, before the user edits. */
    protected void prepareEdit(JFormattedTextField field) {
    }

    /** Enter commits the text; a text that does not parse is put back. */
    protected void onKeyAction(KeyEvent e, JFormattedTextField field, String text) {
        if (e.getKeyCode() != KeyEvent.VK_ENTER) return;
        try {
            commitText();
        } catch (ParseException ex) {
            field.setValue(field.getValue());
        }
    }

    /** Parses the text into the field's value and the calendar. */
    protected void commitText() throws ParseException {
        field.commitEdit();
        Date date = (Date) field.getValue();
        calendar.setTimeZone(format.getTimeZone());
        if (date != null) {
            calendar.setTime(date);
        }
    }

    /** Called when the field loses the focus: the text is committed, or put back when it does not parse. */
    public void onDeactivate() {
        try {
            commitText();
        } catch (ParseException ex) {
            field.setValue(field.getValue());
        }
    }

    private class Formatter extends JFormattedTextField.AbstractFormatter {
        public Object stringToValue(String text) throws ParseException {
            if (text == null || text.trim().length() == 0) {
                if (allowsEmpty()) return null;
                throw new ParseException("empty", 0);
            }
            if (!isValidText(new StringBuffer(text))) throw new ParseException(text, 0);
            Object value = parseValue(text.trim());
            if (value == null) throw new ParseException(text, 0);
            return value;
        }

        public String valueToString(Object value) {
            if (!(value instanceof Date)) return "";
            StringBuffer text = formatValue((Date) value, context);
            return text != null ? text.toString() : format.format((Date) value);
        }
    }

    private class EditListener implements FocusListener {
        public void focusGained(FocusEvent e) {
            prepareEdit(field);
        }

        public void focusLost(FocusEvent e) {
            onDeactivate();
        }
    }
}
