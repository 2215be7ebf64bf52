package veldaren.plaf;

import java.awt.Window;

/**
 * The zero-size window owned by the decorated window that a TitleBar reports as its parent; the
 * title bar places it at the top centre of the window and raises it while a button is under the
 * mouse.
 */
public class HelperWindow extends Window
{
  final TitleBar bar;

  /** The third argument is unused. */
  HelperWindow(TitleBar bar, Window owner, Object unused)
  {
    super(owner);
    this.bar = bar;
    setFocusableWindowState(false);
    setSize(0, 0);
  }
}
