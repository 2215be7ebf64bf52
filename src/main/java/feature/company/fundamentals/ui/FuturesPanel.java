/*
 * Shows, for the contract selected in the fundamentals model, a table of that contract, its
 * futures and its EFP instruments. When the panel becomes active with a new contract, it clears
 * the table, adds the contract and asks the security-definition service for related instruments.
 * The reply comes back through SecurityCallback and SecurityApplier into loadSecurities. That
 * method adds a futures section at once and sends one EFP request per filtered instrument; the
 * resulting contracts arrive later through EfpDataListener. Model events reach the panel through a
 * listener added in the constructor and removed in unregister.
 */
package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;
import feature.company.fundamentals.types.FundamentalsType;
import feature.spread.EfpRequester;

import jclient.ClientApp;
import jclient.Contract2;
import jclient.CustomTable;

import jalrorio.strategy.StrategyRegistry;

import jsecdef.SecDef;
import jsecdef.SecDefList;
import jsecdef.SecDefResponse;

import jtable.layout.TableLayout;

import veldaren.table.HotkeyTableUI;
import veldaren.table.StyledTextCell;

import jutils.Colors;
import jutils.StringUtils;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public class FuturesPanel extends JPanel
{
  /**
   * Passed to setMode of each section header cell.
   */
  private static final int DEFAULT_SPAN = 3;
  private static final Color BACKGROUND_COLOR = Colors.BEIGE_LIGHT;

  private final FundamentalsContext dataSource;

  private final FundamentalsTable tableModel;
  private final FutureEfpTable table;

  /**
   * Starts as EMPTY, so the first non-empty model contract always triggers a load.
   */
  private Contract2 selectedItem = Contract2.EMPTY;

  /**
   * Added to the model in the constructor and removed in unregister.
   */
  private final FundamentalsListener updateListener = new FuturesLogicListener(this);

  public CustomTable getTable()
  {
    return table;
  }
//---------------------------------------------------------------------------------------------------------
  private StyledTextCell createSectionTable(DescriptionTag p_Option)
  {
    StyledTextCell l_Item = new StyledTextCell(tableModel, StyledTextCell.nextId(),
    p_Option.getText(), BACKGROUND_COLOR);

    l_Item.setMode(DEFAULT_SPAN);

    return l_Item;
  }
//---------------------------------------------------------------------------------------------------------
  private ClientApp getSession()
  {
    return ClientApp.getInstance();
  }
//----------------------------------------------------------------------------------------------------------
  FuturesPanel(FundamentalsContext p_DataSource)
  {
    setLayout(new BorderLayout());

    dataSource = p_DataSource;

    dataSource.getModel().addListener(updateListener);

    tableModel = new FundamentalsTable(this, dataSource.getConfig().getEfpTableConfig(), TableLayout.DEFAULT, true);

    table = new FutureEfpTable(this, tableModel);

    add(new JScrollPane(table), BorderLayout.CENTER);

    ((HotkeyTableUI)table.getUI()).setHotkeysEnabled(true);
  }
//----------------------------------------------------------------------------------------------
  void setHighlighted(boolean p_Highlighted)
  {
    getTable().goPink(p_Highlighted);
  }
//---------------------------------------------------------------------------------------------------------------------
  private void onStatusChange(FundamentalsEvent2 p_Event)
  {
    // Only event id 1, while the futures page is the current filter item, schedules a PlotView.
    // runLater defers it instead of running it inside the event callback.
    if((dataSource.getModel().getState().getFilterItem().getType() == FundamentalsType.FUTURES) && (p_Event.getId() == 1))
    {
      StringUtils.runLater(new PlotView(this));
    }
  }
  //----------------------------------------------------------------------------------------------------------
  private void refreshSelection()
  {
    // Compared by reference: a different Contract2 object for the same instrument still reloads,
    // while the same object, or an EMPTY model contract, leaves the table as it is.
    if((dataSource.getModel().getContract() != Contract2.EMPTY) && (selectedItem != dataSource.getModel().getContract()))
    {
      selectedItem = dataSource.getModel().getContract();

      // Clearing first drops the previous contract's rows, so the selected contract becomes the
      // first row.
      tableModel.clear();
      tableModel.addContract(selectedItem);

      requestEfpData();
    }
  }
//---------------------------------------------------------------------------------------------------------------------
  private void requestEfpData()
  {
    // Looks up by the contract's symbol and exchange. The answer is delivered to a new
    // SecurityCallback for this panel rather than returned.
    getSession().getSecDefService().requestSecDefs(selectedItem.getSymbol(), selectedItem.getExchange(),
      dataSource.getSource(), new SecurityCallback(this));
  }
//----------------------------------------------------------------------------------------------------------
  private void loadSecurities(SecDefResponse p_Instruments)
  {
    SecDefList l_Instruments = p_Instruments.getSecurities();

    // The futures header is added whenever the reply has any instrument, even if none of them has
    // the selected contract as its underlying.
    if(l_Instruments.size() > 0)
    {
      tableModel.startSection();

      StyledTextCell l_Item = createSectionTable(TagConstants.FUTURES);

      tableModel.addHeader(l_Item);

      for(SecDef l_Instrument : (Iterable<SecDef>)l_Instruments)
      {
        Contract2 l_Entry = selectedItem;

        // Only instruments whose underlying conid equals the selected contract's conid become
        // rows. l_Entry holds the selection for this comparison until it is replaced by the
        // created contract.
        if(l_Entry.getConid() == l_Instrument.getUnderlyingConid())
        {
          l_Entry = getSession().getContractFactory().createContract(l_Instrument);

          tableModel.addContract(l_Entry);
        }
      }
    }

    // the second section only lists the instruments accepted by the filter
    l_Instruments = l_Instruments.filter(new CurrencyFilter(selectedItem));

    // The filter runs over the whole reply, not only the matched futures. For a contract that is
    // not an EFP-eligible stock it leaves nothing, so no EFP section appears.
    int l_Size = l_Instruments.size();

    if(l_Size > 0)
    {
      tableModel.startSection();

      StyledTextCell l_Item = createSectionTable(TagConstants.EFP);

      tableModel.addHeader(l_Item);

      for(SecDef l_Instrument : (Iterable<SecDef>)l_Instruments)
      {
        // Sends one asynchronous request per accepted instrument, each with its own
        // EfpDataListener. The resulting contracts are appended to the table model as they arrive,
        // after the EFP header added just before.
        EfpRequester.request(StrategyRegistry.INSTANCE.getBuilder().withListener(new EfpDataListener(this)), "IBEFP",
          selectedItem.getCurrency(), l_Instrument, dataSource.getSource());
      }
    }
  }
//----------------------------------------------------------------------------------------------------------
  void unregister()
  {
    // Detaches from the model, then deactivates the table the same way hiding the page does.
    dataSource.getModel().removeListener(updateListener);

    updateActive(false);
  }
//---------------------------------------------------------------------------------------------------
  void updateActive(boolean p_Active)
  {
    if(p_Active)
    {
      // The selection is refreshed before the table is activated, so a new contract's row and its
      // request are in place when the table goes live.
      refreshSelection();
    }
    // while active the model follows its layout, the Futures EFP page's Apply included (as a page's model does)
    if(p_Active) tableModel.activate(); else tableModel.release();
    tableModel.setActive(p_Active);
  }
//----------------------------------------------------------------------------------------------------------
  static void onLogicEvent(FuturesPanel p_Panel, FundamentalsEvent2 p_Event)
  {
    p_Panel.onStatusChange(p_Event);
  }
//----------------------------------------------------------------------------------------------------------
  static void refreshSelectionOf(FuturesPanel p_Panel)
  {
    p_Panel.refreshSelection();
  }
//----------------------------------------------------------------------------------------------------------
  static void loadSecuritiesFor(FuturesPanel p_Panel, SecDefResponse p_Instruments)
  {
    // Entry point that SecurityApplier uses to hand the service reply to loadSecurities.
    p_Panel.loadSecurities(p_Instruments);
  }
//----------------------------------------------------------------------------------------------------------
  static FundamentalsTable getTableModel(FuturesPanel p_Panel)
  {
    // Used by EfpDataListener to append the contracts it receives.
    return p_Panel.tableModel;
  }
//----------------------------------------------------------------------------------------------------------
  static FundamentalsContext getModel(FuturesPanel p_Panel)
  {
    return p_Panel.dataSource;
  }
//----------------------------------------------------------------------------------------------------------
}
