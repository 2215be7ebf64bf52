/*
 * Binds developer and diagnostic actions to keys: the constructor adds one Hotkey per key code,
 * each wrapping an anonymous PrivateHotkeyAction whose perform gets the application context and
 * the component the key came from. Most actions read a selection (the current contract, or the
 * order or contract behind the component) and then log diagnostics, open a frame or trigger a
 * simulated disconnect or fault. The actions share three pieces of outer state: the simulation
 * manager, which is registered before any key is bound; the lazily created problem-report dialog;
 * and a press counter for diagnostics. Z is bound only in dev mode, and the simulation and report
 * actions make their own user and connectivity checks before acting.
 */
package pelbetec;

import java.awt.Component;
import java.awt.event.KeyEvent;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;
import jclient.WindowUtils;
import pelbetec.privatehk.SimulationMgr;
import pelbetec.selection.SelectionUtils;
import jibtypes.OrderType;
import jutils.BackgroundThread;
import jutils.DateUtils;
import jutils.StringUtils;
import jutils.health.HealthMonitor;
import jutils.health.ThreadDump;
import obtator.jutils.Logger;
import trader.tab.TabItem;
import feature.clearing.diagnostics.ClearingDiagnostics;
import feature.diagnostics.DiagnosticsFrame;
import feature.error.ErrorReportDialog;
import feature.greekportfolio.GreekPortfolioTab;
import feature.history.HistoryQueryFacade;
import java.awt.Dialog;
import java.awt.Window;
import java.text.ParseException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.swing.UIManager;
import ji18n.Language;
import norrivio.attribs.pricecap.MarketCapPrice;

/**
 * Fills the inherited hotkey collection through add, and only in the constructor; the three fields
 * are the only state the anonymous actions share with the outer instance.
 */
class PrivateHotkeys extends ArHotkey {
    /**
     * Created by the field initialiser, so it already exists when the constructor's first
     * statement registers simulations; F1 and Z reach it through simulateOnComponent.
     */
    private SimulationMgr m_simulationMgr = new SimulationMgr();
    /**
     * Null until showReportDialog first runs while online; after that the same instance is reused,
     * so H and Q always show one shared dialog.
     */
    private ErrorReportDialog m_reportDialog;
    /**
     * Never reset, so from the second C press on, every later press opens diagnostics.
     */
    private int m_count;

