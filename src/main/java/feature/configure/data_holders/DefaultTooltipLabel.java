/*
 * Help-icon label whose tooltip is a TipPopup filled from the LIMIT_TIP text with the argument
 * "10".
 */
package feature.configure.data_holders;

import javax.swing.JLabel;
import javax.swing.JToolTip;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

class DefaultTooltipLabel extends JLabel {

    private JToolTip tip;

    DefaultTooltipLabel () {
        super (IconRegistry.HELP.getIcon ());
        // A non-null tooltip text registers the label with Swing's tooltip manager, so
        // createToolTip gets called; the shown text comes from the popup.
        setToolTipText (" ");
    }

    @Override
    public JToolTip createToolTip () {
        // Built on the first request and reused after that.
        if (tip == null)
            tip = new TipPopup (this, TagConstants.LIMIT_TIP.format (new String[] { "10" }), null);
        return tip;
    }

}
