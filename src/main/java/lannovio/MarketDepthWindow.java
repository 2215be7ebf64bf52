package lannovio;

import javax.swing.SwingUtilities;

import jclient.ClientApp;
import jclient.Contract2;
import jclient.ContractListener;

import jcolumn.Layout;

import pelbetec.HotkeyMgr;

import pelbetec.selection.SelectionSource;

import jutils.StringUtils;

import trader.action.ActionException;
import trader.common.WindowSettings;
import trader.common.hotkey.HotkeyDispatcher;
import trader.common.hotkey.HotkeyHandler;

import jalrotor.AccountFilter;

import talrenex.ExecReportElement;
import talrenex.ExecutionFilter;

import obtator.trader.common.ClosablePanel;

/**
 * Market depth window for a single contract.
 */
public class MarketDepthWindow extends BookWindow {

	private final ClosablePanel bookHotkeys;
	private final ClosablePanel selectionHotkeys;

	private final GroupLinkListener depthSync;

	final private ContractListener contractListener = new DeepBookAdapter(this);

	private final DepthGroup group = new DepthGroup(DeepBookWindow2.MARKET_DEPTH_NAME);
	private final ExchangeModel exchangeModel = new ExchangeModel();

	public BookConfig getConfig() {
		return getClient().getSettings().getTraderSettings().getBookTraderConfig();
	}
	public Layout getLayout() {
		return getConfig().getMainLayout(); 
	}

	@Override
	public HotkeyMgr createHotkeyManager() {
		// Both hotkey handlers built in the constructor use the manager held by the book config.
		return getClient().getSettings().getTraderSettings().getBookTraderConfig().getHotkeyMgr();
	}

	/**
	 * Constructor.
	 * 
	 * @param contract
	 *            the contract to show.
	 * @param preference
	 *            the window settings.
	 * @param automaticActive
	 *            whether the window is activated without asking.
	 */
	public MarketDepthWindow(Contract2 contract, WindowSettings preference,
			boolean automaticActive) {
		super(ClientApp.getInstance().getAppContext(), preference);

		setHotkeys(new DeepBookHotkeys(this));
		// Runs before the handlers below, which reach the book panel and selected table through
		// getSubscription().
		attachSubscription(this, new DeepBookWindow2(this));
		getClient().registerSettings("Market_Depth", "Settings", getClient().getSettingsHandler());

		bookHotkeys = new HotkeyHandler(createHotkeyManager(), getSubscription()
				.getBookPanel().getHotkeyTarget());
		selectionHotkeys = new HotkeyHandler(createHotkeyManager(),
				(SelectionSource) getSubscription().getComponent());

		depthSync = new GroupLinkListener(this, (DeepBookWindow2) getSubscription());
		
		// Attaching comes last, once the listeners and handlers exist.
		attach(contract);
		
		// A window being restored never gets the status task.
		if (!preference.isRestoring() && (BookWindow.updatesPaused || !automaticActive)) {
			SwingUtilities.invokeLater(new SubscriptionStatusTask(this));
		}

	}

	/**
	 * Release the resources.
	 */
	@Override
	public void releaseResources() {
		 if (!BookWindow.updatesPaused) {
	        	if(getEntry() != null) {
	        	getEntry().removeListener(contractListener);
	        	}
	            bookHotkeys.close();
	            selectionHotkeys.close();
	            // The key pair must match the registerSettings call in the constructor.
	            getClient().unregisterSettings("Market_Depth", "Settings", getClient().getSettingsHandler());
	            depthSync.unregister();
	            getClient().getWindowRegistry().unregister(IRestrictedWindow.Type.MARKET_DEPTH_WINDOW, this);
		 }
		super.releaseResources();
	}

	/**
	 * Attach the new contract to this window and connect it.
	 * 
	 * @param newEc
	 *            the contract to show.
	 */
	public void attach(Contract2 newEc) {
		activate(newEc, true);
	}

	/**
	 * Activate the window with the given contract. If another market depth
	 * window already shows it, that window is used instead.
	 * 
	 * @param activatingContract
	 *            the new contract to attach.
	 * @param connect
	 *            the flag to indicate whether to connect.
	 */
	@Override
	public void activate(Contract2 activatingContract, boolean connect) {
		Contract2 newEc = Contract2
				.normalize(activatingContract);
		// Only one market depth window is kept per normalized contract. If another window shows
		// it, that window is reused and this one attaches nothing.
		MarketDepthWindow oldWindow = (MarketDepthWindow) getClient().getWindowManager().getRestrictedWindows()
				.findWindow(IRestrictedWindow.Type.MARKET_DEPTH_WINDOW, newEc);

		if (BookWindow.updatesPaused) {
			oldWindow.getEntry().addListener(contractListener);
			StringUtils.runLater(new PendingUpdateTask(this, newEc,
				connect));
			return;
		}

		if (oldWindow != null && oldWindow != this) {
			// The other window is switched only when its entry differs from the new contract.
			if (!oldWindow.getEntry().equals(newEc)) {
				oldWindow.activateForRow(newEc, null);
			}
			if (connect) {
				oldWindow.refreshLater();
			}
			return;
		}
		getClient().getWindowRegistry().register(IRestrictedWindow.Type.MARKET_DEPTH_WINDOW, this);

				// The listener moves off the previous entry, so only one contract notifies this
				// window. It is added to the contract as passed in, not to the normalized one.
				if (getEntry() != null) {
					getEntry().removeListener(contractListener);
			}
			activatingContract.addListener(contractListener);
			StringUtils.runLater(new PendingUpdateTask(this, newEc,
				connect));
			}

	/**
	 * Opens the configuration at the window's Market_Depth page, where its settings are kept.
	 */
	public void persistSettings() {
		// The page the Configure menu's Market_Depth item opens (TraderConfig.fillMenu).
		getClient().getConfigurationManager().openPath("Market_Depth",
                getSubscription().getFrame());
	}

	public void persistHotkeys() throws ActionException {
		getSubscription().getBookPanel().getHotkeyTarget().saveHotkeys();
	}

	/** The executions the window's activity panes show: those on the contract it shows, as its Orders tab's orders. */
	public ExecutionFilter getFilter() {
		return new ExecutionFilter() {
			public boolean accepts(ExecReportElement element) {
				Contract2 shown = getEntry();
				return shown != null && shown.getConid() != 0 && shown.getConid() == element.getConid();
			}
		};
	}

	/** None: the depth window builds no position panels (ActivityController makes them only for a filter). */
	public AccountFilter getAccountFilter() {
		return null;
	}

	/** The window's hotkeys (its DeepBookHotkeys) dispatch the depth window's hotkeys and actions. */
	public HotkeyDispatcher getHotkeyDispatcher() {
		return getHotkeys();
	}

	/** The window's group: its name, its toolbar setting and the book windows that show its contract. */
	public DepthGroup getGroup() {
		return group;
	}

	/** The contract the window's group shows. */
	public DepthGroup getContractModel() {
		return group;
	}

	public ExchangeModel getExchangeModel() {
		return exchangeModel;
	}
}
