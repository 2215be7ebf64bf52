package trader.common.order;

import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.ClientApp;
import jclient.ComboRow;
import jclient.Instrument2;
import jclient.OrderCreator;
import jclient.RequestFactory;

import jsecdef.SecDef;
import jsecdef.SecDefHandler;
import jsecdef.SecDefList;

import jutils.StringUtils;

/**
 * Called when sec defs are received. An order is created for the first returned contract on the UI thread.
 */
class SecDefCallback implements SecDefHandler {
	@Override
	public Window getWindow() {
		return ClientApp.mainWindow();
	}
	
	@Override
	public void onSecDefsReceived(RequestFactory requestFactory, SecDefList secDefs, ComboRow comboRow) {
		// An empty list is logged as an error and creates no order.
		if (secDefs.size() == 0) {
			StringUtils.logError("Error: no sec defs returned");
			return;
		}
		
		// the order is created on the UI thread
		var secDef = (SecDef) secDefs.get(0);
		// The contract is built on the calling thread; only creating the order is deferred.
		var contract = TitlePane.client(table).instrumentFactory.create(secDef);
		SwingUtilities.invokeLater(new CreateOrderTask(this, contract));
	}
	
	private void createOrder(Instrument2 contract) {
		var secDefManager = TitlePane.settings(table).orderDefaults();
		var orderCreator = new OrderCreator(secDefManager);
		// Only a ViewOrderFilter carries a context; under any other filter the creator keeps its
		// default.
		if (TitlePane.filter(table) instanceof ViewOrderFilter) {
			orderCreator.setContext(((ViewOrderFilter)TitlePane.filter(table)).context());
		}

		TitlePane.client(table).orderManager().createOrder(contract, orderCreator, new SecDefOrderListener(this));
	}

	private SecDefCallback(TitlePane table) {
		this.table = table;
	}

	// package-level access to the private constructor
	SecDefCallback(TitlePane table, OrderFilterListener marker) {
		this(table);
	}

	// package-level access to createOrder
	static void createOrderFor(SecDefCallback callback, Instrument2 contract) {
		callback.createOrder(contract);
	}
	
	final TitlePane table;
}
