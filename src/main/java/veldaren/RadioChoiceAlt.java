package veldaren;

import javax.swing.JRadioButton;

/** A radio choice drawn with marks of the icon height: a frame, a dot when selected. */
public class RadioChoiceAlt extends ChoiceItem {
    public RadioChoiceAlt(JRadioButton button, int iconHeight) {
        super(init(button, iconHeight));
    }

    private static JRadioButton init(JRadioButton button, int iconHeight) {
        button.setIcon(new Mark(iconHeight, PLAIN));
        button.setSelectedIcon(new Mark(iconHeight, DOT));
        return button;
    }
}
