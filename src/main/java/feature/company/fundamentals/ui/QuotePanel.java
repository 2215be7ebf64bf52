/*
 * Two toolbar buttons that step back and forward through the fundamentals model's page history,
 * each with a drop-down of the pages reachable in its direction. updateButtons refills both
 * drop-downs from the model state, enables each button by hasPrevious or hasNext, and closes the
 * popup of a button whose action is disabled. The listener added to the model in the constructor
 * stays registered until unregister is called.
 */
package feature.company.fundamentals.ui;

import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import feature.company.fundamentals.logic.FilterItem;
import feature.company.fundamentals.logic.FundamentalsListener;
import feature.company.fundamentals.logic.FundamentalsModel;
import feature.company.fundamentals.logic.FundamentalsState;

import jtoolbar.ToolBar;
import jtoolbar.ToolbarComponentFactory;

import trader.action.SimpleAction;
import trader.common.IconRegistry;

class QuotePanel extends JPanel
{
  /**
   * One shared factory passed as the single initial item of every toolbar this panel creates;
   * setButtonItems replaces it later.
   */
  private static final ToolbarComponentFactory ACTION_OPTIONS = new NullToolbarItem();

  private final FundamentalsModel model;

  private final ToolBar firstButton;
  private final ToolBar secondButton;

  /**
   * firstAction (NEXT icon) drives secondButton and secondAction (PREVIOUS icon) drives
   * firstButton, so firstButton is the back button.
   */
  private final SimpleAction firstAction = new RefreshAction(this, "", IconRegistry.NEXT);
  private final SimpleAction secondAction = new RefreshAction2(this, "", IconRegistry.PREVIOUS);

  private final FundamentalsListener updateListener = new LogicEventListener(this);
//---------------------------------------------------------------------------------------------------------------------
  private ToolBar createButton(SimpleAction p_Action)
  {
    ToolBar l_Item = new ToolBar(p_Action, null, new ToolbarComponentFactory[]{ACTION_OPTIONS}, true);

    l_Item.getButton().setBackground(getBackground());

    // Buttons start disabled and stay so until the first updateButtons.
    l_Item.setEnabled(false);

    return l_Item;
  }
//----------------------------------------------------------------------------------------------------------------------------
  QuotePanel(FundamentalsModel p_Model)
  {
    model = p_Model;

    firstButton = createButton(secondAction);
    secondButton = createButton(firstAction);

    model.addListener(updateListener);

    setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

    add(firstButton);
    add(secondButton);
  }
//----------------------------------------------------------------------------------------------
  void unregister()
  {
    model.removeListener(updateListener);
  }
//--------------------------------------------------------------------------------------------------
  private void updateButtons()
  {
    FundamentalsState l_State = model.getState();

    setButtonItems(firstButton, l_State.getPreviousItems());
    setButtonItems(secondButton, l_State.getNextItems());

    secondButton.setEnabled(l_State.hasNext());
    firstButton.setEnabled(l_State.hasPrevious());

    // Each popup is closed when its own button's action is disabled: firstAction belongs to
    // secondButton and secondAction to firstButton.
    if(!firstAction.isEnabled())
    {
      ToolBar.closePopup(secondButton.getPopup());
    }

    if(!secondAction.isEnabled())
    {
      ToolBar.closePopup(firstButton.getPopup());
    }
  }
//---------------------------------------------------------------------------------------------------
  private void setButtonItems(ToolBar p_Button, List p_Items)
  {
    // An empty list gives an empty array, which clears the drop-down.
    ToolbarComponentFactory[] l_ToolbarItems = new ToolbarComponentFactory[p_Items.size()];

    // items are added in reverse order
    for(int i = (l_ToolbarItems.length - 1), j = 0; i >= 0; i--, j++)
    {
      // For a list [a, b, c], j runs 0 to 2 while i runs 2 to 0, giving [c, b, a]. Each element
      // must be a FilterItem or the cast fails, and the flag marks items of the back button.
      l_ToolbarItems[j] = new FilterToolbarItem(this, (FilterItem)p_Items.get(i), p_Button == firstButton);
    }
    p_Button.setItems(l_ToolbarItems);
  }
 //-----------------------------------------------------------------------------------------------------------------
  static FundamentalsModel getModelOf(QuotePanel p_Panel)
  {
    return p_Panel.model;
  }
 //-----------------------------------------------------------------------------------------------------------------
  static QuotePanel getController(QuotePanel p_Panel)
  {
    // Returns the panel itself.
    return p_Panel;
  }
 //-----------------------------------------------------------------------------------------------------------------
  /** What the buttons step through: the model's history of pages. */
  FundamentalsState getModel()
  {
    return model.getState();
  }
 //-----------------------------------------------------------------------------------------------------------------
  static void refreshOf(QuotePanel p_Panel)
  {
    p_Panel.updateButtons();
  }
 //-----------------------------------------------------------------------------------------------------------------
}
