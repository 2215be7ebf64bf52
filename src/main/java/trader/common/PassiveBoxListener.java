package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * The passive box of a check box link: checking it checks the active box it depends on.
 */
public class PassiveBoxListener implements ActionListener {
    final CheckBoxLink link;
    final JCheckBox passive;
    final JCheckBox active;

    PassiveBoxListener(CheckBoxLink link, JCheckBox passive, JCheckBox active) {
        this.link = link;
        this.passive = passive;
        this.active = active;
    }

    public void actionPerformed(ActionEvent e) {
        if (passive.isSelected())
            active.setSelected(true);
    }
}
