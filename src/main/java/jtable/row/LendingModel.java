/*
 * Answers lending, borrowing, short-sell and position questions for table rows. It resolves an
 * account spec to a PositionBook from the application context and delegates to that book. A null
 * spec falls back to the default account spec. Each instance registers an AccountSpecListener with
 * the account manager on construction and must be disposed to remove it, and account changes come
 * back through setSpec. The static availableForLending and computeAvailable pair derives a
 * lendable quantity for SLB contracts, using Double.MAX_VALUE as "no limit".
 */
package jtable.row;

import jalrotor.AccountListener;
import jalrotor.def.AccountSpec;

import jclient.RowContext;
import jclient.AppContext;
import jclient.Contract2;
import jclient.record.PositionView;

import talrenex.PositionBook;

import jfix.OrderType;

import jutils.StringUtils;

public class LendingModel {

	/**
	 * The owning table, read for its account and exposed to AccountSpecListener through getModel.
	 */
	private BaseRowTable model;
	private AccountListener accountListener;

	private static AppContext context() {
		return AppContext.getInstance();
	}
	
	/**
	 * Every lookup resolves here: a null spec is replaced by the context's default account spec
	 * before the position books are asked for the matching book.
	 */
	private static PositionBook lendingFor(AccountSpec spec) {
		AccountSpec toCheck = spec != null ? spec : context().getDefaultAccountSpec();
		return context().getPositionBooks().getPositionBook( toCheck);
	}
	
	/**
	 * The listener is created first, and initAccount runs before subscribe, so the initial spec is
	 * applied before any account notification can reach this model.
	 */
	public LendingModel(BaseRowTable model) {
		accountListener = new AccountSpecListener( this);
		this.model = model;
		initAccount();
		subscribe();
	}
	
	/**
	 * A table account that exists but isn't loaded is looked up by its id. Otherwise the default
	 * spec is applied only when it isn't empty or names a group.
	 */
	public void initAccount() {
		jalrotor.Account account = model.getAccount();
		if (account != null && !account.isLoaded()) {
			applySpec( new AccountSpec(model.getAccount().getId()));
		} else {
			AccountSpec spec = context().getDefaultAccountSpec();
			if (!spec.isEmpty() || spec.getGroup() != null) {
				applySpec( context().getDefaultAccountSpec());
			}
		}
	}
	
	/**
	 * looks up the position book of the given account/group
	 */
	private void applySpec( AccountSpec spec) {
		lendingFor( spec);
	}
	
	private void subscribe() {
		context().getAccountManager().addListener( accountListener);		
	}
	
	private void unsubscribe() {
		if (accountListener != null) {
			context().getAccountManager().removeListener( accountListener);
		}		
	}
	
	/**
	 * Removes the account listener; an instance that is never disposed stays registered with the
	 * account manager.
	 */
	public void dispose() {
		unsubscribe();
		StringUtils.release(this);
	}
	
	public final boolean isLendable(Contract2 contract, AccountSpec spec) {
		return lendingFor(spec).isLendable( contract);
	}
	
	public double getLendable(Contract2 contract, AccountSpec spec) {
		return lendingFor(spec).getLendable( contract);
	}
	
	
	/**
	 * Returns Double.MAX_VALUE unless a position book is found and the contract is a non-stock SLB
	 * contract. Only then is a quantity derived from the stock and SLB position totals, the
	 * stock's lendable amount and slbSells.
	 */
	public static double availableForLending( Contract2 contract, AccountSpec spec, boolean logging) {
		double availableForLending = Double.MAX_VALUE;		
		PositionBook  lending = lendingFor( spec);
		if (lending != null) {			
			if (!contract.isStock()) {
				if (contract.getSecType() == OrderType.SLB) {					
					int stkConid = contract.getStockConid();
					double stkPosition = lending.getPositionTotal( stkConid);
					double slbPosition = lending.getPositionTotal( contract.getConid());
					double stkAvailableForLending = lending.getAvailableForLending( stkConid);
					double slbSells = lending.getTodaysSizeByType( contract.getConid(), '2');
					availableForLending = computeAvailable( stkPosition, slbPosition, stkAvailableForLending, slbSells);
					// The RowContext overload passes false, so rows never log here.
					if (logging) {
						StringUtils.warn("AvailableForLending: conid=" + contract.getConid() + 
								", stkConid=" + stkConid +
								", stkPosition=" + stkPosition +
								", slbPosition=" + slbPosition +
								", stkAvailableForLending=" + stkAvailableForLending +
								", slbSells=" + slbSells +
								", result=" + availableForLending);
					}
				}
			}
		}
		return availableForLending;
	}			
		
	/**
	 * Double.MAX_VALUE in any of the first three inputs counts as 0, while slbSells is used as
	 * given. The stock part is lendable minus slbSells, capped by stkPosition and floored at 0.
	 * The SLB part is the combined position capped at 0, so it can only subtract. Example: stk
	 * 100, slb -30, lendable 80, sells 20 gives 60 + 0 = 60. With stk 10 and slb -50 instead, it
	 * gives 10 + (-40) = -30.
	 */
	public static double computeAvailable( double stkPosition, double slbPosition, 
			double stkAvailableForLending, double slbSells) {
		stkPosition = stkPosition == Double.MAX_VALUE ? 0 : stkPosition;
		slbPosition = slbPosition == Double.MAX_VALUE ? 0 : slbPosition;
		stkAvailableForLending = stkAvailableForLending == Double.MAX_VALUE ? 0 : stkAvailableForLending;
		double stkAvailable = Math.max( Math.min( stkAvailableForLending - slbSells, stkPosition), 0);			
		double slbAvailable = Math.min( stkPosition + slbPosition, 0);
		return stkAvailable + slbAvailable;
	}
	
