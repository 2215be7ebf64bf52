package solleza.settings;

public class TitlePane
{
  public TitlePane(Object nIndex, boolean bPanelOpen, Object arg2)
  {
  }
}
