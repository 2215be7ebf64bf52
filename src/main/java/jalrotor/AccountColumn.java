package jalrotor;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.NonEditableColumn;

/**
 * Base of the account window's columns: a header and tooltip from language keys, and cells drawn
 * as text with the alignment the column gives. Values converted to the base currency are drawn in
 * italics.
 */
public abstract class AccountColumn extends NonEditableColumn {
    private final String titleKey;
    private final String toolTipKey;

    /**
     * The default width (in characters) is the layout's business; no caller reads it here.
     */
    protected AccountColumn(String titleKey, String toolTipKey, int defaultWidth) {
        this.titleKey = titleKey;
        this.toolTipKey = toolTipKey;
    }

    public String getHeaderText() {
        return Language.get(titleKey);
    }

    public String getTooltip(ColumnTableModel table, Object row, MouseEvent event) {
        return toolTipKey == null ? null : Language.get(toolTipKey);
    }

    /**
     * Draws text in the cell's label with the given SwingConstants alignment.
     */
    protected void renderValue(int alignment, String text, Component c, boolean inBaseCurrency) {
        if (!(c instanceof JLabel)) {
            return;
        }
        JLabel label = (JLabel) c;
        label.setHorizontalAlignment(alignment);
        label.setText(text);
        Font font = label.getFont();
        if (font != null && font.isItalic() != inBaseCurrency) {
            label.setFont(font.deriveFont(inBaseCurrency ? font.getStyle() | Font.ITALIC : font.getStyle() & ~Font.ITALIC));
        }
    }
}
