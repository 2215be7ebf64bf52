package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * The active box of a check box link: clearing it clears the passive box, which depends on it.
 */
public class IndexSelector implements ActionListener {
    final CheckBoxLink link;
    final JCheckBox active;
    final JCheckBox passive;

    IndexSelector(CheckBoxLink link, JCheckBox active, JCheckBox passive) {
        this.link = link;
        this.active = active;
        this.passive = passive;
    }

    public void actionPerformed(ActionEvent e) {
        if (!active.isSelected())
            passive.setSelected(false);
    }
}
