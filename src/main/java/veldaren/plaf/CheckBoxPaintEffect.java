package veldaren.plaf;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;

import obtator.veldaren.effect.PaintEffect;

//-----------------------------------------------------------------------------

/**
 * <b>CheckBoxPaintEffect</b> - paint effect that repaints a check box
 */
class CheckBoxPaintEffect extends PaintEffect
{

  /**Check box UI*/
  final JtsCheckBoxUI checkBoxUI;

  //---------------------------------------------------------------------------

  /**
   * Constructor of the <b>CheckBoxPaintEffect</b> class
   * @param checkBoxUI JtsCheckBoxUI
   */
  CheckBoxPaintEffect(JtsCheckBoxUI checkBoxUI)
  {
    // Every repaint from this effect goes through this UI, so it must not be null.
    this.checkBoxUI = checkBoxUI;
  }

  //---------------------------------------------------------------------------

  /**
   * Paints the component through the check box UI
   * @param g Graphics
   * @param c Component
   */
  public void paintEffect(Graphics g, Component c)
  {
    // The component must be a JComponent, or the cast throws ClassCastException; painting is left
    // entirely to the UI.
    checkBoxUI.paint(g, (JComponent)c);
  }
}
