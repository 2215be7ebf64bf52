package veldaren;

import javax.swing.JButton;

/** A choice shown as a box mark of the icon height. */
public class BoxChoice extends ChoiceItem {
    public BoxChoice(int iconHeight) {
        super(new JButton(new Mark(iconHeight, BOX)));
    }
}
