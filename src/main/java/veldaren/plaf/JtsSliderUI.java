package veldaren.plaf;

import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

/** The look and feel's slider UI; its paint effect repaints the track and thumb through it. */
public class JtsSliderUI extends BasicSliderUI
{
  public JtsSliderUI(JSlider slider)
  {
    super(slider);
  }
}
