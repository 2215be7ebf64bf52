package chart.settings;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import ji18n.Language;

import jxmlable.ListOfStrings;

/**
 * One check box for each kind of data a time and sales window can show. The display config is
 * the list of the names of the kinds shown.
 */
public class TimeSalesDisplayPanel extends JPanel {

    private final TimeSalesField[] fields = TimeSalesField.values();
    private final JCheckBox[] boxes = new JCheckBox[fields.length];

    public TimeSalesDisplayPanel() {
        super(new GridLayout(0, 1));
        for (int i = 0; i < fields.length; i++) {
            boxes[i] = new JCheckBox(Language.getText(fields[i].getLabelKey()));
            add(boxes[i]);
        }
    }

    public void load(ListOfStrings shown) {
        for (int i = 0; i < fields.length; i++) {
            boxes[i].setSelected(shown.contains(fields[i].getName()));
        }
    }

    public void save(ListOfStrings shown) {
        shown.clear();
        for (int i = 0; i < fields.length; i++) {
            if (boxes[i].isSelected()) {
                shown.add(fields[i].getName());
            }
        }
    }
}
