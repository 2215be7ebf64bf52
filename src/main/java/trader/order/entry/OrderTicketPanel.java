/*
 * Keeps a combo ticket in step with the order. refresh works out whether a delta-neutral
 * eligibility check failed and passes that to updateTicket. updateTicket then removes the ticket
 * for orders that are not combos, or creates it or swaps its model. Before any model swap, the leg
 * volatility listener is moved onto the model the ticket ends up with. Order events copy quantity,
 * limit price, time in force and order type into the model. submit writes short sale, locate, leg
 * and volatility data back onto the order.
 */
package trader.order.entry;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import jclient.Contract2;
import jclient.ShortSaleSlot;
import jclient.Order;

import jalrorio.ComboModel;
import jalrorio.ShortSaleComboModel;
import jalrorio.StandardComboModel;

import ji18n.Language;

import optionmodel.VolatilityInfo;

import trader.common.composite.ComponentElement;
import trader.common.tag.TagConstants;
import trader.order.OrderUtils;

/**
 * Section holding the combo order ticket.
 * It rebuilds the ticket's model when the order changes and copies the
 * ticket's leg and short sale data onto the order on submission.
 */
public class OrderTicketPanel extends EntrySection
{
    /** Forwards leg volatility changes to the leg panel */
	private jalrorio.order.ComboChangeListener volatilityListener =
				new LegVolatilityListener(this);
	
	/**
	 * Section descriptor built from the combo ticket tag: its key, then its label twice.
	 */
	public static final ComponentElement element =
		new ComponentElement(
			TagConstants.COMBO_TICKET.getKey(), TagConstants.COMBO_TICKET.getLabel(), TagConstants.COMBO_TICKET.getLabel());

	/**
	 * Null whenever the order has no contract or is not a combo. getComboModel, handleEvent,
	 * submit and the short sale methods check for that.
	 */
	private ComboTicket ticket;

	/**
	 * Created once by attachListener and never cleared, even when the ticket is removed.
	 */
	private ActionListener actionListener;

	public ComboModel getComboModel()
	{
		if (this.ticket == null)
			return null;
		return this.ticket.getModel();
	}

	public ComboTicket getTicket()
	{
		return this.ticket;
	}
    
    public OrderTicketPanel(OrderWindow orderWindow)
	{
		super(orderWindow, element);
	}

	@Override
	protected boolean isCollapsible()
    {
        return false;
    }
	
	@Override
	public void refresh()
	{
		// The flag is true only when the order supports delta neutral and its account and contract
		// fail DeltaNeutralRules.isEligible. Orders without delta-neutral support always pass
		// false.
		updateTicket(this.getOrder().supportsDeltaNeutral() ?
            !jfix.DeltaNeutralRules.isEligible(this.getOrder().getAccount(), this.getOrder().getContract()) : false);
	}
	
	public void updateTicket(boolean delta)
	{
		// With no contract, or for an order that is not a combo, the ticket is taken down. It is
		// removed from the panel and detached from its model's change support, so it stops
		// forwarding volatility changes.
		if (this.getOrder().getContract() == null || !this.getOrder().isCombo())
		{
			if (this.ticket != null)
			{
				this.remove(this.ticket);
				if (this.ticket.getModel() != null)
					this.ticket.getModel()
						.getChangeSupport().removeListener(this.volatilityListener);
				this.ticket = null;
			}
			return;
		}
		if (this.ticket == null)
		{
			createTicket(delta);
			this.add(this.ticket, BorderLayout.CENTER);
		}
		else
		{
			// The listener is removed before the model may be replaced and is added again below.
			// That way it is registered once, on the model the ticket finally holds.
			if (this.ticket.getModel() != null)
				this.ticket.getModel()
					.getChangeSupport().removeListener(this.volatilityListener);
			// A retained model is kept as it is. A missing or non-retained one is rebuilt from the
			// current order, context and delta flag.
			if (this.ticket.getModel() == null || !this.ticket.getModel().isRetained())
				this.ticket.setModel(
					buildModel(this.getOrder(), this.getContext(), delta));
		}
		if (this.ticket.getModel() != null)
			this.ticket.getModel()
				.getChangeSupport().addListener(this.volatilityListener);
		// delta is reassigned here: from now on it reflects the contract, not the eligibility
		// check, and it only drives the title. When it is false, the previous title stays.
		delta = this.getOrder().getContract().isDeltaNeutral();
		if (delta)
		{
			// The title template gets the combo delta and then the underlying price, in that
			// order.
			String message = Language.getString("Delta-neutral_ord_title",
				new String[]
				{
					String.valueOf(this.getOrder().getContract().getDeltaNeutral().getComboDelta()),
					String.valueOf(this.getOrder().getContract().getDeltaNeutral().getUnderlyingPrice())
				});
			this.ticket.setTitle(message);
		}
	}
	
