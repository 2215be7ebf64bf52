/*
 * Drives an order confirmation: it sends a what-if request for the selected order, receives the
 * answer through listener callbacks, and tells the context's panels to refresh. start subscribes
 * to contract updates, sends the request and listens to market data; stop removes the subscription
 * and the market data listener. Callbacks store the response, set the loaded flag and pass UI work
 * to tasks run later through SwingUtilities.invokeLater or StringUtils.runLater. The order,
 * contract and market data are read through the context's selected order, and a what-if the
 * context already holds takes precedence over one requested here.
 */
package trader.order.confirm;

import feature.company.ContractListener;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ContractDetails;
import jclient.FeedEvent;
import jclient.MarketData;
import jclient.Order;
import jclient.WhatIfResponseListener;

import talrenex.Rejection;

import jfa.allocations.AllocationParams;

import jfix.WhatIfResponse;

import ji18n.Language;

import veldaren.html.HtmlLinkFactory;

import jutils.StringUtils;

import trader.common.Amounts;
import trader.common.SwingUtils;
import trader.order.OrderDataListener;

/**
 * An order confirmation dialog adapter
 */
public class OrderConfirmController implements ConfirmController, WhatIfListener, WhatIfResponseListener, OrderDataListener, ContractListener
{
	/**
	 * Allocation code put on the request copy when the context uses the default code; the order
	 * being confirmed keeps its own.
	 */
	private final static String defaultCode = "00000001.00000001.00000001.0000";
	/**
	 * Last response from onWhatIfResult; getQuote returns it only when the context holds no
	 * what-if of its own.
	 */
	private WhatIfResponse pricing = null;
	/**
	 * Set when a what-if outcome arrives (result, rejection, or acceptance with a status) or when
	 * the context already has one; isReady and isLoading read it.
	 */
	private boolean loaded;
	/**
	 * Base amount that getCommission computes on first use. Double.MAX_VALUE stands for unknown,
	 * and the package setters below let other classes replace or invalidate the cached value.
	 */
	private double cachedCommission = Double.MAX_VALUE;
	private boolean commissionCached = false;
	private OrderConfirmContext context;

	public boolean isSupported()
	{
		return false;
	}

	protected AppContext getClient()
	{
		return AppContext.getInstance();
	}
	
	public OrderConfirmController(OrderConfirmContext ctx)
	{
		this.context = ctx;	
	}
	
	private void subscribe()
	{
		this.getClient()
		.getServices()
		.getContractUpdates()
		.subscribe(this.getSession(), this);
	}
	
	private void sendWhatIf()
	{
		// A what-if already supplied by the context needs no request, so the data is marked loaded
		// and the panel is refreshed at once.
		if (this.context.getWhatIf() != null)
		{
			this.loaded = true;
			this.context.getController().refreshEstimate();
			return;
		}
		
		if (!this.shouldRequestImpact())
		{
			return;
		}

		// The request is sent on a copy, so the default allocation code is never set on the order
		// the user is confirming; the original is passed alongside it.
		Order order = this.getClient().getOrders().copyOrder(this.getOrder());
		boolean useDefault = this.context.usesDefaultCode();
		if (useDefault)
		{
			order.getSettings().setAllocationCode(defaultCode);	
		}
		this.getClient().getOrders().requestWhatIf(this.getOrder(), order, this);
	}
	
	/**
	 * Pairs with stop, which removes the contract-update subscription and market data listener
	 * added here; market data listening is skipped when the selected order has no instrument.
	 */
	public void start()
	{
		this.subscribe();
		this.sendWhatIf();
		
		if ( this.getMarketData() != null )
		{
			this.getMarketData().addListener(this, 6);
		}
	}

	public void stop()
	{
		this.getClient()
		.getServices()
		.getContractUpdates()
		.unsubscribe(this.getSession(), this);
		if ( this.getMarketData() != null )
		{
			this.getMarketData().removeListener(this);
		}
	}

	public void onUpdate(Contract2 instr)
	{
		// A contract change only triggers a refresh of the result panel's estimate, through
		// ModelRefresher.
		StringUtils.runLater( new ModelRefresher(this) );
	}

	public void onWhatIfResult(Order order, WhatIfResponse pricing)
	{
		this.pricing = pricing;
		this.loaded = true;
		// The response is stored before the refresh task is queued, so the task sees it through
		// getQuote.
		StringUtils.runLater( new ResultRefresher(this) );
	}

