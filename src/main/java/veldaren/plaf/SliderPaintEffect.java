/*
 * A paint effect that redraws a slider through its JtsSliderUI and ignores the component argument.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Graphics;

import obtator.veldaren.effect.PaintEffect;

//-----------------------------------------------------------------------------

/**
 * <b>SliderPaintEffect</b> - paint effect that repaints the slider track and thumb
 */
class SliderPaintEffect extends PaintEffect
{
  final JtsSliderUI sliderUI;

  //---------------------------------------------------------------------------

  SliderPaintEffect(JtsSliderUI ui)
  {
    this.sliderUI = ui;
  }

  //---------------------------------------------------------------------------

  public void paintEffect(Graphics g, Component c)
  {
    sliderUI.paintTrack(g);
    // The thumb is painted after the track so that it lies on top.
    sliderUI.paintThumb(g);
  }
}
