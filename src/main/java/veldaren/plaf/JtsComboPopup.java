/*
 * Combo box popup that styles its list and scroller after the base setup, and sizes its height
 * according to the owning UI's scrollbar setting.
 */
package veldaren.plaf;

import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

public class JtsComboPopup extends BasicComboPopup
{

    /**
     * Owning UI, whose scrollbar setting is read each time the popup bounds are computed.
     */
    final JtsComboBoxUI comboUI;

    protected JtsComboPopup(JtsComboBoxUI comboUI, JComboBox comboBox)
    {
        super(comboBox);
        this.comboUI = comboUI;
    }

    // Without a popup scrollbar the popup takes the list's full preferred height.
    @Override
    protected Rectangle computePopupBounds(int px, int py, int pw, int ph)
    {
        // Only when Flags.disabled is false does this branch ignore the requested height ph.
        if (!Flags.disabled && !comboUI.m_showPopupScrollbar)
            return new Rectangle(px, py, pw, list.getPreferredSize().height);
        else
            return super.computePopupBounds(px, py, pw, ph);
    }

    @Override
    protected void configureList()
    {
        super.configureList();
        // Styling follows the base configuration so that it takes precedence over values set
        // there.
        JtsListStyler.apply(list);
    }

    @Override
    protected void configureScroller()
    {
        super.configureScroller();
        // The background is read from Flags.getCurrent() once, when the scroller is configured.
        scroller.setBackground(Flags.getCurrent().getBackgroundColor());
    }
}
