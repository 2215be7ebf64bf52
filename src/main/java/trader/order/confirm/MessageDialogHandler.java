/*
 * Settings-backed handler for confirmation messages that the user can stop seeing. handleMessage
 * takes a ConfirmMessage, and resolveResult uses the default result without a dialog when the key
 * is already in the stored confirmed-messages list or the handler is silent. Otherwise it shows a
 * dialog and waits for its result. addConfirmed stores a key after resetting the base settings.
 */
package trader.order.confirm;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

import jclient.AppContext;

import jutils.StringUtils;

import jxmlable.ListOfStrings;

import feature.messages.MessageSettings;

public class MessageDialogHandler extends MessageSettings
{
	private ListOfStrings confirmedList()
	{
		return getApplication().getSettings().getMiscSettings().getConfirmedMessages();

	}

	public MessageDialogHandler( int id )
	{
		super( id, 3 );

	}

	/**
	 * Outside debug mode this returns true when forced, false when the key is already confirmed,
	 * and true otherwise; true lets resolveResult show the dialog.
	 */
	private boolean isConfirmed(
			String key )
	{
		boolean debugMode = ConfirmPanel.debugMode;
		
		boolean forcedOrConfirmed = isForced();
		
		if( !debugMode )
		{	if( !forcedOrConfirmed )
				forcedOrConfirmed = confirmedList().contains( key );
			else
				return forcedOrConfirmed;

			if( forcedOrConfirmed )
				return false;

			return true;

		}

		return forcedOrConfirmed;

	}

	private void confirm(
			String key )
	{
		reset( false );

		boolean exists = confirmedList().contains( key );

		if( !ConfirmPanel.debugMode && !exists )
			confirmedList().add( key );

	}

	@Override
	public void reset( boolean everyting )
	{
		if( !ConfirmPanel.debugMode )
		{	super.reset( everyting );

			if( !everyting )
				return;

		}

		confirmedList().clear();

	}

	@Override
	public boolean handleMessage( Object o )
	{
		boolean debugMode = ConfirmPanel.debugMode;
		
		boolean flag = o instanceof ConfirmMessage;
		
		if( !debugMode )
		{	if( flag )
			{	Window parent = AppContext.getActiveWindow();

				// handleMessage returns true exactly when the resolved result is 0; any other
				// object is logged and yields false.
				int result = 0 == resolveResult( parent, (ConfirmMessage)o ) ? 1 : 0;
				
				return result == 0 ? false : true;

			}

			StringUtils.logError( "Unexpected argument:" + o );
			
			flag = false;

		}

		return flag;

	}

	private int resolveResult(
			Window parent,
			ConfirmMessage msg )
	{
		boolean debugMode = ConfirmPanel.debugMode;
		
		int result = getDefaultResult();
		
		int flag = isConfirmed( msg.getKey() ) ? 1 : 0;
		
		if( !debugMode )
		{	if( flag != 0 )
			{	flag = isSilent() ? 1 : 0;
				
				if( debugMode )
					return flag;

				if( flag == 0 )
					result = showDialog( parent, msg );

			}

			flag = result;

		}
		
		return flag;

	}

	/**
	 * The active window must be a JFrame or a JDialog; any other window type fails the cast.
	 */
	private int showDialog(
			Window parent,
			ConfirmMessage msg)
	{
		return
				( parent instanceof JFrame
					? new FilterTable(
						this,
						(JFrame)parent,
						this,
						msg.getText(),
						msg)
					: new ScanOwner(
						this,
						(JDialog)parent,
						this,
						msg.getText(),
						msg)
					)
				.showAndWait();

	}

	static void addConfirmed(
			MessageDialogHandler receiver,
			String key)
	{
		receiver.confirm( key );

	}


}
