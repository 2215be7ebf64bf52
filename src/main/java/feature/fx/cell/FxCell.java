package feature.fx.cell;

import javax.swing.JComponent;

/** One cell of the FX window: the pair it quotes, given by its entry (EMPTY for a free cell). */
public class FxCell extends JComponent
{
  private MenuEntry entry = MenuEntry.EMPTY;

  public MenuEntry getEntry()
  {
    return entry;
  }

  /** Puts the entry in the cell; with refresh the cell is painted again for it. */
  public void setEntry(MenuEntry entry, boolean refresh)
  {
    this.entry = entry;
    if (refresh) {
      repaint();
    }
  }
}
