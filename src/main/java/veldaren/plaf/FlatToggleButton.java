/*
 * A DescriptionButton that keeps a toggled flag and paints through the shared
 * FlatButton.FlatButtonUI instance.
 */
package veldaren.plaf;

import javax.swing.Icon;

import trader.common.tag.DescriptionButton;
import trader.common.tag.DescriptionTag;

public class FlatToggleButton extends DescriptionButton
{
  /**
   * Plain stored state: setToggled neither repaints nor fires events, so callers must repaint
   * themselves if needed.
   */
  private boolean toggled = false;

  //---------------------------------------------------------------------------

  public boolean isToggled()
  {
    return toggled;
  }

  //---------------------------------------------------------------------------

  public void setToggled(boolean toggled)
  {
    this.toggled = toggled;
  }

  //---------------------------------------------------------------------------

  public FlatToggleButton(DescriptionTag text)
  {
    super(text);
    setUI(FlatButton.FlatButtonUI.INSTANCE);
  }

  //---------------------------------------------------------------------------

  public FlatToggleButton(DescriptionTag text, Icon icon)
  {
    // Passes the tag's text string together with the icon, rather than the tag itself.
    super(text.getText(), icon);
    setUI(FlatButton.FlatButtonUI.INSTANCE);
  }
}
