package app.portfolio;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

import jutils.StringUtils;

class PortfolioLoadTask extends TimerTask {
	final ManagedAccount	m_account;
	final ProviderData m_listener;
	final PortfolioFeed m_feed;

	PortfolioLoadTask( PortfolioFeed feed, ManagedAccount account, 
		ProviderData pdata) {
		m_feed = feed;
		m_account = account;
		m_listener = pdata;
	}

	/** Registers the account with the portfolio manager if its name is valid,
	 *  otherwise continues on the event thread. The portfolio listener
	 *  is added in any case.
	 */
	@Override
	public void run() {
		final boolean enabled = Position.ENABLED;
		try {
			String		acctName = m_account.getName(); 
			AccountName	an = new AccountName( acctName);	
			// For a valid name, registration happens and, unless Position.ENABLED is true, the run
			// ends without the event-thread step.
			if( an.isValid()) {
				PortfolioManager.getInstance().register( m_account, an);
				if( !enabled) return;
			}
			// Invalid names are handed to HoverHandler on the Swing event thread.
			SwingUtilities.invokeLater( new HoverHandler( this)); 
		}	
		catch( Throwable t) {
			StringUtils.logException( t);
		}
		finally {
			// This is in finally, so the listener is added even if registration or the name check
			// throws.
			m_account.addPortfolioListener( m_listener);
		}
	}
}