	/**
	 * Reads a named group value from the resolved book; the name is passed through unchanged.
	 */
	public double getAccountValue( String value, AccountSpec spec) {
		return lendingFor( spec).getGroupValue( value);
	}
	
	public double getShortSellable( Contract2 contract, AccountSpec spec) {
		return lendingFor( spec).getShortSellable( contract.getConid());
	}
	
	public double getBorrowable( Contract2 contract, AccountSpec spec) {
		return lendingFor( spec).getBorrowable( contract.getConid());
	}
	
	public double adjustLending( Contract2 contract, double value, boolean totally, 
			AccountSpec spec) {
		return lendingFor( spec).adjustLending( contract.getConid(), value, totally);
	}
	

	
	public double updateAvailable( Contract2 contract, double value, AccountSpec spec) {
		return lendingFor( spec).updateAvailable( contract.getConid(), value);
	}
	
	public double updateBorrow( Contract2 contract, double value, AccountSpec spec) {
		return lendingFor( spec).updateBorrow( contract.getConid(), value);
	}
	
	/**
	 * The row helpers below take the contract from the row's snapshot and the spec from the row
	 * itself.
	 */
	public boolean isLendableRow( RowContext row) {
		return isLendable( row.getSnapshot(), row.getAccountSpec());
	}
	
	/**
	 * Routes the value through updateAvailable, not adjustLending; the flagged variant is
	 * adjustLendingFlag.
	 */
	public double adjustLendingRow( RowContext row, double value) {
		return updateAvailable( row.getSnapshot(), value, row.getAccountSpec());
	}
	
	public double updateBorrowRow( RowContext row, double value) {
		return updateBorrow( row.getSnapshot(), value, row.getAccountSpec());
	}
	
	/**
	 * Returns the borrowable quantity for the row's contract.
	 */
	public double getAvailable( RowContext row) {
		return getBorrowable( row.getSnapshot(), row.getAccountSpec());
	}
	
	public double adjustLendingFlag( RowContext row, double value, boolean adjust) {
		return adjustLending( row.getSnapshot(), value, adjust, row.getAccountSpec());
	}
	
	public double getLendableValue( RowContext row) {
		return getLendable( row.getSnapshot(), row.getAccountSpec());
	}
	
	public double getShortable( RowContext row) {
		return getShortSellable( row.getSnapshot(), row.getAccountSpec());
	}
	
	/**
	 * Static like its three-argument overload, so it needs no model instance, and it never logs.
	 */
	public static double availableForLending( RowContext row) {
		return availableForLending( row.getSnapshot(), row.getAccountSpec(), false);
	}

	/**
	 * The key comes from the row, so different rows can read different group values from the same
	 * book.
	 */
	public double getStockAvailable( RowContext row) {
		return getAccountValue( row.getAccountValueKey(), row.getAccountSpec());
	}	
	
	/**
	 * Package-level accessors that let AccountSpecListener reach the private table and apply a new
	 * spec.
	 */
	static BaseRowTable getModel( LendingModel lendingModel) {
		return lendingModel.model;
	}
	
	static void setSpec( LendingModel model, AccountSpec spec) {
		model.applySpec( spec);
	}
	
	/**
	 * A row with no snapshot is invalid before its records are consulted, so getRecords is only
	 * read when a snapshot exists.
	 */
	public boolean isValid( RowContext row) {
		return row.getSnapshot() != null && row.getRecords().isValid();
	}

	/**
	 * The P&L the view shows; Double.MAX_VALUE when the view has none.
	 */
	public double getValue( RowContext row, PositionView view) {
		return view == null || !view.isValid() ? Double.MAX_VALUE : view.j();
	}

	/**
	 * The open position's P&L at the view's last price, from the row's position book;
	 * Double.MAX_VALUE without a last price.
	 */
	public double computeUnrealizedPnl( RowContext row, PositionView view) {
		if (view == null || !view.hasLast()) {
			return Double.MAX_VALUE;
		}
		return lendingFor( row.getAccountSpec()).getPnl( row.getSnapshot().getConid(), view.getLast(), false);
	}

	/**
	 * Queries the book by the snapshot's market data, while getPosition below looks up the total
	 * by conid.
	 */
	public boolean hasPosition( RowContext row) {
		return lendingFor( row.getAccountSpec()).hasPosition( row.getSnapshot().getMarketData());
	}

	public double getPosition( RowContext row) {
		return lendingFor( row.getAccountSpec()).getPositionTotal( row.getSnapshot().getConid());
	}

	/**
	 * The price of one unit of the position: its average cost in the row's view.
	 */
	public double getUnitValue( RowContext row) {
		return row.getRecords().getView( row.getVisualType()).getPrice();
	}

}
