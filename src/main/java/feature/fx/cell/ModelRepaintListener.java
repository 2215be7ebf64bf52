/*
 * Repaints a ModelPanel on reset and on a color model change. A change also re-registers this
 * listener with the new model and clears the panel's cached value.
 */
package feature.fx.cell;

final class ModelRepaintListener
  extends ChainTableHolder
  implements ResetListener
{
  final ModelPanel owner;
  
  private ModelRepaintListener(ModelPanel owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void colorModelChanged(ColorModel colors)
  {
    ColorModel current = ModelPanel.getColorModel(owner);
    if (!ControlFlag.set)
    {
      if (current != null) {
        ModelPanel.getColorModel(owner).removeListener(this);
      }
      ModelPanel.setColorModel(owner, colors);
      ModelPanel.getColorModel(owner).addListener(this);
      // Cleared so that no value cached under the old color model survives the switch.
      ModelPanel.setCachedValue(owner, null);
    }
    owner.repaintCell(true);
  }
  
  public void reset(boolean reset)
  {
    owner.repaintCell(true);
  }
  
  ModelRepaintListener(ModelPanel owner, ModelPanelAccess access)
  {
    this(owner);
  }
}
