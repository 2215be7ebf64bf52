package feature.configure.data_holders;

import javax.swing.JComponent;
import javax.swing.JToolTip;

import trader.common.tag.DescriptionTag;

/**
 * The tooltip of a help icon: the tip text, under a bold title when one is given. It keeps that
 * text whatever the tooltip manager sets.
 */
class TipPopup extends JToolTip {
    private final String text;

    TipPopup (final JComponent owner, final String text, final DescriptionTag title) {
        this.text = title == null ? text : "<html><b>" + title.getText () + "</b><br>" + text + "</html>";
        setComponent (owner);
        setTipText (this.text);
    }

    @Override
    public String getTipText () {
        return text;
    }
}