	PrivateHotkeys() {
        // Runs before any binding is added, so the manager's simulations are ready by the time F1
        // or Z calls show.
        m_simulationMgr.registerSimulations();
        
        add(new Hotkey(KeyEvent.VK_A, new PrivateHotkeyAction("dump") {
            public void perform(AppContext context, Component component) {
                context.dump();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_C, new PrivateHotkeyAction("show diagnostic") {
            public void perform(AppContext context, Component component) {
                // diagnostics open from the second press on
                m_count++;
                if ( m_count >= 2) {
                    DiagnosticsFrame.showDiagnostics();
                }
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_D, new PrivateHotkeyAction("efp dividend query") {
            public void perform(AppContext context, Component component) {

            	// Unlike most actions here, D takes the contract from the selection manager rather
            	// than from the component the key came from.
            	Contract2 contract = context.getSelectionMgr().getCurrentContract();
            	if( contract == null) {
            		StringUtils.log( "select ec");
            		return;
            	}
                    
            	// The anonymous action itself is handed to FundamentalsEditor, which serves as the
            	// callback for the dividend query result.
            	context.getDividendService().query( contract, new FundamentalsEditor( this));
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_E, new PrivateHotkeyAction("show contract adjustments") {
            public void perform(AppContext context, Component component) {
                // Despite its label, E edits the market cap price of the order behind the
                // component; with no order the key does nothing.
                Order order = SelectionUtils.getOrder(component);
                if (order != null) {
                    // The prompt is pre-filled with the current market cap price, turned into text
                    // by concatenation with an empty string.
                    String input = StringUtils.showInput(context.getMainWindow(), "Enter Market Cap", "" + order.getAttributes().getMarketCapPrice());
                    // Empty input clears the cap to NONE instead of parsing, then refreshes the
                    // order so the change shows.
                    if (StringUtils.isEmpty(input)) {
                        order.getAttributes().setMarketCap(MarketCapPrice.NONE);
                        order.refresh();
                        return;
                    }
                    try {
                        // A parse failure skips the setter and refresh, so the order keeps its old
                        // cap. For example, entering 12.5 sets a cap of 12.5 and refreshes.
                        double price = StringUtils.parseDouble(input);
                        order.getAttributes().setMarketCapPrice(price);
                        order.refresh();
                    } catch (ParseException e) {
                        StringUtils.err(e);
                    }
                }
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_F, new PrivateHotkeyAction("simulate mkt data disconnect") {
            public void perform(AppContext context, Component component) {
                // Goes through the market data manager, whereas T simulates a market data
                // disconnect through the CCP connection.
                context.getMktDataMgr().simulateDisconnect();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_G, new PrivateHotkeyAction("GC") {
            public void perform(AppContext context, Component component) {
                StringUtils.log("Running GC");
                // System.gc is only a request, so the figures logged below may still include
                // garbage.
                System.gc();
                long total = Runtime.getRuntime().totalMemory();
                // Integer division by 1048576 (bytes per MB) truncates. For example, total
                // 536870912 and free 209715200 give used 327155712 / 1048576 = 312, logged against
                // a total of 512.
                long used = (total - Runtime.getRuntime().freeMemory()) / 1048576L;
                StringUtils.log("GC is done, estimated used mem (MB): " + used + " of total: " + total / 1048576L);
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_H, new PrivateHotkeyAction("report problem") {
            public void perform(AppContext context, Component component) {
                // The qualified this is needed because a bare call would resolve against the
                // anonymous HotkeyAction; Q does the same.
                pelbetec.PrivateHotkeys.this.showReportDialog();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_I, new PrivateHotkeyAction("simulate soft token mismatch") {
			public void perform(AppContext context, Component component) {
                StringUtils.log("soft token disconnect simulation");
                // Disconnects the same CCP channel as R; the only difference is the log line
                // written first.
                context.getCcpConnection().getChannel().disconnect();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_J, new PrivateHotkeyAction("print route table") {
            public void perform(AppContext context, Component component) {
                // Uses the AppContext singleton rather than the context passed to perform.
                AppContext.instance().getRouteTable().print(Logger.DEFAULT);
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_K, new PrivateHotkeyAction("Remove Current News Item") {
            public void perform(AppContext context, Component component) {
                Contract2 contract = context.getSelectionMgr().getCurrentContract();
                // The current contract and its current news item are checked first, and a missing
                // one is only logged. K passes false as the last flag, and L removes the same way
                // with true.
                if( contract == null || contract.getNews().getCurrent() == null) {
                	StringUtils.log( "select contract with news first");
                    return;
                }
                context.getTrader().getNewsMgr().removeNewsItem(contract, contract.getNews().getCurrent().getId(), false);
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_L, new PrivateHotkeyAction("Remove Current News Item") {
            public void perform(AppContext context, Component component) {
                Contract2 contract = context.getSelectionMgr().getCurrentContract();
                if( contract == null || contract.getNews().getCurrent() == null) {
                	StringUtils.log( "select contract with news first");
                    return;
                }
                context.getTrader().getNewsMgr().removeNewsItem(contract, contract.getNews().getCurrent().getId(), true);
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_M, new PrivateHotkeyAction("show market rule") {
            public void perform(AppContext context, Component component) {
                // The market rule display is left entirely to the main window.
                context.getMainWindow().onShowMarketRule();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_N, new PrivateHotkeyAction("Native LookAndFeel") {
            public void perform(AppContext context, Component component) {
                try {
                    // setLookAndFeel alone does not repaint components that already exist; any
                    // failure, including a class that cannot be loaded, is logged, and the current
                    // look is kept.
                    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                } catch (Exception e) {
                    StringUtils.log("Unable to switch LAFs");
                    StringUtils.err(e);
                }
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_O, new PrivateHotkeyAction("Dynamic Data calc") {
            public void perform(AppContext context, Component component) {
                try {
                    // Each press builds a new frame with a null argument; an exception during
                    // construction is logged and no frame appears.
                    new DynamicDataCalcFrame(null).setVisible(true);
                } catch (Exception e) {
                    StringUtils.err(e);
                }
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_P, new PrivateHotkeyAction("Playback") {
            public void perform(AppContext context, Component component) {
                StringUtils.log("Playback");
                // Starts playback from a fixed file path; the period key stops it again through
                // stopPlayback.
                context.getCcpConnection().playback("c:\\playback.t");
            }
        }));
        
        // Its description is empty, unlike every other binding here.
        add(new Hotkey(KeyEvent.VK_PERIOD, new PrivateHotkeyAction("") {
            public void perform(AppContext context, Component component) {
                context.getCcpConnection().stopPlayback();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_Q, new PrivateHotkeyAction("report problem") {
            public void perform(AppContext context, Component component) {
                // Same dialog as H, through the same outer method.
                pelbetec.PrivateHotkeys.this.showReportDialog();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_R, new PrivateHotkeyAction("simulate ccp disconnect") {
            public void perform(AppContext context, Component component) {
                // Same channel disconnect as I, without a log line.
                context.getCcpConnection().getChannel().disconnect();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_S, new PrivateHotkeyAction("Dump Stack Traces") {
            public void perform(AppContext context, Component component) {
                ThreadDump.dumpStackTraces(Logger.DEFAULT);
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_T, new PrivateHotkeyAction("simulate mkt data disconnect") {
            public void perform(AppContext context, Component component) {
                // Goes through the CCP connection, whereas F uses the market data manager.
                context.getCcpConnection().simulateMktDataDisconnect();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_U, new PrivateHotkeyAction("print user dir") {
            public void perform(AppContext context, Component component) {
                // The dialog title comes from a language resource key, and the body is the user
                // directory as the context reports it.
                StringUtils.showInfo(context.getMainWindow(), Language.get("PriHotKeys_Inf_2"), context.getUserDir());
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_V, new PrivateHotkeyAction("print vol order price calculation") {
            public void perform(AppContext context, Component component) {

                Order order = SelectionUtils.getOrder(component);
                if( order == null) {
                    return;
                }
                    
                // Only volatility orders are calculated; a missing order or any other order type
                // is ignored without a log line.
                if (order.getOrderType() == OrderType.VOLATILITY) {
                    // The calculator comes from getApp() rather than the context parameter, and
                    // the result is logged through its toString together with the order id.
                    StringUtils.log("Order:" + order.getOrderId() + " " + getApp().getVolCalculator().calculate(order).toString());
                }
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_W, new PrivateHotkeyAction("print active alarms") {
            public void perform(AppContext context, Component component) {
                StringUtils.log("print alarms");
                context.getAlarmMgr().getActiveAlarms().print();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_X, new PrivateHotkeyAction("Chart debug") {
            public void perform(AppContext context, Component component) {
                // Like O, each press builds a new debug frame with a null argument.
                new ChartDebugFrame(null).setVisible(true);
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_Y, new PrivateHotkeyAction("greek query test") {
            public void perform(AppContext context, Component component) {
                AppContext app = AppContext.instance();
                // Gated on the singleton's user info; for a non-internal user the key does
                // nothing.
                if (app.getUserInfo().isInternalUser()) {
                    TabItem tab = context.getTabs().find(new GreekTabFinder(this));
                    if (tab != null) {
                        ((GreekPortfolioTab) tab).query();
                    }
                }
            }
        }));
        
        // The dev-mode flag is read once, at construction, so whether Z is bound is fixed for this
        // instance. Both Z and F1 still go through the permission check in simulateOnComponent.
        if (StringUtils.isDevMode()) {
            add(new Hotkey(KeyEvent.VK_Z, new PrivateHotkeyAction("Show simulation frame") {
                public void perform(AppContext context, Component component) {
                    simulateOnComponent(component);
                }
            }));
        }
        
        add(new Hotkey(KeyEvent.VK_0, new PrivateHotkeyAction("query") {
            public void perform(AppContext context, Component component) {
                StringUtils.log("query");
                // The facade is built and not kept, so whatever the query does has to start from
                // its constructor.
                new HistoryQueryFacade(context);
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_1, new PrivateHotkeyAction("print current state") {
            public void perform(AppContext context, Component component) {
                HealthMonitor.printState();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_2, new PrivateHotkeyAction("print application health") {
            public void perform(AppContext context, Component component) {
                // The memory monitor runs a GC first, so the logged health reflects the heap after
                // collection.
                getApp().getMemoryMonitor().runGC();
                StringUtils.log(HealthMonitor.getHealth().toString());
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_3, new PrivateHotkeyAction("Show clearing diagnostics") {
            public void perform(AppContext context, Component component) {
                // Unlike 8, 9 and slash, this passes whatever contract the component yields, null
                // included, without a check.
                ClearingDiagnostics.show(SelectionUtils.getContract(component));
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_4, new PrivateHotkeyAction("rss health") {
            public void perform(AppContext context, Component component) {
                // Logged at info level with a leading newline, so the health text starts on its
                // own line.
                StringUtils.logInfo("\nrss health:\n" + context.getTrader().getNewsMgr().getHealth());
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_6, new PrivateHotkeyAction("force ccp disconnect due to num gap") {
            public void perform(AppContext context, Component component) {
                // Makes the CCP connection act as if it detected a sequence number gap, which the
                // label says forces a disconnect.
                context.getCcpConnection().simulateNumGap();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_7, new PrivateHotkeyAction("show clearing rules") {
            public void perform(AppContext context, Component component) {
                Order order = SelectionUtils.getOrder(component);
                if( order == null) {
                	StringUtils.log( "select order first");
                    return;
                }
                    
                // Concatenation with an empty string logs "null" when the order has no clearing
                // rules.
                StringUtils.log("" + order.getClearingRules());
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_8, new PrivateHotkeyAction("show contract adjustments") {
            public void perform(AppContext context, Component component) {
                Contract2 contract = SelectionUtils.getContract(component);
                if( contract == null) {
                	StringUtils.log( "select contract first");
                    return;
                }
                    
                try {
                    // The fixed "20030101" is passed as tostr and today's date as fromstr, in that
                    // order, to both the request and the listener, so the listener can label the
                    // result with the same range.
                    String tostr = "20030101";
                    String fromstr = DateUtils.today();
                    // The listener also gets the outer instance and the contract, with null as its
                    // last argument; an exception from the request is logged and nothing else
                    // happens.
                    AppContext.instance().getAdjustmentService().requestAdjustments(contract.getSymbol(), contract.getSecType(), contract.getExchange(), contract.getCurrency(), contract.getExpiry(), tostr, fromstr, new PrivateHotkeysHistoryListener(pelbetec.PrivateHotkeys.this, tostr, fromstr, contract, null));
                } catch (Exception exception) {
                    StringUtils.err(exception);
                }
            }

        }));
        
        add(new Hotkey(KeyEvent.VK_9, new PrivateHotkeyAction("EFP display diagnostic") {
            public void perform(AppContext context, Component component) {
                Contract2 contract = SelectionUtils.getContract(component);
                if( contract == null) {
                	StringUtils.log( "select contract first");
                    return;
                }
                    
                // Diagnostics are printed by the contract's EFP display object, so nothing happens
                // unless the component yields a contract.
                contract.getEfpDisplay().printDiagnostics();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_F1, new PrivateHotkeyAction("Show simulation frame") {
            public void perform(AppContext context, Component component) {
                // Same path as Z, but bound regardless of dev mode; the permission check is the
                // only gate.
                simulateOnComponent(component);
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_F4, new PrivateHotkeyAction("run window analysis") {
            public void perform(AppContext context, Component component) {
                log("Starting windows analysis action...");
                Window windows[] = WindowUtils.getWindows();
                boolean found = false;
                // stops at the first focused modal dialog and brings it to front
                for (int i = 0; i < windows.length && !found; i++) {
                    // Windows that are not dialogs are skipped. Focused but non-modal dialogs are
                    // logged but not raised, and the scan goes on.
                    if (windows[i] instanceof Dialog) {
                        log("dialog.getTitle(): " + ((Dialog) windows[i]).getTitle());
                        log("dialog.isFocused(): " + ((Dialog) windows[i]).isFocused());
                        if (((Dialog) windows[i]).isFocused()) {
                            if (((Dialog) windows[i]).isModal()) {
                                log("executing dialog.toFront()");
                                ((Dialog) windows[i]).toFront();
                                found = true;
                            }
                        }
                    }
                }

                // Logged only when no focused modal dialog was raised.
                if (!found) {
                    log("Windows and Frames have been analyzed and no focus owner has been found");
                }
                log("Finishing windows analysis action...");
            }

            // Private to this action, so every line of the analysis goes to the debug log with a
            // common prefix.
            private void log(String s) {
                StringUtils.logDebug("Hotkey: " + s);
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_F9, new PrivateHotkeyAction("Print Short Sale Settings") {
            public void perform(AppContext context, Component component) {
                // Prints the short sale manager's current settings.
                context.getShortSaleMgr().getSettings().print();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_END, new PrivateHotkeyAction("On Create News Row") {
            public void perform(AppContext context, Component component) {
                // Forwards the component so the main window can decide where the news row goes.
                context.getMainWindow().onCreateNewsRow(component);
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_SLASH, new PrivateHotkeyAction("print ib types") {
            public void perform(AppContext context, Component component) {
                Contract2 contract = SelectionUtils.getContract(component);
                if( contract == null) {
                	StringUtils.log( "select contract first");
                    return;
                }
                    
                // Like 9, this needs a contract behind the component and logs a hint otherwise.
                contract.printIbTypes();
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_MINUS, new PrivateHotkeyAction("disable olympiad quotes") {
        	// Held per action instance and starting true, so the first effective press sends
        	// false, the next true, and so on.
        	private boolean m_enabled = true;
        	
            public void perform(AppContext context, Component component) {
                // While market data is disconnected the press is ignored and the flag does not
                // flip, so the next connected press still sends the opposite of the last value
                // sent.
                if (getApp().isMktDataConnected()) {
                	m_enabled = !m_enabled;
                    // The new flag value is captured when the task is built and run on a
                    // separately named background thread, keeping the toggle off the key-handling
                    // thread.
                    new BackgroundThread(new PrivateHotkeysTask(new PrivateHotkeys$41(m_enabled), context), "Toggle-MktData").start();
                }
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_EQUALS, new PrivateHotkeyAction("Ticker stats") {
            public void perform(AppContext context, Component component) {
            	// Subscribed contracts are gathered in a set, and its size is the count shown.
            	Set<Contract2> contracts = new HashSet<Contract2>();
                // The registry's list is cast to List<Contract2> unchecked, so an element of
                // another type would fail inside the loop.
                for (Contract2 contract : (List<Contract2>) getApp().getContractRegistry().getContracts()) {
                    if (contract.getTopMktData().isSubscribed()) {
                    	contracts.add( contract);
                    }
                }

                // The dialog sets the configured subscription limit against the current count so
                // they can be compared.
                StringUtils.showMessage(component, 
                		"Maximum allowed simultanious top market data subscribtions: " + context.getMaxTopMktDataSubscriptions() + "\n" + 
                		"Currently subscribed top market data count: " + contracts.size());
            }
        }));
        
        add(new Hotkey(KeyEvent.VK_COMMA, new PrivateHotkeyAction("Dump CPU usage per Thread") {
            public void perform(AppContext context, Component component) {
                // Uses the same default logger as S, which dumps stack traces.
                ThreadDump.dumpCpuUsage(Logger.DEFAULT);
            }
        }));
    }

    private void showReportDialog() {
        // When offline the method returns before the dialog is created or shown, so the field can
        // stay null across many presses.
        if (StringUtils.isOffline()) {
            StringUtils.log("No internet connectivity, skipping problem report");
            return;
        }
        if (m_reportDialog == null) {
            // Created once, owned by the application's owner frame; later calls skip this and only
            // show it again.
            m_reportDialog = new ProblemReportDialog(this, AppContext.instance().getOwnerFrame());
        }
        m_reportDialog.setVisible(true);
    }

    private void simulateOnComponent(Component component) {
        // Either internal users or debug mode may open the simulation frame; anyone else gets a
        // warning and nothing is shown.
        if ((AppContext.instance().getUserInfo().isInternalUser()) || (StringUtils.isDebug())) {
            m_simulationMgr.show(component);
        } else {
            StringUtils.warn("Simulation not allowed");
        }
    }

    /**
     * Adapts the inherited HotkeyAction to a simpler perform method and keeps its own description,
     * so the base class is built with a null string.
     */
    abstract static class PrivateHotkeyAction extends HotkeyAction {
        private final String m_description;

        @Override
        public String getDescription() {
            return m_description;
        }

        /**
         * The constructor is private, yet the anonymous subclasses in the outer constructor can
         * call it, since Java allows access to private members within the same top-level class.
         */
        private PrivateHotkeyAction( String description) {
            super((String) null);
            m_description = description;
        }

        /**
         * Every binding above implements this with the context and the component the key came
         * from.
         */
        public abstract void perform(AppContext context, Component component);

        @Override
        public void execute(AppContext app, Component source) {
            perform(app, source);
        }
    }
}