	/**
	 * Creates the ticket and hooks up the leg panel listener.
	 */
	private void createTicket(boolean delta)
	{
		// buildModel can return null when no combo definition exists, so the ticket may be built
		// with a null model.
		ComboModel model = buildModel(this.getOrder(), this.getContext(), delta);
		// With a null model, handleEvent skips every event and getComboModel returns null until a
		// later refresh builds one.
		this.ticket = new ComboTicket(model);
		// Because actionListener survives ticket removal, a recreated ticket does not add a second
		// leg listener.
		this.attachListener();
		this.getServices().getTicketsTab()
			.relayout();
	}
	
	/**
	 * Creates the leg panel action listener once and registers it.
	 */
	private void attachListener()
	{
		// After the ticket is removed and recreated, the same listener stays on the leg panel and
		// is not added again.
		if (this.actionListener != null)
			return;
		this.actionListener = new MenuEntry(this);
		this.getContext().getLegPanel()
			.addLegListener(this.actionListener);
	}
	
	@Override
	public void handleEvent(int action)
	{
		// Events are ignored until a ticket with a model exists, since every branch of
		// sendOrderRequest writes to the model.
		if (this.ticket == null || this.ticket.getModel() == null)
			return;
		sendOrderRequest(action);
	}

	/**
	 * Copies entry values into the model by event. NEW sets quantity, limit price, time in force
	 * and order type. CLEAR sets quantity only, and REPLACE sets limit price only. Every other
	 * event changes nothing.
	 */
	private void sendOrderRequest(int action)
	{
		if (action == OrderStateHandler.NEW)
		{
            this.ticket.getModel()
            	.setQuantity(this.getQuantity());
		} else if (action == OrderStateHandler.CLEAR)
		{
            this.ticket.getModel()
            	.setQuantity(this.getQuantity());
		}
		if (action == OrderStateHandler.NEW)
		{
            this.ticket.getModel()
            	.setLimitPrice(this.getLimitPrice());
		} else if (action == OrderStateHandler.REPLACE)
		{
            this.ticket.getModel()
				.setLimitPrice(this.getLimitPrice());
		}
		if (action == OrderStateHandler.NEW)
		{
            this.ticket.getModel()
				.setTimeInForce(this.getOrder().getTif());
            this.ticket.getModel()
            	.setOrderType(this.getOrder().getOrderType());
		}
	}

	@Override
	public void validateEntry()
	{
	}
	
	/**
	 * Does nothing without a ticket. Short sale data is copied first, then locate slots. Legs and
	 * volatility are updated only when the order is ready to transmit and Order.needsLegUpdate
	 * agrees for this contract and quantity.
	 */
	@Override
	public void submit()
	{
		if (this.ticket == null)
			return;
		this.clearShortSales();
        this.updateSlots();
        if (this.getOrder().isReadyToTransmit() &&
            Order.needsLegUpdate(this.getOrder().getContract(), this.getQuantity()))
		{
            Order order = this.getOrder();
            order.getComboLegs().update(this.ticket.getLegValues(),
            	order.getLegCount());
            // Volatility is computed after the legs are updated, so it sees the order with its new
            // legs. Both its value and its type are stored on the order.
            VolatilityInfo vinfo = this.getServices().getVolatilityService()
            	.computeVolatility(this.getOrder());
            order.setAttribute(norrivio.attribs.Volatility.class, vinfo.getVolatility());
            order
            	.setVolatilityType(vinfo.getVolatilityType());
		}
	}
    
