/*
 * A JComponent subclass that declares no members of its own.
 */
package veldaren.menu;

import javax.swing.JComponent;

public class AnimatableItem extends JComponent {
}
