/*
 * Two-column settings form for a MoveAction: a combo of three translated field names and a
 * tick-count field, preloaded from the action's m_field and m_numTicks and written back by
 * applyChanges.
 */
package pelbetec;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import ji18n.Language;

import veldaren.QuantityIntField;

import trader.common.tag.TagLabel;

class MovePanel extends JPanel {

    String[] fieldNames = {Language.translate("MA1"),
            Language.translate("MA2"),
            Language.translate("Size")
    };
    JComboBox fieldCombo = new JComboBox(fieldNames);
    QuantityIntField ticksField = new QuantityIntField();
    final MoveAction action;

    MovePanel(MoveAction action) {
        this.action = action;

        this.setLayout(new GridLayout(0, 2, 5, 5));
        this.add(new TagLabel("MA4"));
        this.add(fieldCombo);

        this.add(new TagLabel("MA5"));
        this.add(ticksField);

        // m_field is used as the combo index, so it must be -1 or from 0 to 2; other values make
        // setSelectedIndex throw IllegalArgumentException.
        this.fieldCombo.setSelectedIndex(action.m_field);
        this.ticksField.setValue(action.m_numTicks);
    }

    /**
     * Copies both values back without validation and reports true; with nothing selected the
     * stored index is -1.
     */
    boolean applyChanges() {
        this.action.m_field = this.fieldCombo.getSelectedIndex();
        this.action.m_numTicks = this.ticksField.getValue();

        return true;
    }
}
