/*
 * Settings form for a RemoveOrdersAction, with three check boxes in one titled group and two radio
 * buttons in another. The constructor loads the action's current flags and behaviour into the
 * controls, and applyChanges writes them back through RemoveOrdersAction's static setters.
 */
package pelbetec;

import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import trader.common.SwingUtils;
import trader.common.tag.CheckBoxTag;
import trader.common.tag.RadioButtonTag;

class RemoveOrdersPanel extends JPanel {

    private JCheckBox roa1Box = new CheckBoxTag("ROA1");
    private JCheckBox roa2Box = new CheckBoxTag("ROA2");
    private JCheckBox roa3Box = new CheckBoxTag("ROA3");
    private JRadioButton roa4Button = new RadioButtonTag("ROA4");
    private JRadioButton roa5Button = new RadioButtonTag("ROA5");
    final RemoveOrdersAction action;

    RemoveOrdersPanel(RemoveOrdersAction action) {
        this.action = action;

        JPanel mgrPanel = new JPanel();
        mgrPanel.setLayout(new GridLayout(0, 1, 5, 5));
        mgrPanel.setBorder(SwingUtils.titledBorder("ROA6"));
        mgrPanel.add(roa1Box);
        mgrPanel.add(roa2Box);
        mgrPanel.add(roa3Box);

        JPanel guidePanel = new JPanel();
        guidePanel.setLayout(new GridLayout(0, 1, 5, 5));
        guidePanel.setBorder(SwingUtils.titledBorder("ROA7"));
        guidePanel.add(roa4Button);
        guidePanel.add(roa5Button);

        // The ButtonGroup keeps at most one of the two radio buttons selected, so choosing one
        // clears the other.
        ButtonGroup guideGroup = new ButtonGroup();
        guideGroup.add(roa4Button);
        guideGroup.add(roa5Button);

        // The first two flags are loaded whatever HotkeyAction.mode is.
        this.roa1Box.setSelected(RemoveOrdersAction.isRoa1(action));
        this.roa2Box.setSelected(RemoveOrdersAction.isRoa2(action));
        // With mode 0, roa3 and the behaviour are loaded; a behaviour equal to the roa4 value
        // selects ROA4 and anything else ROA5. In the other mode roa3 stays unchecked and ROA5 is
        // selected.
        if (HotkeyAction.mode == 0) {
            this.roa3Box.setSelected(RemoveOrdersAction.isRoa3(action));
            if (RemoveOrdersAction.getBehaviour(action) == RemoveOrdersAction.getRoa4Behaviour()) {
                this.roa4Button.setSelected(true);
            } else {
                this.roa5Button.setSelected(true);
            }
        } else {
            this.roa5Button.setSelected(true);
        }

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.add(mgrPanel);
        this.add(guidePanel);
    }

    boolean applyChanges() {
        RemoveOrdersAction.setRoa1(this.action, this.roa1Box.isSelected());
        RemoveOrdersAction.setRoa2(this.action, this.roa2Box.isSelected());
        RemoveOrdersAction.setRoa3(this.action, this.roa3Box.isSelected());

        // The radio choice becomes 1 for ROA4 and 0 for ROA5; with mode 0 it is mapped to the
        // action's roa4 or roa5 behaviour value, otherwise the raw 1 or 0 is stored.
        int behaviour = this.roa4Button.isSelected() ? 1 : 0;
        if (HotkeyAction.mode == 0) {
            behaviour = (behaviour != 0)
                    ? RemoveOrdersAction.getRoa4Behaviour()
                    : RemoveOrdersAction.getRoa5Behaviour();
        }

        RemoveOrdersAction.setBehaviour(this.action, behaviour);

        return true;
    }
}
