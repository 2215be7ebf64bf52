/*
 * Names itself JTS. On top of UiInitializer's defaults, it points the separator and root pane UI
 * keys at other classes and sets panel, label, text field, password field and separator colours
 * from the theme that Themes reports in use.
 */
package obtator.veldaren.plaf;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

import veldaren.plaf.UiInitializer;

/**
 * The application look and feel: Metal with the colors of the current theme and the
 * application's own component UIs; the look and feel that LookAndFeelChangeGuard keeps installed.
 */
public class JtsLookAndFeel extends UiInitializer
{
    @Override
    public String getName()
    {
        return "JTS";
    }

    @Override
    public String getID()
    {
        return "JTS";
    }

    @Override
    public String getDescription()
    {
        return "JTS look and feel";
    }

    @Override
    protected void initClassDefaults( UIDefaults table )
    {
        // Runs first, so the two puts below override whatever the parent registered for these
        // keys.
        super.initClassDefaults( table );
        table.put( "SeparatorUI", "veldaren.plaf.SeparatorUI" );
        table.put( "RootPaneUI", "veldaren.plaf.JtsRootPaneUI" );
    }

    @Override
    protected void initComponentDefaults( UIDefaults table )
    {
        super.initComponentDefaults( table );
        // The theme is read only while this table is built, so a later Themes.setTheme call leaves
        // these colours as they are.
        Theme theme = Themes.defaultTheme();
        // Wrapped in ColorUIResource so Swing treats them as look-and-feel defaults rather than
        // colours set by the application.
        table.put( "Panel.background", new ColorUIResource( theme.background() ) );
        table.put( "Panel.foreground", new ColorUIResource( theme.foreground() ) );
        table.put( "Label.foreground", new ColorUIResource( theme.foreground() ) );
        table.put( "TextField.background", new ColorUIResource( theme.editBackground() ) );
        table.put( "TextField.foreground", new ColorUIResource( theme.editForeground() ) );
        table.put( "PasswordField.background", new ColorUIResource( theme.editBackground() ) );
        table.put( "PasswordField.foreground", new ColorUIResource( theme.editForeground() ) );
        table.put( "Separator.foreground", new ColorUIResource( theme.darker() ) );
        table.put( "Separator.background", new ColorUIResource( theme.background() ) );
    }
}
