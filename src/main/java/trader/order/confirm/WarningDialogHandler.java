/*
 * Settings-backed handler for warnings grouped by base message in the application's warning
 * groups. A confirmed warning is stored as a key joining base message and message key, and
 * isEnabledFor checks that list. handleMessage queues a warning dialog for one message or an array
 * unless the handler is silent. reset either clears the list or marks every grouped pair as
 * confirmed.
 */
package trader.order.confirm;

import java.awt.Window;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import jfix.WarningGroups;

import jutils.StringUtils;

import jxmlable.ListOfStrings;

import feature.messages.MessageSettings;
import feature.messages.OkMessageDialog;

import trader.common.tag.TagConstants;

public class WarningDialogHandler extends MessageSettings
{
	public static ListOfStrings confirmedList()
	{
		return getApplication().getSettings().getMiscSettings().getConfirmedWarnings();

	}

	public static boolean isConfirmed(
			String baseMessage,
			String messageKey )
	{
		String key = makeKey( baseMessage, messageKey );

		return confirmedList().contains( key );

	}

	public static String makeKey(
			String baseMessage,
			String messageKey )
	{
		// For example, base message margin with key low gives margin/low.
		return baseMessage + '/' + messageKey;

	}

	public static boolean hasPair(
			String baseMessage,
			String messageKey )
	{
		boolean debugMode = ConfirmPanel.debugMode;
		
		// Groups map base messages to lists of message keys; outside debug mode a base message
		// without a group gives false.
		List list = (List)getApplication().getWarningGroups().getGroups().get( baseMessage );
		
		if( !debugMode )
			if( list == null )
				return false;
				
		return list.contains( messageKey );

	}

	public WarningDialogHandler( int id )
	{
		super( id, 2 );

	}

	/**
	 * Outside debug mode this returns true when forced, false when the key is already confirmed,
	 * and true otherwise.
	 */
	public boolean isEnabledFor(
			String baseMessage,
			String messageKey )
	{
		boolean debugMode = ConfirmPanel.debugMode;
		
		boolean forcedOrConfirmed = isForced();
		
		if( !debugMode )
		{	if( !forcedOrConfirmed )
				forcedOrConfirmed = isConfirmed( baseMessage, messageKey );
			else
				return forcedOrConfirmed;

			if( forcedOrConfirmed )
				return false;
				
			return true;

		}
		
		return forcedOrConfirmed;

	}

	private void addConfirmed(
			String[] messages )
	{
		boolean debugMode = ConfirmPanel.debugMode;
		
		// This calls the base reset directly, so this class's reset override and its group
		// handling do not run.
		super.reset( false );

		ListOfStrings confirmed = confirmedList();

		// Messages are stored as given, not through makeKey, so isConfirmed matches them only when
		// callers pass keys already in base/key form. Entries already present are skipped.
		for( String key : messages )
		{	if( !debugMode )
			{	if( !confirmed.contains( key ) )
					confirmed.add( key );

				if( !debugMode )
					continue;

			}

			break;

		}

	}

	@Override
	public void reset( boolean everyting )
	{
		boolean debugMode = ConfirmPanel.debugMode;

		super.reset( everyting );

		ListOfStrings confirmed = confirmedList();

		// reset(true) clears the list. reset(false) adds a key for every pair in the warning
		// groups without checking for existing ones, so every grouped warning counts as confirmed.
		if( !debugMode )
		{	if( everyting )
			{	confirmed.clear();

				return;

			}

		}

		WarningGroups messageMap = getApplication().getWarningGroups();

		if( !debugMode )
		{	if( messageMap == null )
				return;

		}

		for( Map.Entry entries : (Set<Map.Entry>)messageMap.getGroups().entrySet() )
		{	String baseMessage = (String)entries.getKey();

			for( Object messageKey : (List)entries.getValue() )
			{	confirmed.add( makeKey( baseMessage, (String)messageKey ) );

				if( !debugMode )
					continue;

				break;

			}

		}

	}

	@Override
	public boolean handleMessage( Object o )
	{
		boolean debugMode = ConfirmPanel.debugMode;
		
		Window parent = AppContext.getActiveWindow();

		// Outside debug mode a String is wrapped in a one-element array, a String array is shown
		// as is, and anything else is only logged. All three paths return true.
		boolean flag = o instanceof String;
		
		if( !debugMode )
		{	if( flag )
			{	showIfNeeded( parent, new String[]{ (String)o } );

				if( !debugMode )
					return true;

			}

			flag = o instanceof String[];

		}
		
		if( flag )
		{	showIfNeeded( parent, (String[])o );

			if( !debugMode )
				return true;

		}

		StringUtils.logError( "Unexpected argument:" + o );
		
		return true;

	}

	private void showIfNeeded(
			Window parent,
			String[] messages )
	{
		boolean debugMode = ConfirmPanel.debugMode;
		
		if( !debugMode )
		{	if( isSilent() )
				return;

		}

		showDialog( parent, messages );

	}


	private void showDialog(
			Window parent,
			String[] messages)
	{
		String title = getTitle();

		final OkMessageDialog dlg =
				( parent instanceof JFrame
					? new FrameWarningDialog(
						this,
						(JFrame)parent,
						this,
						title,
						messages)
					: new DialogWarningDialog(
						this,
						(JDialog)parent,
						this,
						title,
						messages)
					);

		// invokeLater defers showing to the event dispatch thread, so handleMessage returns
		// without waiting for the user.
		SwingUtilities.invokeLater( new ShowDialogTask(
				this,
				dlg ) );

	}

	@Override
	public String getTitle()
	{
		String user =
		getApplication()
			.getUserName();

		// The user name is passed as both format arguments.
		return
			TagConstants.WARNING_TITLE
				.format(
				new String[]{ user, user } );

	}


	static void addMessages(
			WarningDialogHandler receiver,
			String[] messages)
	{
		receiver.addConfirmed( messages );

	}

	

}
