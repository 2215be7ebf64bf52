package trader.order.confirm;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

/** How a what-if check came out: an error stops the order, a warning lets it go on. */
public class WhatIfResult {
    public static final WhatIfResult ERROR = new WhatIfResult("ERROR", new Color(0xFF, 0xD0, 0xD0), "OptionPane.errorIcon");
    public static final WhatIfResult WARNING = new WhatIfResult("WARNING", new Color(0xFF, 0xF4, 0xC0), "OptionPane.warningIcon");

    private final String name;
    private final Color color;
    private final String iconKey;

    protected WhatIfResult(String name, Color color, String iconKey) {
        this.name = name;
        this.color = color;
        this.iconKey = iconKey;
    }

    public String getName() {
        return name;
    }

    /** The background of the message box. */
    public Color color() {
        return color;
    }

    /** The icon the message box ends with. */
    public JComponent icon() {
        return new JLabel(UIManager.getIcon(iconKey));
    }

    @Override
    public String toString() {
        return name;
    }
}
