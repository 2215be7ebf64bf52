package lannovio;

import javax.swing.JFrame;

import jclient.Contract2;
import jclient.OrderCreator;
import jclient.PriceType;

import jcolumn.Columns;

import pelbetec.CreateOrderAction;
import pelbetec.HotkeyMgr;
import pelbetec.InsufficientDataException;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;

import belvalio.NamedDefaultKey;

import trader.common.hotkey.HotkeyOrderCallback;
import trader.common.hotkey.HotkeyProvider;
import trader.order.FundamentalsView;
import trader.order.OrderView;

/**
 * Provides all the hotkey information relevant to a deep book window.
 */
public class DeepBookHotkeys extends HotkeyProvider
{
    /**
     * The window containing the deep book panel.
     */
    private final MarketDepthWindow window;

    @Override
    public JFrame getFrame()
    {
        return window.getSubscription().getFrame();
    }

    @Override
    public Context getTableContext()
    {
        return Context.MARKET_DEPTH_QUOTE_TABLE;
    }

    @Override
    public Context getWindowContext()
    {
        return Context.MARKET_DEPTH;
    }
    
	/**
	 * Assumes the book window is a DeepBookWindow2. Any other type throws ClassCastException.
	 */
	@Override
	public void focus()
	{		
		((DeepBookWindow2)window.getSubscription()).getBookPanel().focus();
	}

    @Override
    public HotkeyMgr getHotkeyMgr()
    {
        return window.createHotkeyManager();
    }

    @Override
    public Columns getColumns()
    {
        return window.getConfig().getColumns();
    }

    /**
     * Create the hotkey provider for a deep book window.
     *
     * @param window deep book window
     */
    DeepBookHotkeys(MarketDepthWindow window)
    {
        super(window.getClient(), FundamentalsView.MARKET_DEPTH);
        this.window = window;
    }

    @Override
    protected OrderView adjustView(OrderView view)
    {
        return window.getSubscription().getOrderSettings().apply(view);
    }

    /**
     * Fills the proposed order's size, price and exchange from a deep book selection.
     */
    @Override
    public void createOrder(CreateOrderAction action, Selection[] selections) throws InsufficientDataException
    {
        // Default handling is used when there are no selections or the first one is not a
        // DeepBookSelection. Only selections[0] is ever read.
        if ((selections.length <= 0) || !(selections[0] instanceof DeepBookSelection))
        {
            //there is no custom work to do
            super.createOrder(action, selections);
        }
        else
        {
            DeepBookSelection selection = (DeepBookSelection) selections[0];

            //make a copy of the action's order creator
            OrderCreator creator = action.getOrderCreator().copy();
            // Working on a copy leaves the action's own creator unchanged for later key presses.
            FundamentalsView view = FundamentalsView.MARKET_DEPTH;

            //ensure the result is as the user would expect for size and price
            creator.setView(view);

            // A size of 0 takes the selected row's size. Any preset size is kept.
            if (creator.getSize() == 0)
            {
                creator.setSize(selection.getSize());
            }

            if (creator.getPriceType() == PriceType.MKT_DEPTH_PRICE)
            {
                // The market-depth price type is replaced by an absolute price equal to the
                // selected row's price.
                creator.setPriceType(PriceType.ABSOLUTE);
                creator.setPrice(selection.getPrice());
            }

            //communicate the user's selected exchange, if there is one
            String exchange = selection.getTicker().getExchangeList();
            // With no exchange list, the ticker's exchange is used. A list containing "SMART"
            // anywhere sends SMART, and any other list falls back to the ticker's exchange.
            if (exchange == null)
            {
                creator.setExchange(selection.getTicker().getExchange());
            }
            else if (exchange.indexOf("SMART") >= 0)
            {
                creator.setExchange("SMART");
            }
            else
            {
                creator.setExchange(selection.getTicker().getExchange());
            }

            placeOrder(creator, selection.getTicker(), new HotkeyOrderCallback(this, action));
        }
    }

    @Override
    public void submitOrder(OrderCreator creator, NamedDefaultKey key, Contract2 security, OrderView view)
    {
        // Copied so that the handler cannot alter the caller's creator.
        OrderCreator instance = creator.copy();

        // The order handler is optional. Without one, the copy is submitted unprepared.
        if (window.getListener() != null)
        {
            window.getListener().handle(security, instance);
        }

        super.submitOrder(instance, key, security, view);
    }

    /**
     * The Cancel of a selected order: the window's orders cancel it, as its Cancel_All does (an
     * order never sent leaves them and the session's order book).
     */
    @Override
    public void cancelOrder(jclient.Order o)
    {
        window.getSubscription().getOrders().cancel(new jclient.Order[] { o });
    }

    /**
     * The ticker-menu tools of the quote line (Show_description, New_chart, Alarm ...) open as the
     * main window's hotkeys open them.
     */
    @Override
    public void openTool(trader.common.tag.DescriptionTag tool, Selection[] selections) throws InsufficientDataException
    {
        getAppContext().getHotkeyDispatch().getHotkey().openTool(tool, selections);
    }
}
