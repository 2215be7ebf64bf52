/*
 * Account page marked as an order page; the create factory gives it strategy 6, an all-orders
 * filter and its page name.
 */
package jclient;

import jcolumn.Layout;

import belvalio.ShowOrderType;

import jtable.layout.LayoutStrategy;

public class OrderPage extends AccountInfo{

	@Override
	public boolean isOrderPage() {
		return true;
	}
	
	
	public static OrderPage create( AppContext session, String name, Layout layout ){
		OrderPage page = new OrderPage( session, layout, LayoutStrategy.STANDARD);
		page.setStrategy( 6 );
		page.setShowOrderType( ShowOrderType.SHOW_ALL_ORDERS );
		page.setPageName( name);
		return page;
	}
	
	private OrderPage( AppContext session,
			   Layout appearance,
			   LayoutStrategy layoutStrategy ){
		super( appearance, layoutStrategy, false );
	}
	
	/**
	 * With branchFlag 0, an order is skipped when this page is not current and the order was not
	 * transmitted. Otherwise a page holding the order's contract highlights it, and inactive
	 * orders stop there. With another flag, only orders arriving while this page is not current
	 * are added.
	 */
	@Override
	public void onOrderUpdate( Order order ){
		boolean relevant = ( session.getCurrentPage() == this );
		if ( AppContext.branchFlag == 0 )
		{
			if ( !relevant && !order.isTransmitted() )
				return;
			relevant = containsContract( order.getContract() );
		}
		if ( AppContext.branchFlag == 0 )
		{
			if ( relevant )
				highlight( order.getContract().getKey() );
			if ( order.isInactive() )
				return;
		}
		else if ( relevant )
		{
			return;
		}
		addOrder( order.getContract(), order );
	}

    private int strategy;

    /** The orders the page shows: the page's order filter, which getShowOrderType reads. */
    public void setShowOrderType(ShowOrderType showOrderType) {
        setOrderFilter(showOrderType);
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }
}
