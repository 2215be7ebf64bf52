package lannovio;

import java.awt.Component;

import javax.swing.JFrame;

import jclient.Contract2;

import jsecdef.SecurityProvider;

import belvalio.WindowGroup;

import jclient.AppContext;

import trader.common.log.TradeLogController;
import trader.common.order.OrderPanel;
import trader.common.order.OrderSource;

/**
 * This interface contains methods that should be available for BookWindow class.
 *
 */
public interface BookWindowHost {

	void setEntry(Contract2 contract);

	Contract2 getEntry();

	OrderSource getOrderSource();

	Component getComponent();

	SecurityProvider getSecurityProvider();

	JFrame getFrame();

	void refresh();

	BookWindow getBookWindow();

	/**
	 * Restriction type
	 */
	IRestrictedWindow.Type getRestrictionType();

	/**
	 * Destroy the window.
	 */
	void destroy(boolean isCloseAction);

	String getTitle();

	/**
	 * Returns the window's group.
	 *
	 */
	WindowGroup getWindowGroup();

	trader.common.quote.QuotePanel getQuotePanel();

	BookPanel getBookPanel();

	MarketDepthWindow getContext();

	OrderPanel getOrders();

	TradeLogController getLog();

	AppContext getClient();

	/** The component the window's messages are shown over. */
	Component getMessageOwner();

	/** The session the window's messages belong to. */
	AppContext getMessageContext();

	/** Adjusts the view the window's hotkey orders are placed in. */
	java.util.function.UnaryOperator<trader.order.OrderView> getOrderSettings();
}
