/*
 * An abstract Swing component whose constructor keeps no state.
 */
package veldaren;

import javax.swing.JComponent;

public abstract class ChooserButtonBase extends JComponent {
    public ChooserButtonBase(Object mainComponent) {
    }
}
