package veldaren.plaf;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * A border with a title: SECTION draws one line along the top under the title, the other styles
 * the etched frame.
 */
public class LabelBorder extends TitledBorder
{
    public LabelBorder(String title, BorderStyles style)
    {
        super(lineOf(style), title);
    }

    private static Border lineOf(BorderStyles style)
    {
        if (style == BorderStyles.SECTION)
        {
            Color line = UIManager.getColor("controlShadow");
            return BorderFactory.createMatteBorder(1, 0, 0, 0, line != null ? line : Color.GRAY);
        }
        return BorderFactory.createEtchedBorder();
    }
}
