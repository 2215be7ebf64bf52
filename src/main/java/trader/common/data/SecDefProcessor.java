/*
 * Converts a list of sec defs into contracts through the client's contract lookup and passes them,
 * in one array, to a SecurityAcceptor. When nothing results, the Easing handler is called instead.
 * Both callback entry points run through dispatchSecDefs. The owner window is held for
 * WindowHolder until release clears it. Dispatches are counted in RowTransferHandler.guard when
 * AppFlags.countDispatches is set.
 */
package trader.common.data;

import java.awt.Window;
import java.util.LinkedHashSet;
import java.util.Set;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ComboRow;
import jclient.ContractLookup;
import jclient.ManagedFrame;
import jclient.ProcessCallback;
import jclient.RequestFactory;

import jsecdef.SecDef;
import jsecdef.SecDefList;
import jsecdef.SecDefResponse;
import jsecdef.WindowHolder;

import jutils.StringUtils;

import obtator.jutils.AppFlags;

public class SecDefProcessor implements WindowHolder, ProcessCallback
{
	private final SecurityAcceptor acceptor;
	private final Easing emptyHandler;
	/**
	 * Not final, so release can clear it.
	 */
	private ManagedFrame owner;

	public SecurityAcceptor getAcceptor() {
		return acceptor;
	}

	private AppContext clientFactory()
	{
		return AppContext.getInstance();
	}

	public SecDefProcessor( ManagedFrame owner, SecurityAcceptor acceptor) {
		this( owner, acceptor, new DefaultEmptyHandler());
	}
	
	public SecDefProcessor( ManagedFrame owner, SecurityAcceptor acceptor, Easing emptyHandler) {
		this.owner = owner;
		this.acceptor = acceptor;
		this.emptyHandler = emptyHandler;
	}

	public Window getWindow() {
		return owner;
	}
	
	@Override public final void process( SecDefResponse resp, AppContext client, ManagedFrame window) {
		SecDefList secDefs = resp.getSecDefs();
		dispatchSecDefs( secDefs);
	}
	
	/**
	 * Unlike process, an empty list here is logged as an error and the empty handler is not
	 * called.
	 */
	@Override public final void onSecDefs( RequestFactory requestFactory, SecDefList secDefs, ComboRow node ) {
		if( secDefs.size() != 0) {
			dispatchSecDefs( secDefs);
		}
		else {
			StringUtils.logError(  "Error: no sec defs returned");
		}
	}

	protected void dispatchSecDefs( SecDefList secDefs)
	{
		// LinkedHashSet drops contracts equal to an earlier one while keeping first-seen order.
		// For example, two sec defs that resolve to equal contracts reach the acceptor once.
		Set contracts = new LinkedHashSet();
		ContractLookup lookup = clientFactory().getContractLookup();
		
		for ( int i = 0; i < secDefs.size(); ++i) {
			SecDef secDef = (SecDef) secDefs.get( i);
			Contract2 contract = lookup.toContract( secDef);
			contracts.add(contract);
		}

		Contract2[] contractArray = (Contract2[]) contracts.toArray( new Contract2[ contracts.size()]);
		// The acceptor never receives an empty array; that case goes to the empty handler.
		if( contractArray.length > 0) {
			acceptor.accept( contractArray);
		}
		else {
			emptyHandler.onEmptyRepsonse();
		}
		
		contracts.clear();
        // Counts every dispatch, empty or not.
        if ( AppFlags.countDispatches) {
            ++ RowTransferHandler.guard;
        }
	}
	
	@Override public void release() {
		// After this, getWindow returns null.
		owner = null;
	}
}
