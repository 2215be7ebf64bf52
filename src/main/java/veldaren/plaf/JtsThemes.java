package veldaren.plaf;

import javax.swing.plaf.metal.MetalTheme;

import obtator.veldaren.plaf.Themes;

/**
 * The themes of the look and feel: the colours and fonts in use, and the Metal themes by name.
 */
public class JtsThemes
{
	public static Flags current()
	{
		return Flags.current();
	}

	public static Flags getColorTheme()
	{
		return Flags.current();
	}

	public static Flags getFontTheme()
	{
		return Flags.current();
	}

	public static MetalTheme getTheme(String name)
	{
		return Themes.getTheme(name);
	}

	/** The name of the theme in use. */
	public static String getCurrentTheme()
	{
		return Flags.getThemeName();
	}
}
