/*
 * Builds the RFQ popup menu and holds the three handlers and their menu items, which RfqMenu reads
 * through the static accessors when it refreshes. createMenu makes one item per handler, in the
 * order buy, sell, cancel. It must run before the item accessors return anything but null.
 * applyContext passes one selection snapshot to all three handlers, so they act on the state their
 * items were enabled for.
 */
package trader.action.rfq;

import javax.swing.JMenuItem;

import pelbetec.selection.SelectionSnapshot;

import veldaren.PopupOwner;

/**
 * Menu factory for the trader tab
 */
public class RfqMenuBuilder {

	private final BuyHandler buyHandler = new BuyHandler();
	private final QuotePanel sellHandler = new QuotePanel();
	private final ManagerContext cancelHandler = new ManagerContext();

	/**
	 * Null until createMenu runs. Each later createMenu call replaces them with the items of the
	 * new menu.
	 */
	private JMenuItem firstItem;
	private JMenuItem secondItem;
	private JMenuItem thirdItem;	

	public void applyContext( final SelectionSnapshot context) {
		buyHandler.applyContext( context);
		sellHandler.applyContext( context);
		cancelHandler.applyContext( context);
	}

	/**
	 * Creates the menu with one item for each of the three handlers.
	 */
	public PopupOwner createMenu() {
		PopupOwner menu = new RfqMenu( this);
		firstItem = buyHandler.createMenuItem();
		secondItem = sellHandler.createMenuItem();
		thirdItem = cancelHandler.createMenuItem();
		menu.add( firstItem);
		menu.add( secondItem);
		menu.add( thirdItem);
		menu.complete();
		return menu;
	}

	static JMenuItem getFirstItem( RfqMenuBuilder builder) {
		return builder.firstItem;
	}

	static JMenuItem getSecondItem( RfqMenuBuilder builder) {
		return builder.secondItem;
	}

	static JMenuItem getThirdItem( RfqMenuBuilder builder) {
		return builder.thirdItem;
	}

	static BuyHandler getBuyHandler( RfqMenuBuilder builder) {
		return builder.buyHandler;
	}

	static QuotePanel getSellHandler( RfqMenuBuilder builder) {
		return builder.sellHandler;
	}

	static ManagerContext getCancelHandler( RfqMenuBuilder builder) {
		return builder.cancelHandler;
	}
}
