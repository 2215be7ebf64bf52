package belvalio;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

/**
 * A section of the settings that edits column layouts: the saved layouts of its layout types, in
 * order (the settings' layouts keep them; one never saved is created and stored on first use).
 */
public class LayoutSection {
    private final TradingLayoutType[] m_layoutTypes;

    public LayoutSection(TradingLayoutType[] layoutTypes) {
        m_layoutTypes = layoutTypes;
    }

    public Layout layout() {
        return m_layoutTypes[0].getLayout();
    }

    public Layout primaryLayout() {
        return m_layoutTypes[0].getLayout();
    }

    public Layout secondaryLayout() {
        return m_layoutTypes[1].getLayout();
    }

    public Layout tertiaryLayout() {
        return m_layoutTypes[2].getLayout();
    }
}
