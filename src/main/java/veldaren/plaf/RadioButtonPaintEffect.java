package veldaren.plaf;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;

import obtator.veldaren.effect.PaintEffect;

class RadioButtonPaintEffect extends PaintEffect
{

  final JtsRadioButtonUI radioButtonUI;

  //---------------------------------------------------------------------------

  RadioButtonPaintEffect(JtsRadioButtonUI radioButtonUI)
  {
    this.radioButtonUI = radioButtonUI;
  }

  //---------------------------------------------------------------------------

  /**
   * Paints the component through the radio button UI
   * @param g Graphics
   * @param c Component
   */
  public void paintEffect(Graphics g, Component c)
  {
    // The component must be a JComponent, or the cast throws ClassCastException; painting is left
    // wholly to the UI.
    radioButtonUI.paint(g, (JComponent)c);
  }
}
