package pelbetec;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import jclient.AppContext;

/**
 * Hotkeys of the main window. The settings create it and init it with the session once they are
 * loaded; the first init installs the application-wide key listener that offers keys to the hotkey
 * managers of the views. The listener asks the session for its manager, so one serves every settings.
 * Its actions are those the main window's menus, order buttons and page popups run through it; each
 * has no key until the user binds one.
 */
public class MainWinHotkeyMgr extends HotkeyMgr {
    private transient AppContext session;
    private static HotkeyEventDispatcher dispatcher;

    public MainWinHotkeyMgr() {
        super(null);
    }

    public void init(AppContext session) {
        this.session = session;
        // settings read back keep their keys and take the actions they do not hold yet
        initActions();
        if (dispatcher != null || session.isHeadless())
            return;
        dispatcher = new HotkeyEventDispatcher();
        Toolkit.getDefaultToolkit().addAWTEventListener(dispatcher, AWTEvent.KEY_EVENT_MASK);
    }

    @Override
    public void initActions() {
        apply(createActions());
    }

    private static ArHotkey createActions() {
        HotkeyAction[] actions = {
            // orders
            new DefaultBuyAction(), new DefaultSellAction(), new TransmitAction(), new CancelAction(),
            new CancelAllOrdersAction(), new CheckMarginAction(), new ConfigureOrderDefaultsAction(),
            new OrderTicketAction(),
            // positions and tickets
            new ClosePositionAction(), new CloseLongFAPositionAction(), new CloseShortFAPositionAction(),
            new CloseAllPositionsAction(), new ClosePortionPositionsAction(), new PreBorrowSharesAction(),
            new LoanSharesAction(), new ReturnSharesAction(), new RecallSharesAction(), new RerateAction(),
            // page rows
            new PageEditCut(), new PageEditCopy(), new PageEditPaste(), new InsertBlankRowAction(), new ClearRowAction(),
            new ShowDescriptionAction(), new EditDividendsAction(), new NextContractAction(),
            // tools and views of the selected contract
            new MarketDepthAction(), new BookTraderAction(), new ChartTraderAction(), new OptionTraderAction(),
            new ScaleTraderAction(), new ShowSpreadTraderAction(), new TimeAndSalesAction(), new NewChartAction(),
            new AddContractToChart(), new AddSubChartAction(), new OpenChart(), new ShowDetailsAction(),
            new ShowFundamentalsAction(), new ShowNewsInternallyAction(), new ShowCompanyCalendarAction(),
            new ShowArbitrageMeterAction(), new ShowIntegratedTicketAction(), new ShowLegsAction(),
            new TermStructureAction(), new GreekPortfolioAction(), new OpenBlotterAction(), new ShowPositionsAction(),
            new ShowExecutionsAction(), new ShowMarketScannerAction(), new SetAlarmAction(), new EditModelAction(), new OptionAnalyticsAction(), new trader.option.action.QueryHotkeyAction(),
            new AskIBOrdersAction(), new AdjustComboFactorAction(), new BuyFacilitationAction(),
            new SellFacilitationAction(), new BuySolicitationAction(), new SellSolicitationAction(),
            new EnterDMMGuidelineAction(), new SetOpeningPositionAction(), new LaunchMdSubscriptionAction(),
            // files and help
            new ImportFileHotkeyAction(), new ExportFileHotkeyAction(), new ShowHotkeyPopup(), new OpenTicketAction(),
            new ReportMistradeAction(), new CSChatAction()
        };
        ArHotkey hotkeys = new ArHotkey();
        for (int i = 0; i < actions.length; i++)
            hotkeys.add(new Hotkey(KeyEvent.VK_UNDEFINED, actions[i]));
        return hotkeys;
    }

    /** The private hotkeys (diagnostics and simulations), made with the first Ctrl+Alt press they may take. */
    private transient ArHotkey privateHotkeys;

    /**
     * A press that no hotkey of the window takes and that holds Ctrl and Alt alone (the presses the
     * key listener hands this manager) runs the private hotkey bound to its key.
     */
    @Override
    public boolean handlePress(HotkeyEvent event) {
        if (super.handlePress(event))
            return true;
        if (!(event.getEvent() instanceof KeyEvent))
            return false;
        KeyEvent key = (KeyEvent) event.getEvent();
        if (key.getModifiers() != (KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK))
            return false;
        if (privateHotkeys == null)
            privateHotkeys = new PrivateHotkeys();
        Hotkey hotkey = privateHotkeys.find(new KeyEvent(key.getComponent(), key.getID(), key.getWhen(), 0, key.getKeyCode(), key.getKeyChar()));
        if (hotkey == null)
            return false;
        try {
            hotkey.getAction().execute(key);
        } catch (InsufficientDataException e) {
            jutils.StringUtils.logError(e.toString());
        }
        return true;
    }
}
