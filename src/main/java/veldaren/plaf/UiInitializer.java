package veldaren.plaf;

import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The program's look and feel: Metal with the theme's colours for the window titles and borders
 * that the root pane UI paints.
 */
public class UiInitializer extends MetalLookAndFeel
{
	/** The look and feel the program installs, and puts back when something else replaces it. */
	public static final LookAndFeel lookAndFeel = new obtator.veldaren.plaf.JtsLookAndFeel();

	private static boolean initialized;

	/**
	 * Gives the title and border colours their theme values, where the look and feel in use has
	 * none, and installs the guard that puts this look and feel back when another replaces it;
	 * runs once.
	 */
	public static synchronized void init()
	{
		if (initialized)
			return;
		initialized = true;
		UIManager.addPropertyChangeListener(new LookAndFeelChangeGuard());
		UIDefaults defaults = UIManager.getDefaults();
		Object[] values = titleDefaults();
		for (int i = 0; i < values.length; i += 2) {
			if (defaults.get(values[i]) == null)
				defaults.put(values[i], values[i + 1]);
		}
	}

	private static Object[] titleDefaults()
	{
		Flags theme = Flags.current();
		return new Object[] {
			"RootPane.titleBackground", theme.darker(),
			"RootPane.titleForeground", theme.lightest(),
			"RootPane.unselectedTitleForeground", theme.inactiveForeground(),
			"RootPane.selectedBorderColor", theme.focus(),
			"RootPane.unselectedBorderColor", theme.outline(),
			"RootPane.titleStyle", "plain",
		};
	}

	public String getName()
	{
		return "Jts";
	}

	public String getID()
	{
		return "Jts";
	}

	protected void initComponentDefaults(UIDefaults table)
	{
		super.initComponentDefaults(table);
		table.putDefaults(titleDefaults());
	}
}
