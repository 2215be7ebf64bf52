/*
 * Lets the user pick a background color for a ViewEntry in a modal chooser that opens on the
 * entry's current background.
 */
package feature.configure.data_holders;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JColorChooser;

import jutils.StringUtils;

class ChooseColorAction extends AbstractAction {
    final ViewEntry target;
    final Color defaultColor;

    ChooseColorAction (final ViewEntry target, final Color defaultColor) {
        super ();
        this.target = target;
        this.defaultColor = defaultColor;
    }

    public void actionPerformed (final ActionEvent e) {
        Color color = JColorChooser.showDialog (StringUtils.getParentWindow (target), "Select color",
                target.getBackground ());
        // JColorChooser returns null when the dialog is cancelled, so cancelling applies the fixed
        // default color rather than keeping the old one.
        color = (color == null) ? defaultColor : color;
        target.setBackground (color);
    }
}
