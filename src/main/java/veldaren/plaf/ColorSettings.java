package veldaren.plaf;

import obtator.belvalio.JtsSettings;

/** The colour palette the user chose, as kept in the program's ini file. */
public class ColorSettings
{
    public static String getPaletteName()
    {
        return JtsSettings.getColorPalletName(JtsSettings.defaultFilePath());
    }
}
