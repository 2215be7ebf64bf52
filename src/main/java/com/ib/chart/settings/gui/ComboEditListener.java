package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.StringUtils;

/** Passes an edited combo value to the combo box when it is numeric */
class ComboEditListener
        implements ActionListener
{
    final NumericComboBox comboBox;

    ComboEditListener( NumericComboBox comboBox)
    {
        super();
        this.comboBox = comboBox;
    }

    /** Called whenever the combo selection has changed for any reason. */
    @Override
    public void actionPerformed( ActionEvent e)
    {
        // Only an edit commit ("comboBoxEdited") is handled; other action events return at once.
        String value = StringUtils.asString( this.comboBox.getSelectedItem());
        if (!"comboBoxEdited".equals( e.getActionCommand()))
        {
            return;
        }
        // Non-numeric edit text is ignored and the editor text is left unchanged.
        if (StringUtils.isNumeric( value))
        {
            NumericComboBox.setEditorText( this.comboBox, value);
        }
    }
}
