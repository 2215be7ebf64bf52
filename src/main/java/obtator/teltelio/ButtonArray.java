/*
 * Presents an Object array as a ButtonList; getButton casts the element at an index to
 * AbstractButton, so a non-button element throws ClassCastException.
 */
package obtator.teltelio;

import javax.swing.AbstractButton;

import obtator.veldaren.ButtonList;

class ButtonArray implements ButtonList {
    final Object[] buttons;

    ButtonArray(Object[] buttonArray) {
        this.buttons = buttonArray;
    }

    public AbstractButton getButton(int i) {
        return (AbstractButton) this.buttons[i];
    }

    public int size() {
        return this.buttons.length;
    }
}
