package feature.configure.data_holders.layout;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JColorChooser;

import ji18n.Language;

/**
 * Asks the user for a color.
 */
public class ColorChooser {
    /**
     * The color picked in a dialog over the parent; the initial one when the user cancels.
     */
    public static Color chooseColor(Component parent, Color initial) {
        Color chosen = JColorChooser.showDialog(parent, Language.getString("Select_Color"), initial);
        return chosen != null ? chosen : initial;
    }
}
