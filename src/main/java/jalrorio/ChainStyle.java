package jalrorio;

import java.awt.Color;
import java.util.EnumMap;
import java.util.Map;

/** The colours of the option chain's styles, one for each style key. */
public class ChainStyle {
    private final Map<StyleKey, Color> colors = new EnumMap<StyleKey, Color>(StyleKey.class);

    /** The colour of the style; null when the chain style sets none for it. */
    public Color getColor(StyleKey key) {
        return colors.get(key);
    }
}
