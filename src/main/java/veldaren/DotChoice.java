package veldaren;

import javax.swing.JButton;

/** A choice shown as a dot mark of the icon height. */
public class DotChoice extends ChoiceItem {
    public DotChoice(int iconHeight) {
        super(new JButton(new Mark(iconHeight, DOT)));
    }
}