    private void updateSlots()
    {
    	// Locate slots and quantities are copied only when a model exists and reports locates.
    	// Otherwise the order's locate data is left as it was.
    	if (this.ticket != null)
    	{
    		if (this.getComboModel() != null && this.getComboModel().hasLocates())
    		{
            	this.getOrder().getShortSaleInfo()
            		.setLocateSlots(this.ticket.getLocateSlots());
    			this.getOrder().getShortSaleInfo()
    				.setLocateQuantities(this.ticket.getLocateQuantities());
    		}
    	}
    }


    /**
     * Copies the ticket's short sale data onto the order and resets each
     * slot's quantity, or clears the order's short sale data when the model
     * has none.
     */
    public void clearShortSales()
    {
    	if (this.ticket == null)
    		return;
		// Without short sales in the model, only the order's slots and quantities are nulled
		// further down; its records are left as they are.
		if (this.getComboModel() != null && this.getComboModel().hasShortSales())
		{
            // The side is read before and after the copy to see whether copying the short sale
            // data changed it.
            int orderSide = OrderUtils.getSide(this.getOrder());
        	this.getOrder().getShortSaleInfo()
            	.setSlots(this.ticket.getSlots());
    		this.getOrder().getShortSaleInfo()
            	.setQuantities(this.ticket.getQuantities());
    		this.getOrder().getShortSaleInfo()
            	.setRecords(this.ticket.getRecords());
    		ShortSaleSlot slots[] =
    			this.getOrder().getShortSaleInfo()
    				.getSlotsFor(this.getOrder().getAccount());
            // Null entries in the account's slot array are skipped.
            for (ShortSaleSlot slot : slots)
            {
                if (slot != null)
                	slot.setSize(slot.getOldSize());
            }
            int newSide = OrderUtils.getSide(this.getOrder());
            // Only a change from side 5 to side 0, on an order with a short sale allocation,
            // schedules the follow-up. It runs on the event thread with a MenuItemAction bound to
            // this order.
            if ((newSide != orderSide)
            	&& (orderSide == 5)
                && (newSide == 0) && OrderUtils.hasShortSaleAllocation(this.getOrder()))
			{
				final Order order = this.getOrder();
				MenuItemAction action = new MenuItemAction(this, order);
				SwingUtilities.invokeLater(
					new MenuController(this, order, action));
            }
            // Returning here keeps the short sale data just copied from being cleared below.
            return;
		}
        jalrorio.order.ShortSaleInfo shortSaleInfo =
        	this.getOrder().getShortSaleInfo();
        shortSaleInfo.setSlots(null);
        shortSaleInfo.setQuantities(null);
    }
	
	/**
	 * Builds the combo model for the order. A short sale model is used when
	 * a requested delta-neutral check fails, when the order is a short sale
	 * or when its side is 5; otherwise a standard model.
	 * Returns null without an order, contract or combo definition.
	 */
	private static ComboModel buildModel(Order order, OrderContext context, boolean delta)
	{
		if (order == null)
			return null;
		Contract2 contract = order.getContract();
		if (contract == null)
			return null;
		jalrorio.ComboDefinition definition = contract.getComboDefinition();
		// Falls back to the contract's default combo definition when it has none of its own. The
		// definition is only checked to exist and is not passed to either model.
		if (definition == null)
			definition = order.getContract().getDefaultComboDefinition();
		if (definition == null)
			return null;
		// With delta false this check is skipped, and the short sale and side test below decides
		// alone.
		if (delta && !jfix.DeltaNeutralRules.isEligible(
				context.getProfiles().getAccount(), order.getContract()))
			return new ShortSaleComboModel(context, order);
		// For example, an order that is not a short sale but has side 5 still gets a
		// ShortSaleComboModel. Any other side gives a StandardComboModel.
		if (OrderUtils.isShortSale(order) || OrderUtils.getSide(order) == 5)
			return new ShortSaleComboModel(context, order);
		return new StandardComboModel(context, order);
	}

	/**
	 * Static accessor giving other classes in the package the ticket field directly. It is null
	 * when no ticket is shown.
	 */
	static ComboTicket ticketOf(OrderTicketPanel panel)
	{
		return panel.ticket;
	}
}
