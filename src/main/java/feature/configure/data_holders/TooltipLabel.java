/*
 * Help-icon label that shows the given text in a titled TipPopup. The popup is built once in the
 * constructor and returned for every tooltip request, and setToolTipText registers the label with
 * Swing's tooltip manager.
 */
package feature.configure.data_holders;

import javax.swing.JLabel;
import javax.swing.JToolTip;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

class TooltipLabel extends JLabel {
    private final JToolTip tip;

    public TooltipLabel (final String tooltip) {
        super (IconRegistry.HELP.getIcon ());
        setToolTipText (tooltip);
        tip = new TipPopup (this, tooltip, TagConstants.TIP_TITLE);
    }

    @Override
    public JToolTip createToolTip () {
        return tip;
    }

}
