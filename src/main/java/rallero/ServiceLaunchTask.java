/*
 * A runnable that builds a session name from a language code and reports a market data status
 * update for it through the application services. The update carries the snapshot flag, a default
 * disconnect reason holding the client id, and the undefined status.
 */
package rallero;

import jclient.AppContext;

import jconnection.service.ServiceType;
import jconnection.service.SessionName;

import ji18n.Language;

import obtator.jconnection.DisconnectDetails;
import obtator.jconnection.DisconnectReason;

class ServiceLaunchTask implements Runnable
{
	final ServiceOwner owner;
	final String languageCode;
	final boolean snapshot;
	final int clientId;
	
	ServiceLaunchTask( ServiceOwner owner, String languageCode, boolean snapshot, int clientId) 
	{
		this.owner = owner;
		this.languageCode = languageCode;
		this.snapshot = snapshot;
		this.clientId = clientId;
	}

	@Override
	public void run() 
	{
		Language language = Language.fromCode( languageCode);
		SessionName name = new SessionName( language);
		
		AppContext.getInstance().getServices().updateStatus( 
				name,
				ServiceType.MARKET_DATA,
				snapshot,
				new DisconnectDetails( DisconnectReason.DEFAULT, clientId),
				AllServiceStatus.UNDEFINED);
	}
}
