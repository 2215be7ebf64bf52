/*
 * On each color model change, moves this listener's registration from the panel's old ColorModel
 * to the new one, then forces a repaint.
 */
package feature.fx.cell;

class ColorModelChangeListener
  extends ChainTableHolder
{
  final ColorPanel owner;
  
  ColorModelChangeListener(ColorPanel owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void colorModelChanged(ColorModel colors)
  {
    ColorModel current = ColorPanel.getColorModel(owner);
    if (!ControlFlag.set)
    {
      // Unregistering first means later changes to the old model no longer reach this panel.
      if (current != null) {
        ColorPanel.getColorModel(owner).removeListener(this);
      }
      ColorPanel.setColorModel(owner, colors);
      current = ColorPanel.getColorModel(owner);
    }
    current.addListener(this);
    owner.repaintCell(true);
  }
}
