/*
 * Declares the colours a theme supplies by role: normal, selection, inactive, disabled and
 * editable states, four light-to-dark shades, contrast levels and status colours. It also declares
 * three fonts and whether the theme is compact; Themes.ClassicTheme answers all of them from the
 * Metal defaults.
 */
package obtator.veldaren.plaf;

import java.awt.Color;
import java.awt.Font;

/**
 * The named colors and fonts of a look-and-feel theme.
 */
public interface Theme
{
    Color foreground();

    Color background();

    Color selectionForeground();

    Color selectionBackground();

    Color inactiveForeground();

    Color inactiveBackground();

    Color disabledForeground();

    Color disabledBackground();

    Color editForeground();

    Color editBackground();

    Color editDisabledForeground();

    Color editDisabledBackground();

    Color lightest();

    Color lighter();

    Color darker();

    Color darkest();

    Color veryContrast();

    Color contrast();

    Color inverseContrast();

    Color inverseVeryContrast();

    Color outline();

    Color focus();

    Color error();

    Color warning();

    Color highlight();

    Color shadow();

    Font primaryFont();

    Font secondaryFont();

    Font tertiaryFont();

    boolean isCompact();
}
