/*
 * Collects the simulation actions, shows them in a SimulationFrame and offers static helpers that
 * push made-up market data, load scanner parameters from a file or strip permissions from desks
 * and routes. registerSimulations fills the action list with SimulationMgr$1 to $78, each built
 * with this manager and a label, and show builds the frame around this manager. The quote helpers
 * build a TOP DeepDataMessage and hand it to the AppContext market data dispatcher;
 * ClearTopDataRunnable and TopDataQuotesRunnable call clearTopData and sendTopDataQuotes when run.
 * Most methods read PrivateHotkeyAction.active on entry, and the notes below describe the
 * flag-false path unless they say otherwise.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import jccp.DeepDataMessage;
import jccp.MarketDataType;
import jccp.OrderPrice;

import jclient.AppContext;
import jclient.Instrument2;
import jclient.MarketData;

import jfix.DeskNode;
import jfix.OrderType;
import jfix.RouteEntry;

import jutils.StringUtils;

import obtator.jutils.MenuController;

public class SimulationMgr {
   /**
    * Actions in registration order; registerSimulations appends to it and getActions hands out
    * this same list, not a copy.
    */
   private List actions = new ArrayList();
   /**
    * Component given to the last show call, read back through getOwner.
    */
   private Component owner;
   /**
    * Built on the first show call with the flag false and reused afterwards; setDialog lets other
    * code replace or clear it.
    */
   private SimulationFrame dialog;
   /**
    * Starts at 3; incrementDelayTicks returns the current value and then adds one, so successive
    * calls yield 3, 4, 5 and so on.
    */
   private int delayTicks = 3;
   /**
    * Starts at 60 and is handed out post-increment, so incrementIntervalSeconds yields 60, then
    * 61, then 62.
    */
   private int intervalSeconds = 60;
   /**
    * Starts at 15748 and is handed out post-increment by incrementDefaultConid, so successive
    * calls yield 15748, 15749 and so on.
    */
   private int defaultConid = 15748;

   /**
    * Shortcut to the AppContext singleton used by the dispatch and lookup helpers below.
    */
   private static AppContext getClient() {
      return AppContext.getInstance();
   }

   /**
    * Appends without a duplicate check, so an action added twice appears twice.
    */
   public void addAction(PrivateHotkeyAction action) {
      this.actions.add(action);
   }

   /**
    * With the flag false it builds the frame on first use, refreshes its context on every call and
    * packs it only while hidden; a frame that is already visible returns early, so calling show on
    * an open frame only refreshes it. With the flag set it goes straight to setVisible on the
    * existing frame.
    */
   public void show(Component owner) {
      boolean active = PrivateHotkeyAction.active;
      this.owner = owner;
      if (!active) {
         if (this.dialog == null) {
            this.dialog = new SimulationFrame(this);
         }

         this.dialog.refreshContext();
         if (this.dialog.isVisible()) {
            return;
         }

         this.dialog.pack();
      }

      this.dialog.setVisible(true);
   }

   // Marks the desks that accept the type and walks down into the matching child desks
   private static void applyPermissionsToDesks(DeskNode[] desks, String typeName, String alreadyPushedExchange) {
      boolean active = PrivateHotkeyAction.active;
      int count = desks.length;

      for (int index = 0; index < count; ++index) {
         DeskNode desk = desks[index];
         // The type is parsed again for each desk; a desk that supports it, or whose type is
         // exchangeless, gets its permitted types set to typeName followed by a semicolon.
         OrderType type = OrderType.parse(typeName);
         if (active || desk.supports(type) || desk.getType().isExchangeless()) {
            desk.setPermittedTypes(typeName + ";");
         }

         boolean hasChildren = desk.hasChildren();
         // With the flag set only the first desk is handled: the walk goes into its children and
         // the loop then breaks, so its siblings are skipped.
         if (active) {
            if (hasChildren) {
               applyPermissionsToDesks(desk.getChildList().toArray(new DeskNode[0]), typeName, alreadyPushedExchange);
            }

            break;
         }

         // The walk goes into a desk's children when it has children and its exchange equals
         // alreadyPushedExchange ignoring case, or whenever its type is exchangeless; && binds
         // tighter than ||, so the exchangeless case does not go through the hasChildren check.
         if (hasChildren && desk.getExchange().equalsIgnoreCase(alreadyPushedExchange)
               || desk.getType().isExchangeless()) {
            applyPermissionsToDesks(desk.getChildList().toArray(new DeskNode[0]), typeName, alreadyPushedExchange);
         }
      }

   }

   /**
    * Appends 78 actions in a fixed order, each built with this manager and its label text; calling
    * it twice adds every action again, since addAction does not filter duplicates. With the flag
    * set it also toggles MenuController.enabled.
    */
   public void registerSimulations() {
      boolean active = PrivateHotkeyAction.active;
      this.addAction(new SimulationMgr$1(this, "Force SLBRerateMgr.refreshObservers()"));
      this.addAction(new SimulationMgr$2(this, "Simulate olympiad adjustments"));
      this.addAction(new SimulationMgr$3(this, "Simulate switching to Regular or Frozen data. Use F or R as a parameter to switch the whole table, or FF and RR for switching selected contracts only"));
      this.addAction(new SimulationMgr$4(this, "Simulate Parent Conid attribute (example: 8314, -1 to remove, 0 to clear)"));
      this.addAction(new SimulationMgr$5(this, "Simulate switching scanner to FROZEN (F) or REGULAR (R) market data. Use F or R as a parameter, also you can add some conids (example: 'F,8341,12129')"));
      this.addAction(new SimulationMgr$6(this, "Show Auto Hide Message"));
      this.addAction(new SimulationMgr$7(this, "Set URL for splash images"));
      this.addAction(new SimulationMgr$8(this, "Enable SizeOp modify dialog for ES FUT trade"));
      this.addAction(new SimulationMgr$9(this, "Simulate obtaining deep data permission"));
      this.addAction(new SimulationMgr$10(this, "simulate bulletin"));
      this.addAction(new SimulationMgr$11(this, "Toggle TomsBond MUNI Exchange"));
      this.addAction(new SimulationMgr$12(this, "Slowdown Shutdown process"));
      this.addAction(new SimulationMgr$13(this, "Simulate multiple pop-ups"));
      this.addAction(new SimulationMgr$14(this, "Make ES FUT and IBM EFP contract expiring this month (Future Rollover)"));
      this.addAction(new SimulationMgr$15(this, "Simulate DMM Guideline/Sequence Tick"));
      this.addAction(new SimulationMgr$16(this, "Simulate Imbalance Tick"));
      this.addAction(new SimulationMgr$17(this, "Simulate Last with violation for DMM (ts=current time)"));
      this.addAction(new SimulationMgr$18(this, "Simulate delay for response on ComparableBondsReq"));
      this.addAction(new SimulationMgr$19(this, "Update feature permission (WSH, MOODY, REUTFUND, REUTNEWS). Examples: WSH:100, -MOODY, REUTFUND"));
      this.addAction(new SimulationMgr$20(this, "Simulate scanner param update with access mods"));
      this.addAction(new SimulationMgr$21(this, "Open SSO MD subscription page:"));
      this.addAction(new SimulationMgr$22(this, "Simulate switching from delayed to regular"));
      this.addAction(new SimulationMgr$23(this, "Simulate switching from no data to regular"));
      this.addAction(new SimulationMgr$24(this, "Simulate reject (delayed)"));
      this.addAction(new SimulationMgr$25(this, "Cancel forced delayed subscription"));
      this.addAction(new SimulationMgr$26(this, "Simulate Frozen Top Market Data"));
      this.addAction(new SimulationMgr$27(this, "portfolio hedge simulation"));
      this.addAction(new SimulationMgr$28(this, "-1 last and 0 last size push"));
      this.addAction(new SimulationMgr$29(this, "Simulate Data for BZ 20333"));
      this.addAction(new SimulationMgr$30(this, "Simulate OATS defaults for BZ 20225"));
      this.addAction(new SimulationMgr$31(this, "simulate profile blotter order"));
      this.addAction(new SimulationMgr$32(this, "simulate group blotter order"));
      this.addAction(new SimulationMgr$33(this, "Playback parameterized file"));
      this.addAction(new SimulationMgr$34(this, "slb market data push"));
      this.addAction(new SimulationMgr$35(this, "Simulate negative SLB lots"));
      this.addAction(new SimulationMgr$36(this, "simulate message on the order"));
      this.addAction(new SimulationMgr$37(this, "cancel all RFQs"));
      this.addAction(new SimulationMgr$38(this, "Simulate Top Data Quotes"));
      this.addAction(new SimulationMgr$39(this, "Simulate Top Data Quotes - Delayed by 5 s"));
      this.addAction(new SimulationMgr$40(this, "Clear Top Data"));
      this.addAction(new SimulationMgr$41(this, "Clear Top Data - Delayed by 5 s"));
      this.addAction(new SimulationMgr$42(this, "Simulate Generic Top Data Quotes"));
      this.addAction(new SimulationMgr$43(this, "Simulate Misc Data"));
      this.addAction(new SimulationMgr$44(this, "Simulate Misc Data With Yield"));
      this.addAction(new SimulationMgr$45(this, "Dump Search dictionary"));
      this.addAction(new SimulationMgr$46(this, "Simulate Halt/Resume Trading"));
      this.addAction(new SimulationMgr$47(this, "Load custom scanner parameters xml"));
      this.addAction(new SimulationMgr$48(this, "Is NASDAQ EC"));
      this.addAction(new SimulationMgr$49(this, "Simulate Amazon S3 Enabled"));
      this.addAction(new SimulationMgr$50(this, "Simulate Bond RFQ Generic Tick"));
      this.addAction(new SimulationMgr$51(this, "Simulate Events Calendar Generic Tick"));
      this.addAction(new SimulationMgr$52(this, "Simulate RFQ Dealer Response"));
      this.addAction(new SimulationMgr$53(this, "Simulate CTT OrderSize <= TOMSSize and OrderSize <= NBBOSize: case 1"));
      this.addAction(new SimulationMgr$54(this, "Simulate CTT OrderSize > TOMSSize and OrderSize <= NBBOSize: case 2"));
      this.addAction(new SimulationMgr$55(this, "Simulate CTT OrderSize > NBBOSize: case 3"));
      this.addAction(new SimulationMgr$56(this, "Simulate CTT OrderSize > TOMSSize and there is no NBBOSize: case 3.5"));
      this.addAction(new SimulationMgr$57(this, "Simulate bad deep data"));
      this.addAction(new SimulationMgr$58(this, "Simulate deep data"));
      this.addAction(new SimulationMgr$59(this, "Dump layouts collection"));
      this.addAction(new SimulationMgr$60(this, "Simulate special dividend"));
      this.addAction(new SimulationMgr$61(this, "Simulate complex desk routes"));
      this.addAction(new SimulationMgr$62(this, "Simulate 'no MD permissions'. In parameters type for instance:DELL;STK;NASDAQ or DELL;FUT;NASDAQ or DELL;FIXED"));
      this.addAction(new SimulationMgr$63(this, "Simulate 'no MD permissions for COMBOs'. In parameters type for instance: IBEFP or ONE or IBEFP;ONE;CBOE"));
      this.addAction(new SimulationMgr$64(this, "DeskRouteUpdates generator"));
      this.addAction(new SimulationMgr$65(this, "Display Last Used Dialog"));
      this.addAction(new SimulationMgr$66(this, "Display New Features Dialog"));
      this.addAction(new SimulationMgr$67(this, "simulate fake group account addition"));
      this.addAction(new SimulationMgr$68(this, "simulate message on the order"));
      this.addAction(new SimulationMgr$69(this, "Push SLB blink"));
      this.addAction(new SimulationMgr$70(this, "Toggle America"));
      this.addAction(new SimulationMgr$71(this, "Query Fundamentals"));
      this.addAction(new SimulationMgr$72(this, "populate dvp instructions"));
      this.addAction(new SimulationMgr$73(this, "Simulate scanner refresh/order"));
      this.addAction(new SimulationMgr$74(this, "Find EC by conid"));
      this.addAction(new SimulationMgr$75(this, "DDE request(bz 22272)"));
      this.addAction(new SimulationMgr$76(this, "IB warrant Comp. IV Ratio column(dp 10516)"));
      this.addAction(new SimulationMgr$77(this, "Print Menu Name Map"));
      this.addAction(new SimulationMgr$78(this, "Mess up the exchange groups - select combo with allowed Soft Dollars"));
      if (active) {
         MenuController.enabled = !MenuController.enabled;
      }

   }

   /**
    * Dispatches a fixed TOP quote: bid size 100000, bid price 120000, ask price 500, ask size 300,
    * each wrapped as OrderPrice(1, value). No last price or size is set. With the flag false a
    * null instrument returns with nothing sent.
    */
   public static void sendTopDataQuotes(Instrument2 instrument) {
      boolean active = PrivateHotkeyAction.active;
      if (!active && instrument == null) {
         return;
      } else {
         MarketData marketData = instrument.getMarketData();
         DeepDataMessage msg = new DeepDataMessage(marketData.getInstrument(), MarketDataType.TOP);
         msg.setBidSize(new OrderPrice(1, 100000));
         msg.setBidPrice(new OrderPrice(1, 120000));
         msg.setAskPrice(new OrderPrice(1, 500));
         msg.setAskSize(new OrderPrice(1, 300));
         getClient().getMarketDataDispatcher().dispatch(msg);
      }
   }

   /**
    * Parses params as bidSize;bidPrice;askPrice;askSize, so "100;150;155;200" dispatches a bid of
    * 100 at 150 and an ask of 200 at 155 and returns true. It returns false for a null instrument,
    * for any token count other than 4 (split drops trailing empties, so "100;150;155;" has 3), or
    * for an exception such as a non-numeric token or null params, which is logged. With the flag
    * set the bid size is the token count rather than the first token.
    */
   public static boolean sendTopDataWithParams(Instrument2 instrument, String params) {
      try {
         if (instrument == null) {
            return false;
         } else {
            String[] tokens = params.split(";");
            int tokenCount = tokens.length;
            boolean active = PrivateHotkeyAction.active;
            if (!active && tokenCount != 4) {
               return false;
            } else {
               int bSize = active ? tokenCount : Integer.parseInt(tokens[0]);
               int bPrice = Integer.parseInt(tokens[1]);
               int aPrice = Integer.parseInt(tokens[2]);
               int aSize = Integer.parseInt(tokens[3]);
               MarketData marketData = instrument.getMarketData();
               DeepDataMessage msg = new DeepDataMessage(marketData.getInstrument(), MarketDataType.TOP);
               msg.setBidSize(new OrderPrice(1, bSize));
               msg.setBidPrice(new OrderPrice(1, bPrice));
               msg.setAskPrice(new OrderPrice(1, aPrice));
               msg.setAskSize(new OrderPrice(1, aSize));
               getClient().getMarketDataDispatcher().dispatch(msg);
               return true;
            }
         }
      } catch (Exception e) {
         StringUtils.logException(e);
         return false;
      }
   }

   /**
    * With the flag false it needs a non-null, subscribed instrument. It sets the min tick to 0.01
    * before building the message, then dispatches a bid of 155 at 150 and an ask of 300 at 500
    * through dispatchForInstrument, passing the tick settings object it has just changed, so the
    * setMinTick call has to come first.
    */
   public static void sendPriceLimitQuotes(Instrument2 instrument) {
      boolean active = PrivateHotkeyAction.active;
      if (!active && instrument == null) {
         return;
      } else if (!active && !instrument.isSubscribed()) {
         return;
      } else {
         MarketData marketData = instrument.getMarketData();
         marketData.getTickSettings().setMinTick(0.01D);
         DeepDataMessage msg = new DeepDataMessage(marketData.getInstrument(), MarketDataType.TOP);
         msg.setBidSize(new OrderPrice(1, 155));
         msg.setBidPrice(new OrderPrice(1, 150));
         msg.setAskPrice(new OrderPrice(1, 500));
         msg.setAskSize(new OrderPrice(1, 300));
         getClient().getMarketDataDispatcher().dispatchForInstrument(instrument, msg, instrument.getMarketData().getTickSettings());
      }
   }

   /**
    * Sends a TOP message with ask price and ask size both 0 and no bid fields set; with the flag
    * false a null instrument is ignored.
    */
   public static void clearTopData(Instrument2 instrument) {
      boolean active = PrivateHotkeyAction.active;
      if (!active && instrument == null) {
         return;
      } else {
         MarketData marketData = instrument.getMarketData();
         DeepDataMessage msg = new DeepDataMessage(marketData.getInstrument(), MarketDataType.TOP);
         msg.setAskPrice(new OrderPrice(1, 0));
         msg.setAskSize(new OrderPrice(1, 0));
         getClient().getMarketDataDispatcher().dispatch(msg);
      }
   }

   /**
    * Reads the whole file named by the trimmed fileName, logs its text and passes it to the
    * scanner manager's onParametersReceived, returning true. A missing name or a missing file logs
    * a warning and returns false, and a read error is logged as an exception and returns false.
    * With the flag set it skips all of this and only logs fileName as a warning.
    */
   public static boolean loadScanParamsFile(String fileName) {
      boolean active = PrivateHotkeyAction.active;
      String message = fileName;
      if (!active) {
         if (StringUtils.isNotEmpty(fileName)) {
            File f = new File(fileName.trim());
            if (f.exists()) {
               try {
                  Reader reader = new FileReader(f);
                  // The buffer is sized from the file's byte length. The loop ends when read
                  // returns 0 or -1: for a 10-byte ASCII file the first read fills all 10 chars,
                  // the next asks for 0 and gets 0, and the loop exits with cur at 10.
                  char[] arr = new char[(int)f.length()];
                  int cur = 0;

                  while(true) {
                     int n;
                     if ((n = reader.read(arr, cur, arr.length - cur)) <= 0) {
                        reader.close();
                        // only the characters actually read; a multi-byte file yields fewer chars than bytes
                        String params = new String(arr, 0, cur);
                        StringUtils.logInfo("SIMULATE SCAN PARAMS: [" + params + "]");
                        AppContext.getInstance().getScannerManager().onParametersReceived(params);
                        return true;
                     }

                     cur += n;
                  }
               } catch (Exception e) {
                  StringUtils.logException(e);
                  return false;
               }
            }

            // Reached only when the file does not exist; the success and error paths both return
            // inside the try.
            message = "File:" + fileName + " does not exist";
         } else {
            message = "Please specify file name as parameter";
         }
      }

      StringUtils.logWarning(message);
      return false;
   }

   /**
    * Splits parameter on commas and semicolons into symbol, type and exchange, as in
    * "DELL;STK;NASDAQ"; a missing symbol or type becomes null and a missing exchange becomes
    * empty. Once the checks pass, it looks up the symbol and passes the type and exchange to a
    * ShowFailureCallback.
    */
   protected void simulateNoDataMdPermissions(String parameter) {
      boolean active = PrivateHotkeyAction.active;
      StringTokenizer st = new StringTokenizer(parameter, ",;");
      String symbol = (active || st.hasMoreTokens()) ? st.nextToken() : null;
      String type = (active || st.hasMoreTokens()) ? st.nextToken() : null;
      String exchange = (active || st.hasMoreTokens()) ? st.nextToken() : "";
      boolean exchangeless = false;
      boolean exchangeEmpty = StringUtils.isEmpty(exchange);
      // With the flag set the checks are skipped: it logs either the type (when an exchange was
      // given) or the failure text, and then still goes on to the lookup.
      if (active) {
         if (!exchangeEmpty) {
            StringUtils.logWarning(type);
         } else {
            StringUtils.logWarning("Simulation of 'No data MD permissions' failed: symbol, type or exchange is undefined.");
         }
      } else {
         // a type that needs no exchange may come without one
         if (exchangeEmpty) {
            OrderType orderType = OrderType.parse(type);
            exchangeless = orderType != null && orderType.isExchangeless();
         }

         // A missing symbol or type always fails; a missing exchange fails unless the type parsed
         // as exchangeless, so "DELL;FIXED" goes ahead only if OrderType reports FIXED as
         // exchangeless.
         if (StringUtils.isEmpty(symbol) || StringUtils.isEmpty(type)
               || !exchangeless && StringUtils.isEmpty(exchange)) {
            StringUtils.logWarning("Simulation of 'No data MD permissions' failed: symbol, type or exchange is undefined.");
            return;
         }
      }

      getClient().getSymbolLookup().lookup(symbol, new ShowFailureCallback(this, type, exchange));
   }

   /**
    * Splits the trimmed parameter on semicolons and, for each name found in the route table, sets
    * both its market data and its combo market data permissions to an empty string, so "IBEFP;ONE"
    * updates two entries. Empty or unknown names log a warning and the loop moves on to the next
    * name; with the flag false, a split that yields no names logs a warning and returns.
    */
   protected void simulateNoMdPermissionsForCombos(String parameter) {
      boolean active = PrivateHotkeyAction.active;
      String[] exchanges = StringUtils.split(StringUtils.nullToEmpty(parameter).trim(), ";");
      if (!active && exchanges.length == 0) {
         StringUtils.logWarning("Simulation of 'No MD permissions for COMBOS' failed: exchange(s) is undefined ");
         return;
      }

      int count = exchanges.length;

      for (int index = 0; index < count; ++index) {
         String exchange = exchanges[index];
         RouteEntry routeEntry = StringUtils.isNotEmpty(exchange) ? getClient().getRouteTable().find(exchange.trim()) : null;
         // With the flag set only the first name is processed, and only its combo permissions are
         // set.
         if (active) {
            routeEntry.setComboMarketDataPermissions("");
            break;
         }

         if (routeEntry == null) {
            StringUtils.logWarning("Simulation of 'No MD permissions for COMBOS' failed: exchange '" + exchange + "' is undefined or wrong.");
         } else {
            routeEntry.setMarketDataPermissions("");
            routeEntry.setComboMarketDataPermissions("");
         }
      }
   }

   // accessors used by the simulation actions
   static int incrementDelayTicks(SimulationMgr mgr) {
      return mgr.delayTicks++;
   }

   static int incrementIntervalSeconds(SimulationMgr mgr) {
      return mgr.intervalSeconds++;
   }

   static int incrementDefaultConid(SimulationMgr mgr) {
      return mgr.defaultConid++;
   }

   /**
    * Package-level entry to the private recursive desk walk, so the simulation actions can start
    * it on any desk array.
    */
   static void applyPermissions(DeskNode[] desks, String typeName, String alreadyPushedExchange) {
      applyPermissionsToDesks(desks, typeName, alreadyPushedExchange);
   }

   static Component getOwner(SimulationMgr mgr) {
      return mgr.owner;
   }

   /**
    * Assigns and returns the new frame; passing null makes the next show call with the flag false
    * build a fresh SimulationFrame.
    */
   static SimulationFrame setDialog(SimulationMgr mgr, SimulationFrame dialog) {
      return mgr.dialog = dialog;
   }

   static List getActions(SimulationMgr mgr) {
      return mgr.actions;
   }

}
