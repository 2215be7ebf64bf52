/*
 * Shows an order book for the contract selected in the fundamentals model, with a quote header
 * above the book view. Model events go to a listener added in the constructor. When the market
 * depth page is current and event id 1 arrives, or when the panel is made visible, the header is
 * given the provider's contract if it changed. The header is suspended while the panel is hidden,
 * and dispose removes the model listener.
 */
package feature.company.fundamentals.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;
import feature.company.fundamentals.types.FundamentalsType;

import lannovio.BookConfig;
import lannovio.BookPanel;

import jclient.Contract2;

import trader.common.ChangeHandler;
import trader.common.ContractProvider;
import trader.common.HeaderPanel;

/**
 * This class represents an order book panel for the given contract.
 */
class MktDepthPanel extends JPanel
{
  /**
   * Quote header; it starts with no contract and suspends updates while the panel is hidden.
   */
  private final HeaderPanel panelHost;

  private final BookPanel bookView;

  private final FundamentalsContext context;

  /**
   * Contract provider given to the book view; its current entry is what refreshSelection compares
   * against.
   */
  private final ContractProvider bookListener = new ManagerContext(this);

  private final FundamentalsListener changeListener = new DepthModelListener(this);

  private final ChangeHandler gridListener = new DepthChangeHandler(this);

  /**
   * Starts as EMPTY, so the first non-empty entry always reaches the header; the comparison is by
   * reference.
   */
  private Contract2 selected = Contract2.EMPTY;
//------------------------------------------------------------------------------------------------------
  public BookPanel getBookView()
  {
    return bookView;
  }
//--------------------------------------------------------------------------------------------------------------------
  MktDepthPanel(FundamentalsContext p_Context)
  {
    super(new BorderLayout());

    context = p_Context;

    context.getModel().addListener(changeListener);

    BookConfig l_Item = context.getConfig().getBookConfig();

    // One menu binding is shared by the book view and the header, and is built here with a null
    // second argument.
    MenuBinding p_MenuAction = new MenuBinding(this, null);

    bookView = new BookPanel(context.getBookSource(), bookListener, context, p_MenuAction);
    // the header starts with no contract: refreshSelection hands it the model's, and so the book, when the page shows
    panelHost = new QuotePanel2(this, l_Item, selected, true, p_MenuAction);

    panelHost.setVisible(true);

    panelHost.addChangeHandler(gridListener);

    // Applied once both the book view and the header that use this binding have been built.
    p_MenuAction.applyLayout(p_MenuAction.getOtherLayoutName());

    add(panelHost, BorderLayout.NORTH);
    add(bookView, BorderLayout.CENTER);
  }
//------------------------------------------------------------------------------------------------------
  private void dispatchStatus(FundamentalsEvent2 p_Event)
  {
    // Only event id 1, while market depth is the current page, refreshes; other events and pages
    // are ignored.
    if((context.getModel().getState().getFilterItem().getType() == FundamentalsType.MARKET_DEPTH) && (p_Event.getId() == 1))
    {
      refreshSelection();
    }
  }
  //----------------------------------------------------------------------------------------------------------
  private void refreshSelection()
  {
    // An EMPTY entry is ignored, and the same object leaves the header as it is, so repeated
    // events do not reset it.
    if((bookListener.getEntry() != Contract2.EMPTY) && (selected != bookListener.getEntry()))
    {
      selected = bookListener.getEntry();

      panelHost.setContract(selected);
    }
  }
//------------------------------------------------------------------------------------------------------
  public void setVisibleState(boolean p_VisibleState)
  {
    if(p_VisibleState)
    {
      refreshSelection();
    }

    // The header is resumed only after the refresh, so it restarts with the current contract.
    panelHost.setSuspended(!p_VisibleState);
  }
//------------------------------------------------------------------------------------------------------
  public void refresh()
  {
    panelHost.refresh();

    bookView.refresh();
  }
//------------------------------------------------------------------------------------------------------
  public void setPinkMode(boolean p_Pink)
  {
    // Both sides of the book switch together.
    getBookView().getBidTable().goPink(p_Pink);
    getBookView().getAskTable().goPink(p_Pink);
  }
//------------------------------------------------------------------------------------------------------
  static FundamentalsContext getModel(MktDepthPanel p_Panel)
  {
    return p_Panel.context;
  }
//------------------------------------------------------------------------------------------------------
  static void dispatchStatusFor(MktDepthPanel p_Panel, FundamentalsEvent2 p_Event)
  {
    p_Panel.dispatchStatus(p_Event);
  }
//------------------------------------------------------------------------------------------------------
  static BookPanel getTabbedPane(MktDepthPanel p_Panel)
  {
    return p_Panel.bookView;
  }
//------------------------------------------------------------------------------------------------------
  static HeaderPanel getPanel(MktDepthPanel p_Panel)
  {
    return p_Panel.panelHost;
  }
//------------------------------------------------------------------------------------------------------
  /** Detaches from the model: the listener added in the constructor is removed. */
  public void dispose()
  {
    context.getModel().removeListener(changeListener);
  }
//------------------------------------------------------------------------------------------------------
}
