/*
 * Keeps a static registry of themes by name and the one currently selected. Each registered theme
 * is a ClassicTheme, a DefaultMetalTheme that also implements Theme by mapping each role onto a
 * Metal colour or font. The static block registers the only one, under "classic", and selects it.
 * setTheme changes the selection that defaultTheme returns, falling back to classic for any
 * unregistered name, while getTheme looks a theme up without selecting it.
 */
package obtator.veldaren.plaf;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;

import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalTheme;

import obtator.jutils.AppLog;

/**
 * The themes by name and the one in use. Each theme is a Metal theme whose colors also answer the
 * Theme questions. An unknown name selects the classic theme.
 */
public class Themes
{
    private static final String CLASSIC = "classic";
    /**
     * A raw map from name to ClassicTheme; setTheme casts its values to that type.
     */
    private static final HashMap themes = new HashMap();
    private static ClassicTheme current;

    /**
     * Runs when the class loads, so current is never null and the classic fallback used by
     * setTheme and getTheme is always present.
     */
    static
    {
        current = new ClassicTheme();
        themes.put( CLASSIC, current );
    }

    private Themes()
    {
    }

    public static void setTheme( String name )
    {
        // A null name finds nothing either, since no null key is ever put, so it also selects
        // classic.
        ClassicTheme theme = (ClassicTheme) themes.get( name );
        if ( theme == null )
        {
            AppLog.info( "Unknown theme " + name + ", using " + CLASSIC );
            theme = (ClassicTheme) themes.get( CLASSIC );
        }
        current = theme;
    }

    /**
     * Uses the same fallback as setTheme, but neither logs nor changes the current theme.
     */
    public static MetalTheme getTheme( String name )
    {
        MetalTheme theme = (MetalTheme) themes.get( name );
        return theme != null ? theme : (MetalTheme) themes.get( CLASSIC );
    }

    /**
     * The theme chosen by setTheme, classic until then.
     */
    public static Theme defaultTheme()
    {
        return current;
    }

    /**
     * The Metal default colors and fonts.
     */
    static class ClassicTheme extends DefaultMetalTheme implements Theme
    {
        public String getName()
        {
            return CLASSIC;
        }

        /**
         * Several roles share one Metal colour: darkest, contrast and outline all return the
         * control dark shadow, and background, disabledBackground and editDisabledBackground all
         * return the control colour.
         */
        public Color foreground() { return getControlTextColor(); }

        public Color background() { return getControl(); }

        public Color selectionForeground() { return getHighlightedTextColor(); }

        public Color selectionBackground() { return getTextHighlightColor(); }

        public Color inactiveForeground() { return getInactiveControlTextColor(); }

        public Color inactiveBackground() { return getWindowTitleInactiveBackground(); }

        public Color disabledForeground() { return getInactiveSystemTextColor(); }

        public Color disabledBackground() { return getControl(); }

        public Color editForeground() { return getUserTextColor(); }

        public Color editBackground() { return getWindowBackground(); }

        public Color editDisabledForeground() { return getInactiveSystemTextColor(); }

        public Color editDisabledBackground() { return getControl(); }

        public Color lightest() { return getWhite(); }

        public Color lighter() { return getControlHighlight(); }

        public Color darker() { return getControlShadow(); }

        public Color darkest() { return getControlDarkShadow(); }

        public Color veryContrast() { return getBlack(); }

        public Color contrast() { return getControlDarkShadow(); }

        public Color inverseContrast() { return getControlHighlight(); }

        public Color inverseVeryContrast() { return getWhite(); }

        public Color outline() { return getControlDarkShadow(); }

        public Color focus() { return getFocusColor(); }

        public Color error() { return Color.RED; }

        public Color warning() { return Color.ORANGE; }

        public Color highlight() { return getPrimaryControlHighlight(); }

        public Color shadow() { return getControlShadow(); }

        public Font primaryFont() { return getControlTextFont(); }

        public Font secondaryFont() { return getUserTextFont(); }

        public Font tertiaryFont() { return getSubTextFont(); }

        public boolean isCompact() { return false; }
    }
}
