package feature.spread.chain;

import java.awt.Component;
import java.awt.Font;

import jclient.Contract2;
import jcolumn.Layout;

/**
 * Marks the spreads in a spread chain: in a layout of the spread chain type a spread's cell is
 * shown bold and every other row plain. The renderer is shared across rows, so both cases set the
 * font; in other layouts the cell is left as the column drew it.
 */
public class SpreadChainDecorator {
    /** The type name of the spread chain layout. */
    public static final String SPREAD_CHAIN_TYPE = "Spread Chain";

    public static void decorate(Layout layout, Contract2 contract, Component c) {
        if (layout == null || c == null || !SPREAD_CHAIN_TYPE.equals(layout.getType())) {
            return;
        }
        Font font = c.getFont();
        if (font == null) {
            return;
        }
        boolean spread = contract != null && (contract.isSpread() || contract.isCombo());
        int style = spread ? (font.getStyle() | Font.BOLD) : (font.getStyle() & ~Font.BOLD);
        if (style != font.getStyle()) {
            c.setFont(font.deriveFont(style));
        }
    }
}
