package trader.common.buttons;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;

/**
 * The action of an expand button: it toggles its expandable, and its EXPANDED_KEY property holds
 * the state shown.
 */
public class TitlePane extends TraderAction
{
  /** The property of the expanded state; ExpandButton names it too. */
  static final String EXPANDED_KEY = "table_expanded";

  private final Expandable target;

  public TitlePane(Expandable target)
  {
    super((String) null);
    this.target = target;
  }

  public boolean isExpanded()
  {
    Boolean expanded = (Boolean) getValue(EXPANDED_KEY);
    return expanded != null && expanded.booleanValue();
  }

  public void perform(ActionEvent e)
  {
    target.setExpanded(!target.isExpanded());
  }
}
