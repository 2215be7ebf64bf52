package veldaren;

import javax.swing.JButton;

/** A choice shown as a plain mark of the icon height. */
public class PlainChoice extends ChoiceItem {
    public PlainChoice(int iconHeight) {
        super(new JButton(new Mark(iconHeight, PLAIN)));
    }
}
