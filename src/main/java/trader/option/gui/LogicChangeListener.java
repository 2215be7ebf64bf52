package trader.option.gui;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JList;

import jalrorio.ChainStyle;
import jalrorio.StyleKey;

import trader.common.tag.Tag;

/**
 * A button of the option chain's toolbar that picks values from a list. A click opens a
 * ListPickerDialog over the button's list; the picked values are shown as the button's text and
 * handed to the callback.
 */
public class LogicChangeListener extends JButton {
    private final String title;
    private final JList list = new JList();
    /** Told of each pick; ShowListDialogAction hands it to the picker. */
    private final ValuesCallback callback;

    public LogicChangeListener(Tag tag, ValuesCallback callback) {
        super(tag.getText());
        title = tag.getText();
        this.callback = callback;
        addActionListener(new ShowListDialogAction(this, callback));
    }

    /** The list the picker dialog shows. */
    public JList getList() {
        return list;
    }

    /** The values the list offers; the earlier pick is dropped. */
    public void setValues(Object[] values) {
        list.setListData(values == null ? new Object[0] : values);
        reset();
    }

    /** The text that shows the picked values: the button's title when none was picked. */
    public String toSelection(Object[] values) {
        if (values == null || values.length == 0) {
            return title;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(values[i]);
        }
        return text.toString();
    }

    public void setSelection(String selection) {
        setText(selection);
    }

    /** Clears the pick: the list has no selection and the button shows its title. */
    public void reset() {
        list.clearSelection();
        setText(title);
    }

    static String accessTitle(LogicChangeListener panel) {
        return panel.title;
    }

    /** The button shows its text in the chain style's colour of the key. */
    public void bindStyle(ChainStyle style, StyleKey key) {
        bindStyle(style, key, false);
    }

    /** As bindStyle(style, key), or, when asBackground is set, the colour fills the button behind its text. */
    public void bindStyle(ChainStyle style, StyleKey key, boolean asBackground) {
        Color color = style == null ? null : style.getColor(key);
        if (asBackground) {
            setBackground(color);
        } else {
            setForeground(color);
        }
    }
}