	public void onWhatIfRejected(Order order, Rejection reason)
	{
		StringUtils.log("What if order rejected:" + order + " reason=" + reason.getReason());
		this.loaded = true;
		SwingUtilities.invokeLater(new RejectTask(this, reason));
	}
	
	public void onWhatIfAccepted(Order origin, WhatIfResponse pricing, String errorStatus)
	{
		this.loaded = true;
		SwingUtilities.invokeLater(new ErrorNotifier(this, origin, pricing, errorStatus));
	}
	    
	public void onWhatIfUpdated(Order origin, WhatIfResponse pricing, String alias, String text, boolean appendable)
	{
		// Updates do not set loaded; only the three outcome callbacks above do.
		SwingUtilities.invokeLater(new OrderWarningNotifier(this, alias, text, appendable, pricing));
	}

	private boolean isDialogVisible()
	{
		return this.context.getPanel().isVisible();
	}

	public void refreshDisplay(FeedEvent event)
	{
		// With no root panel yet, there is nothing to refresh for the feed event.
		if (this.context.getRootPanel() == null)
		{
			return;
		}
		this.context.getRootPanel().refreshEstimate();
	}

	public Order getOrder()
	{
		return this.context.getSelectedOrder();
	}

	public Contract2 getSession()
	{
		// Returns null when no order is selected; getAccount and getMarketData rely on this check
		// before dereferencing.
		Order order = this.context.getSelectedOrder();
		if (order == null)
		{
			return null;
		}
		return this.context.getSelectedOrder().getInstrument();
	}

	public ContractDetails getAccount()
	{
		Contract2 contract = this.getSession();
		if (contract == null)
		{
			return null;
		}
		return this.getSession().getDetails();
	}

	public MarketData getMarketData()
	{
		Contract2 contract = this.getSession();
		if (contract == null)
		{
			return null;
		}
		return this.getSession().getMarketData();
	}

	public WhatIfResponse getQuote()
	{
		// The context's own what-if overrides any response received by this controller.
		if (this.context.getWhatIf() != null)
		{
			return this.context.getWhatIf();
		}
		return this.pricing;
	}

	public String getOrderId()
	{
		// Throws NullPointerException when no order is selected.
		return this.getOrder().id();
	}

	public boolean isReady()
	{
		return this.loaded;
	}

	public boolean isLoading()
	{
		return !this.isReady();
	}

	public WhatIfResponse getWhatIfResponse()
	{
		return this.getQuote();
	}

	public Contract2 getContract()
	{
		return this.getSession();
	}

	/**
	 * The prices shown are the current ones while the contract has market data.
	 */
	public boolean showsCurrentPrices()
	{
		return this.getMarketData() != null;
	}

	/**
	 * A combination has no last trade price of its own.
	 */
	public boolean hidesLastPrice()
	{
		return this.getOrder() != null && this.getOrder().isCombo();
	}

	public boolean isAccountRestricted()
	{
		return this.getOrder() != null
			&& this.getOrder().isActive() 
			&& this.getOrder().getInstrument().getAccountType().getCode() == 2
			&& this.getOrder().isFirm();
	}

	public boolean isFirmOrder()
	{
		return this.getOrder() != null
			&& this.getOrder().isFirm();
	}

	/**
	 * Decides whether a what-if request is sent. A what-if held by the context forces true.
	 * Otherwise the result is false for: no order; a simulated order; with margin enabled,
	 * allocation params that are null or that have a profile or group; a missing trading
	 * permission for the symbol, type and firm flag (checked only when the instrument is
	 * account-supported or the order is adjusted); a profile order while profile trading is off;
	 * or a read-only, restricted or not-allowed order.
	 */
	public boolean shouldRequestImpact()
	{
		if (this.context.getWhatIf() != null)
		{
			return true;
		}
		if (this.getOrder() == null)
		{
			return false;
		}
		if (this.getOrder().isSimulated())
		{
			return false;
		}
		
		if (this .getClient().isMarginEnabled())
		{
			AllocationParams params = this.getOrder().getAllocationParams();
			if (params == null)
			{
				StringUtils.log("FA order is for multiple accounts, skip margin impact request");
				return false;
			}
			if (StringUtils.isNotEmpty(params.getProfile()))
			{
				StringUtils.log("FA order is for multiple accounts, skip margin impact request");
				return false;
			}
			if (StringUtils.isNotEmpty(params.getGroup()))
			{
				StringUtils.log("FA order is for multiple accounts, skip margin impact request");
				return false;
			}
		}

		if (this.getOrder().getInstrument() != null
				&& (this.getOrder().getInstrument().isAccountSupported() || this.getOrder().isAdjusted())
				&& !this.getClient().getTradingPermissions().isPermitted(
						this.getOrder().getInstrument().getSymbol(), this.getOrder().getSettings().getType(), this.getOrder().isFirm()))
		{
			return false;
		}
		if (this.getOrder().isProfileOrder() && !this.getClient().getPreferences().isProfileTradingEnabled())
		{
			return false;
		}
		if (this.getOrder().isReadOnly() || this.getOrder().getSettings().isRestricted() || this.getOrder().isNotAllowed())
		{
			return false;
		}
		
		return true;
	}

