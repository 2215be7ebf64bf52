package veldaren;

import javax.swing.JButton;

/** A choice shown as a checked mark of the icon height. */
public class CheckedChoice extends ChoiceItem {
    public CheckedChoice(int iconHeight) {
        super(new JButton(new Mark(iconHeight, CHECK)));
    }
}
