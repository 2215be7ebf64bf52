package veldaren.plaf;

import java.awt.Color;
import java.awt.Font;

import javax.swing.plaf.FontUIResource;

import obtator.veldaren.plaf.Theme;

/**
 * A copy of a theme whose colors are named and whose fonts are UI resources.
 */
public class ThemeColors implements Theme
{
    private final Color foreground;
    private final Color background;

    private final Color selectionForeground;
    private final Color selectionBackground;
    private final Color inactiveForeground;
    private final Color inactiveBackground;
    private final Color disabledForeground;
    private final Color disabledBackground;
    private final Color editForeground;
    private final Color editBackground;
    private final Color editDisabledForeground;
    private final Color editDisabledBackground;

    private final Color lightest;
    private final Color lighter;
    private final Color darker;
    private final Color darkest;

    private final Color veryContrast;
    private final Color contrast;
    private final Color inverseContrast;
    private final Color inverseVeryContrast;

    private final Color outline;
    private final Color focus;
    private final Color error;
    private final Color warning;
    private final Color highlight;
    private final Color shadow;

    private final Font primaryFont;
    private final Font secondaryFont;
    private final Font tertiaryFont;

    private final boolean compact;

    /**
     * Every accessor of the source theme is called exactly once, here. The getters below never
     * consult it again, so later changes to that theme are not seen. A null theme fails with a
     * NullPointerException on the first call.
     */
    public ThemeColors(final Theme colors)
    {
        // The second argument is the label given to each color. The labels are fixed strings in
        // this constructor, so renaming an accessor does not change its label unless it is edited
        // here too.
        this.foreground = new NamedColor(colors.foreground(), "fg");
        this.background = new NamedColor(colors.background(), "bg");

        this.selectionForeground = new NamedColor(colors.selectionForeground(), "sel.fg");
        this.selectionBackground = new NamedColor(colors.selectionBackground(), "sel.bg");
        this.inactiveForeground = new NamedColor(colors.inactiveForeground(), "inact.fg");
        this.inactiveBackground = new NamedColor(colors.inactiveBackground(), "inact.bg");
        this.disabledForeground = new NamedColor(colors.disabledForeground(), "dis.fg");
        this.disabledBackground = new NamedColor(colors.disabledBackground(), "dis.bg");
        this.editForeground = new NamedColor(colors.editForeground(), "edit.fg");
        this.editBackground = new NamedColor(colors.editBackground(), "edit.bg");
        this.editDisabledForeground = new NamedColor(colors.editDisabledForeground(), "edit.dis.fg");
        this.editDisabledBackground = new NamedColor(colors.editDisabledBackground(), "edit.dis.bg");

        this.lightest = new NamedColor(colors.lightest(), "lightest");
        this.lighter = new NamedColor(colors.lighter(), "lighter");
        this.darker = new NamedColor(colors.darker(), "darker");
        this.darkest = new NamedColor(colors.darkest(), "darkest");

        // The four contrast colors are stored independently. No check here makes the "opposite"
        // pairs described below actually contrast; they are whatever the source theme returned.
        this.veryContrast = new NamedColor(colors.veryContrast(), "veryContrast");
        this.contrast = new NamedColor(colors.contrast(), "contrast");
        this.inverseContrast = new NamedColor(colors.inverseContrast(), "inverseContrast");
        this.inverseVeryContrast = new NamedColor(colors.inverseVeryContrast(), "inverseVeryContrast");
        this.outline = new NamedColor(colors.outline(), "outline");
        this.focus = new NamedColor(colors.focus(), "focus");
        this.error = new NamedColor(colors.error(), "error");
        this.warning = new NamedColor(colors.warning(), "warning");
        this.highlight = new NamedColor(colors.highlight(), "highlight");
        this.shadow = new NamedColor(colors.shadow(), "shadow");

        // Swing look-and-feel code replaces a property only when it is null or a UIResource.
        // Wrapping the fonts lets a later theme install overwrite them, where a plain Font set on
        // a component would be kept.
        this.primaryFont = new FontUIResource(colors.primaryFont());
        this.secondaryFont = new FontUIResource(colors.secondaryFont());
        this.tertiaryFont = new FontUIResource(colors.tertiaryFont());
        // A primitive, so the flag is taken over as it stands.
        this.compact = colors.isCompact();
    }

