package obtator.veldaren.plaf;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The colours of one themed element. Each colour is the look and feel's value under the
 * element's prefix ("ToolBarButton.background"), else the look and feel's general colour of that
 * role.
 */
public class ThemePalette
{
    private final String prefix;

    public ThemePalette(String prefix)
    {
        this.prefix = prefix;
    }

    private Color lookup(String key, String fallbackKey)
    {
        Color c = UIManager.getColor(prefix + "." + key);
        if (c == null)
            c = UIManager.getColor(fallbackKey);
        return c;
    }

    public Color getBackground()
    {
        return lookup("background", "control");
    }

    public Color getForeground()
    {
        return lookup("foreground", "controlText");
    }

    public Color getDisabledForeground()
    {
        return lookup("disabledForeground", "textInactiveText");
    }

    public Color getDisabledBackground()
    {
        return lookup("disabledBackground", "control");
    }

    public Color getHighlightBackground()
    {
        return lookup("highlightBackground", "textHighlight");
    }

    public Color getHighlightForeground()
    {
        return lookup("highlightForeground", "textHighlightText");
    }

    public Color getControlBackground()
    {
        return lookup("controlBackground", "window");
    }

    public Color getBorderColor()
    {
        return lookup("borderColor", "controlShadow");
    }

    /**
     * A colour made for a light background, fitted to this palette: on a dark background its
     * brightness is turned over (light becomes dark), on a light one it stays; null stays null.
     */
    public Color adjust(Color color)
    {
        Color background = getBackground();
        if (color == null || background == null)
            return color;
        float[] bg = Color.RGBtoHSB(background.getRed(), background.getGreen(), background.getBlue(), null);
        if (bg[2] >= 0.5f)
            return color;
        float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
        Color adjusted = Color.getHSBColor(hsb[0], hsb[1], 1f - hsb[2]);
        return new Color(adjusted.getRed(), adjusted.getGreen(), adjusted.getBlue(), color.getAlpha());
    }
}
