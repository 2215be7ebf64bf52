/*
 * Applies its stored int value to the owning Order only when the boolean result is true; a false
 * result does nothing.
 */
package jclient;

class ToggleCallback implements BooleanCallback {

    final int value;
    final Order owner;

    public void done(boolean isSelected) {
        if (isSelected) {
            owner.applyValue(this.value);
        }
    }

    ToggleCallback(Order owner, int value) {
        this.owner = owner;
        this.value = value;
    }
}