    /**
     * Returns the default foreground color.
     *
     * @return the color of the foreground
     */
    @Override
    public Color foreground()
    {
        // Each getter returns the same instance built in the constructor on every call, not the
        // source theme's object.
        return foreground;
    }

    /**
     * Returns the default background color.
     *
     * @return the color of the background
     */
    @Override
    public Color background()
    {
        return background;
    }

    /**
     * Returns the foreground color applied to selected items.
     *
     * @return the color of the foreground
     */
    @Override
    public Color selectionForeground()
    {
        return selectionForeground;
    }

    /**
     * Returns the background color applied to selected items.
     *
     * @return the color of the background
     */
    @Override
    public Color selectionBackground()
    {
        return selectionBackground;
    }

    /**
     * Returns the foreground color applied to inactive items.
     *
     * @return the color of the foreground
     */
    @Override
    public Color inactiveForeground()
    {
        return inactiveForeground;
    }

    /**
     * Returns the background color applied to inactive items.
     *
     * @return the color of the background
     */
    @Override
    public Color inactiveBackground()
    {
        return inactiveBackground;
    }

    /**
     * Returns the foreground color applied to disabled items.
     *
     * @return the color of the foreground
     */
    @Override
    public Color disabledForeground()
    {
        return disabledForeground;
    }

    /**
     * Returns the background color applied to disabled items.
     *
     * @return the color of the background
     */
    @Override
    public Color disabledBackground()
    {
        return disabledBackground;
    }

    @Override
    public Color editForeground()
    {
        return editForeground;
    }

    @Override
    public Color editBackground()
    {
        return editBackground;
    }

    @Override
    public Color editDisabledForeground()
    {
        return editDisabledForeground;
    }

    @Override
    public Color editDisabledBackground()
    {
        return editDisabledBackground;
    }

    @Override
    public Color lightest()
    {
        return lightest;
    }

    @Override
    public Color lighter()
    {
        return lighter;
    }

    @Override
    public Color darker()
    {
        return darker;
    }

    @Override
    public Color darkest()
    {
        return darkest;
    }

    /**
     * Returns the very contrasting color, opposite of the very contrast inverse color.
     *
     * @return the very contrasting color.
     */
    @Override
    public Color veryContrast()
    {
        return veryContrast;
    }

    /**
     * Returns the contrasting color, opposite of contrast inverse.
     *
     * @return the contrasting color.
     */
    @Override
    public Color contrast()
    {
        return contrast;
    }

    /**
     * Returns the contrast inverse color. Opposite of the contrasting color.
     *
     * @return the color of the contrast inverse color.
     */
    @Override
    public Color inverseContrast()
    {
        return inverseContrast;
    }

    /**
     * Returns the very contrast inverse color. Opposite of the very contrasting color.
     *
     * @return the color of the contrast inverse color.
     */
    @Override
    public Color inverseVeryContrast()
    {
        return inverseVeryContrast;
    }

    @Override
    public Color outline()
    {
        return outline;
    }

    @Override
    public Color focus()
    {
        return focus;
    }

    @Override
    public Color error()
    {
        return error;
    }

    @Override
    public Color warning()
    {
        return warning;
    }

    @Override
    public Color highlight()
    {
        return highlight;
    }

    @Override
    public Color shadow()
    {
        return shadow;
    }

    /**
     * Returns the FontUIResource wrapper, never the Font the source theme returned.
     */
    @Override
    public Font primaryFont()
    {
        return primaryFont;
    }

    @Override
    public Font secondaryFont()
    {
        return secondaryFont;
    }

    @Override
    public Font tertiaryFont()
    {
        return tertiaryFont;
    }

    @Override
    public boolean isCompact()
    {
        return compact;
    }
}
