/*
 * Marks a toolbar item as a separator and builds its component as a ToolbarSeparator on each of
 * the three creation paths the toolbar may take.
 */
package jtoolbar;

import java.awt.Component;
import java.awt.Font;

import trader.common.IconSize;
import trader.common.IconStyle;
import trader.tab.ClickTraderWindow;

/**
 * The item that stands for a separator between consecutive toolbar items; the toolbar shows it as
 * a ToolbarSeparator of the icon height.
 */
public class SeparatorItem extends ToolbarItem {
    private static final long serialVersionUID = 1L;

    public static SeparatorItem create() {
        return new SeparatorItem();
    }

    public SeparatorItem() {
    }

    @Override
    public boolean isSeparator() {
        return true;
    }

    @Override
    public String getTypeName() {
        return "SeparatorItem";
    }

    @Override
    Component createComponent(ClickTraderWindow window, IconStyle style) {
        // The height comes from the style only when the style is an IconSize; any other style
        // falls back to SMALL.
        return new ToolbarSeparator(this, style instanceof IconSize ? (IconSize) style : IconSize.SMALL);
    }

    @Override
    Component createFontComponent(ClickTraderWindow window, Font font) {
        // The font plays no part, so this path always gives the small size.
        return new ToolbarSeparator(this, IconSize.SMALL);
    }

    @Override
    Component createStyledComponent(ClickTraderWindow parent, Font font, IconStyle iconStyle) {
        return createComponent(parent, iconStyle);
    }
}
