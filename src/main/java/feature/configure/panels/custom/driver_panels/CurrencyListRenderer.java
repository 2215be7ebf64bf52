/*
 * Renders every list entry with one shared checkbox. The checkbox is colored by selection,
 * bordered by whether the entry is "ALL", and labeled with the parsed value's display name.
 */
package feature.configure.panels.custom.driver_panels;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import jfix.FixValue;

import veldaren.ListBorders;

import jutils.CommonUtils;

class CurrencyListRenderer extends JCheckBox implements ListCellRenderer {

    CurrencyListRenderer(FundamentalsEditor editor) {
        owner = editor;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
        if(selected) {
            setForeground(list.getSelectionForeground());
            setBackground(list.getSelectionBackground());
        } else {
            setForeground(list.getForeground());
            setBackground(list.getBackground());
        }
        // "ALL" gets ALL_BORDER and any other value gets ITEM_BORDER.
        if(!CommonUtils.equal("ALL", value))
            setBorder(ListBorders.ITEM_BORDER);
        else
            setBorder(ListBorders.ALL_BORDER);
        FixValue parsed = FixValue.parse(value.toString(), false);
        String text;
        // Values that cannot be parsed are shown as they are
        if(FixValue.NONE.equals(parsed))
            text = value.toString();
        else
            text = parsed.displayName();
        setText(text);
        // The check mark follows list selection, so when index 2 is selected, entry 2 is drawn
        // ticked.
        setSelected(list.isSelectedIndex(index));
        return this;
    }

    final FundamentalsEditor owner;
}
