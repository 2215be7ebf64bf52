package veldaren;

import javax.swing.JButton;

import obtator.veldaren.UniformButtons;

/** A group of buttons of one size, as some panels name it. */
public class ButtonFlare extends UniformButtons {
    public void addButton(JButton button) {
        add(button);
    }
}
