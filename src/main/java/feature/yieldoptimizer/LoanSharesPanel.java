/*
 * Shows stock scanner results in a table for the optimizer's loan shares tab and also serves as
 * the scanner's listener. The constructor builds a trading layout from a fixed list of column ids,
 * wraps it in a scan response model and table with a header listener, and then creates and starts
 * a stock scanner that reports to this panel. reload refreshes the model and may resume the
 * scanner, and applyFilter pauses the scanner while it changes the request filter. unsubscribe
 * releases the header listener, the scanner's manager registration, the table and the model.
 */
package feature.yieldoptimizer;

import feature.yieldoptimizer.tables.MaximizerTable;
import feature.yieldoptimizer.tables.ScanResponseTable;
import feature.yieldoptimizer.tables.TableHeaderListener;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.CustomTradingLayout;
import jcolumn.TradingLayoutType;

import pelbetec.selection.Context;

import ji18n.Language;

import belvalio.ScannerContent;

import scanner.Contracts;
import scanner.Instrument;
import scanner.MenuContext;
import scanner.ScanResponse;
import scanner.ScanType;
import scanner.Scanner;
import scanner.ScannerListener;

import trader.common.TraderException;

import obtator.jutils.AppFlags;

public class LoanSharesPanel extends JPanel implements ScannerListener
{
   /**
    * Column ids of the default layout; VISIBLE_COLUMNS repeats them without id 4.
    */
   static final int[] SCANNER_COLUMNS =
   {
         731,
         732,
         4,
         730
   };

   public static final int[] VISIBLE_COLUMNS =
   {
         731,
         732,
         730
   };

   /**
    * Shared by every instance; each constructor calls createLayout on it to get the layout for its
    * table.
    */
   public static TradingLayoutType DEFAULT_LAYOUT = new CustomTradingLayout("Optimizer Invest Cash", SCANNER_COLUMNS, TradingLayoutType.EMPTY_IDS);

   private final MaximizerTable table;

   private final ScanResponseTable tableModel;

   private final Scanner scanner;

   private final AppContext accountClient;

   private final TableHeaderListener selectionHandler;

   private String scannerName;

   /**
    * Incremented by nextScanName. Together with scannerName it forms the scan key: after two
    * calls, a name of SCANNER:abc gives SCANNER:abc:2.
    */
   private int scanCount = 0;

   public MaximizerTable getTable()
   {
      return table;
   }

   public boolean canRefresh()
   {
      return true;
   }

   public LoanSharesPanel(OptimizerPanel owner)
   {
      super();

      boolean debugMode = OptimizerPanel.DEBUG_MODE;

      accountClient = AppContext.getInstance();

      // Use vertical packing
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

      // Create trading layout and assign API context
      Layout layout = DEFAULT_LAYOUT.createLayout();
      layout.setAppContext(AppContext.getInstance());

      // Instructions
      JTextArea notice = new JTextArea(Language.get("Click_Row_Comment"));
      notice.setBorder(new EmptyBorder(2, 0, 6, 0));
      // Gives the notice the panel's background so it blends into the panel.
      notice.setBackground(getBackground());

      tableModel = new ScanResponseTable(layout);

      table = new MaximizerTable(owner, "Loan Shares", tableModel);

      selectionHandler = new TableHeaderListener(table, Context.YIELD_OPTIMIZER);
      table.getTableHeader().addMouseListener(selectionHandler);

      JScrollPane scroll = new JScrollPane(table);
      scroll.setPreferredSize(OptimizerTab.PREFERRED_SIZE);

      // Replaces the BoxLayout set earlier. The notice goes to the north, and the scroll pane,
      // added without a constraint, fills the center.
      setLayout(new BorderLayout());
      add(notice, BorderLayout.NORTH);
      add(scroll);

      // The prefixed name is the base of every key that getScanKey and nextScanName return.
      scannerName = "SCANNER:" + accountClient.getScannerManager().getNewName();

      // Create and start a stock scanner
      ScannerContent cfg = new ScannerContent();
      cfg.setInstrument(Instrument.STOCK);
      cfg.setScanType(ScanType.NORMAL);
      // This panel is passed as the listener, so the scanner calls handleResponse, nextScanName
      // and the callbacks below.
      scanner = new Scanner(cfg, this);
      scanner.start();

      // Flip the shared flag when the application flag is set
      if (AppFlags.ENABLED)
      {
         OptimizerPanel.DEBUG_MODE = !debugMode;
      }

   }

   public void reload()
   {
      // Always refreshes the model. Outside DEBUG_MODE the scanner is resumed only once it has a
      // request; a scanner without one is left as it is.
      tableModel.refresh();
      if ((!OptimizerPanel.DEBUG_MODE) && (scanner.getRequest() == null))
         return;
      // Allow updates to be processed
      scanner.resume();
   }

   void unsubscribe()
   {
      // Releases what the constructor set up, in this order: the header listener, the scanner's
      // registration with the manager, the table and then its model.
      selectionHandler.unbind();

      // Unregister the scanner
      accountClient.getScannerManager().unregister(scanner);

      table.destroy();

      tableModel.close();
   }

   public Scanner getScanner()
   {
      return scanner;
   }

   public String getScannerName()
   {
      return scannerName;
   }

   public String getScanKey()
   {
      return getScannerName() + ":" + getScanCount();
   }

   public int getScanCount()
   {
      return scanCount;
   }

   public boolean isScannerEnabled()
   {
      return true;
   }

   public MenuContext getContracts()
   {
      return tableModel;
   }

   public String nextScanName()
   {
      // The counter is advanced before the key is built, so the first call returns a key ending in
      // :1, while getScanKey before any call ends in :0.
      scanCount++;

      return getScanKey();
   }

   public Contracts handleResponse(ScanResponse response)
   {
      // Calls prepare on the scanner before it inspects the response. Outside DEBUG_MODE an error
      // response and an empty contract list both give null, and a null contract list also comes
      // back as null.
      scanner.prepare();
      if ((!OptimizerPanel.DEBUG_MODE) && response.isError())
         return null;

      Contracts contracts = response.getContracts();

      // An empty result is reported as no contracts
      if ((!OptimizerPanel.DEBUG_MODE) && contracts != null && contracts.size() == 0)
         contracts = null;

      return contracts;
   }

   public void applyFilter(boolean isEnabled)
   {
      // The scanner is paused while the request's filter is changed to non-delayed with scan code
      // EFP, and resumed afterwards.
      scanner.pause();

      scanner.getRequest().getFilter().setDelayed(false);
      scanner.getRequest().getFilter().setScanCode("EFP");

      scanner.resume();
   }

   /**
    * The remaining ScannerListener callbacks are empty, so this panel reacts to the scanner only
    * through handleResponse and nextScanName.
    */
   public void onScanNameChanged(String name)
   {
   }

   public void onContracts(Contracts contracts)
   {
   }

   public void onScanReset()
   {
   }

   public void onScanStart()
   {
   }

   public void onScanProgress(int progress)
   {
   }

   public void onScanStop()
   {
   }

   public void onScanError() throws TraderException
   {
   }

   public void onScanEnd()
   {
   }

   public void onActiveChanged(boolean active)
   {
   }
}
