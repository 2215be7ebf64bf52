/*
 * Exposes the current theme's colours and fonts through one shared, stateless object. The static
 * getters each return that single instance, and every instance method asks Themes.defaultTheme()
 * afresh, then either returns the theme's value or maps a page-facing name onto one of those theme
 * roles. Callers therefore never hold a stale theme. The public static booleans are plain shared
 * state that any class can read or write.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Font;

import javax.swing.plaf.metal.MetalTheme;

import obtator.veldaren.plaf.Theme;
import obtator.veldaren.plaf.ThemePalette;
import obtator.veldaren.plaf.Themes;

/**
 * The colours of the theme in use, under the names the pages read them by. Every accessor reads
 * the current theme, so a theme change shows at the next paint.
 */
public class Flags implements Theme
{
    /** Shared flags that the look and feel classes read and flip. */
    public static boolean flag;
    public static boolean toggled;
    public static boolean toggle;
    public static boolean disabled;

    /**
     * Holds no colours of its own, so one instance serves every caller across theme changes.
     */
    private static final Flags INSTANCE = new Flags();

    private Flags()
    {
    }

    /**
     * current, getInstance, instance, getCurrent and getTheme are interchangeable and all return
     * the same object.
     */
    public static Flags current()
    {
        return INSTANCE;
    }

    public static Flags getInstance()
    {
        return INSTANCE;
    }

    public static Flags instance()
    {
        return INSTANCE;
    }

    public static Flags getCurrent()
    {
        return INSTANCE;
    }

    public static Flags getTheme()
    {
        return INSTANCE;
    }

    /** Colours of a filled bar. */
    public static Flags primary()
    {
        // primary and secondary return the same object. Filled and empty colours come from
        // filledColor and emptyColor, not from which instance is held.
        return INSTANCE;
    }

    /** Colours of an empty bar. */
    public static Flags secondary()
    {
        return INSTANCE;
    }

    /**
     * The palette of a themed element, such as "Label".
     */
    public static ThemePalette getStyle(String name)
    {
        // Lookup is left to ThemeManager. Names it does not know give whatever it returns.
        return ThemeManager.getPalette(name);
    }

    public static String getThemeName()
    {
        Theme theme = Themes.defaultTheme();
        // Null when the default theme is not a MetalTheme, since only Metal themes carry a name
        // here.
        return theme instanceof MetalTheme ? ((MetalTheme) theme).getName() : null;
    }

    public static Color highlightColor()
    {
        return theme().highlight();
    }

    private static Theme theme()
    {
        // Looked up on every call rather than cached, which is what makes a theme switch visible
        // at the next paint.
        return Themes.defaultTheme();
    }

    // ------------------------------------------------------------ Theme

    public Color foreground() { return theme().foreground(); }
    /**
     * Each Theme method below forwards to the same role of the current default theme.
     */
    public Color background() { return theme().background(); }
    public Color selectionForeground() { return theme().selectionForeground(); }
    public Color selectionBackground() { return theme().selectionBackground(); }
    public Color inactiveForeground() { return theme().inactiveForeground(); }
    public Color inactiveBackground() { return theme().inactiveBackground(); }
    public Color disabledForeground() { return theme().disabledForeground(); }
    public Color disabledBackground() { return theme().disabledBackground(); }
    public Color editForeground() { return theme().editForeground(); }
    public Color editBackground() { return theme().editBackground(); }
    public Color editDisabledForeground() { return theme().editDisabledForeground(); }
    public Color editDisabledBackground() { return theme().editDisabledBackground(); }
    public Color lightest() { return theme().lightest(); }
    public Color lighter() { return theme().lighter(); }
    public Color darker() { return theme().darker(); }
    public Color darkest() { return theme().darkest(); }
    public Color veryContrast() { return theme().veryContrast(); }
    public Color contrast() { return theme().contrast(); }
    public Color inverseContrast() { return theme().inverseContrast(); }
    public Color inverseVeryContrast() { return theme().inverseVeryContrast(); }
    public Color outline() { return theme().outline(); }
    public Color focus() { return theme().focus(); }
    public Color error() { return theme().error(); }
    public Color warning() { return theme().warning(); }
    public Color highlight() { return theme().highlight(); }
    public Color shadow() { return theme().shadow(); }
    public Font primaryFont() { return theme().primaryFont(); }
    public Font secondaryFont() { return theme().secondaryFont(); }
    public Font tertiaryFont() { return theme().tertiaryFont(); }
    public boolean isCompact() { return theme().isCompact(); }

    // ------------------------------------------------------------ names the pages use

    public Color getBackground() { return background(); }
    public Color getBackgroundColor() { return background(); }
    public Color getPanelBackground() { return background(); }
    /**
     * defaultValue is one more name for the plain background.
     */
    public Color defaultValue() { return background(); }
    public Color getForeground() { return foreground(); }
    public Color getTextColor() { return foreground(); }
    public Color textColor() { return foreground(); }
    /** The shade over a top menu button's own background (PopupMenuWindow.adjustColor takes it as the transparent one): none. */
    public Color getColor() { return new Color(0, 0, 0, 0); }
    public Color getActiveForeground() { return foreground(); }
    public Color getSecondaryTextColor() { return inactiveForeground(); }
    public Color getInactiveForeground() { return inactiveForeground(); }
    /**
     * Header rows use the lighter shade to stand apart from the background.
     */
    public Color getHeaderBackground() { return lighter(); }
    /** Summary rows (totals over other rows) are set off like the header. */
    public Color getSummaryBackground() { return lighter(); }
    /**
     * Contract cells share the editable background.
     */
    public Color getContractBackground() { return editBackground(); }
    public Color getEditableForeground() { return editForeground(); }
    public Color getEditableBackground() { return editBackground(); }
    /**
     * Read-only cells take the theme's disabled edit colours, not its general disabled colours.
     */
    public Color getReadOnlyForeground() { return editDisabledForeground(); }
    public Color getReadOnlyBackground() { return editDisabledBackground(); }
    public Color getDisabledTextColor() { return disabledForeground(); }
    public Color getDisabledForeground() { return disabledForeground(); }
    public Color getDisabledBackground() { return disabledBackground(); }
    public Color getTreeLineColor() { return darker(); }
    /**
     * A filled bar uses the highlight colour and an empty one the lighter shade, as primary and
     * secondary describe.
     */
    public Color filledColor() { return highlight(); }
    public Color emptyColor() { return lighter(); }
    /**
     * Subtitles use the secondary font and titles the primary font.
     */
    public Font getSubtitleFont() { return secondaryFont(); }
    public Font getTitleFont() { return primaryFont(); }
}