	public double getCommission()
	{
		// Computes the base amount once. Later calls return the cached value, including a
		// Double.MAX_VALUE result, until setCommissionCached(controller, false) forces a
		// recomputation.
		if (this.commissionCached)
		{
			return this.cachedCommission;
		}

		this.cachedCommission = Amounts.calcBaseAmount(this.getOrder());
		this.commissionCached = true;
		return this.cachedCommission;
	}

	private void addSizeSuggestion(final List components, final WhatIfResponse pricing)
	{
		// Integer.MAX_VALUE means there is no suggestion, and a suggestion equal to the current
		// quantity is also skipped. For example, quantity 100 with suggested size 80 adds a link
		// labelled with 80 whose QuantityButtonListener receives 80.
		final int amount = pricing.getSuggestedSize();
		final int orderAmount = this.getOrder().getQuantity();
		if (orderAmount == amount)
		{
			return;
		}
		if (amount != Integer.MAX_VALUE)
		{
			components.add(HtmlLinkFactory.getInstance()
					.createLink(Language.format("Click_here_to_update_order_with_suggested_size",
							new String[] { Integer.toString(amount) }), SwingUtils.linkStyle(),
							new QuantityButtonListener(this, amount)));
		}
	}

	private JComponent[] buildSuggestions(final WhatIfResponse pricing)
	{
		// A null response yields an empty array.
		final List components = new ArrayList();
		if (pricing != null)
		{
			this.addSizeSuggestion(components, pricing);
		}
		return (JComponent[]) components.toArray(new JComponent[0]);
	}

	/**
	 * Package-level bridges that helper classes such as ModelRefresher use to reach this
	 * controller's private state and methods.
	 */
	static OrderConfirmContext ownerOf(final OrderConfirmController controller) {
		return controller.context;
	}

	static boolean isDialogVisibleOf(final OrderConfirmController controller) {
		return controller.isDialogVisible();
	}

	static JComponent[] suggestionsOf(final OrderConfirmController controller,
			final WhatIfResponse pricing) {
		return controller.buildSuggestions(pricing);
	}

	static boolean setCommissionCached(final OrderConfirmController controller,
			final boolean commissionCached) {
		return controller.commissionCached = commissionCached;
	}

	static double setCommission(final OrderConfirmController controller,
			final double cachedCommission) {
		return controller.cachedCommission = cachedCommission;
	}

	/**
	 * Reruns sendWhatIf under the same rules, including the early return when the context already
	 * has a what-if.
	 */
	static void refreshOf(final OrderConfirmController controller) {
		controller.sendWhatIf();
	}

	/** The confirmation shows the price section: the contract has market data. */
	public boolean hasPriceDetails()
	{
		return this.getMarketData() != null;
	}

	/** The contract the quote line of the confirmation shows. */
	public Contract2 getQuoteData()
	{
		return this.getSession();
	}

	/** A scale order's prices show in a section of their own when the confirmation has its price section. */
	public boolean hasMarketPrices()
	{
		// For a scale order exactly one of hasMarketPrices and hasInlineMarketPrices is true; for
		// any other order both are false.
		return this.getOrder() != null && this.getOrder().getScaleParams() != null && this.hasPriceDetails();
	}

	/** Without the price section they show in a row among the others. */
	public boolean hasInlineMarketPrices()
	{
		return this.getOrder() != null && this.getOrder().getScaleParams() != null && !this.hasPriceDetails();
	}

}
