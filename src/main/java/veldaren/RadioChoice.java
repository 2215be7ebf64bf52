package veldaren;

import javax.swing.JRadioButton;

/** A choice shown by its radio button (selection follows the button's group). */
public class RadioChoice extends ChoiceItem {
    public RadioChoice(JRadioButton button, int iconHeight) {
        super(button);
    }
}
