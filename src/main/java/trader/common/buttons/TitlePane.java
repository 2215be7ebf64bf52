package trader.common.buttons;

import trader.action.TraderAction;

public class TitlePane extends TraderAction
{
  public TitlePane(Object tag)
  {
    super(tag);
  }
}
