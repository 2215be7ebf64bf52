/*
 * Lays out three check boxes labeled with the time and sales option texts in a single column. Each
 * box has a getter, so callers read and set the boxes directly, and the panel keeps no other
 * state.
 */
package chart.settings;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * The three display options of a time and sales window, one check box each.
 */
public class DisplayOptionsPanel extends JPanel {

    private final JCheckBox first = new JCheckBox(Language.getText("Time_Sales_Option_1"));
    private final JCheckBox second = new JCheckBox(Language.getText("Time_Sales_Option_2"));
    private final JCheckBox third = new JCheckBox(Language.getText("Time_Sales_Option_3"));

    public DisplayOptionsPanel() {
        // Zero rows with one column gives as many rows as there are components, so each box sits
        // on its own row.
        super(new GridLayout(0, 1));
        add(first);
        add(second);
        add(third);
    }

    public JCheckBox firstCheckBox() {
        return first;
    }

    public JCheckBox secondCheckBox() {
        return second;
    }

    public JCheckBox thirdCheckBox() {
        return third;
    }
}
