/*
 * Manages the lifecycle of a single account window for the window manager. openAccount creates one
 * AccountFrame, subscribes the forwarder to the account manager unless the feed is disabled, and
 * loads the account through a task. The forwarder and the tasks reach the frame through getFrame.
 * Later calls act only while a frame exists, and any openAccount after the first is ignored.
 */
package jalrotor;

import java.awt.Font;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import belvalio.WindowsSettings;

import veldaren.ColumnComponent;

import jutils.StringUtils;

import trader.common.factory.ListenerProvider;
import trader.common.factory.ManagedWindow;

public class AccountWindowController implements ManagedWindow{
	private AccountListener accountListener;
    /**
     * Built with this controller and handed out by getListenerFactory.
     */
    private ListenerProvider listenerFactory = new ListenerFactory(this);
    private AccountFrame accountFrame;
    
    public AccountWindowController(){
    	// Created once per controller; openAccount registers this same instance with the account
    	// manager.
    	accountListener = new AccountListenerForwarder(this);
    }
    
    private AppContext getClient(){
    	return AppContext.getInstance();
    }
    
    @Override
    public String getWindowName() {
    	return "Account Window";
    }

	@Override
	public void onVisibilityChanged(boolean visible) {
		//Nothing todo
	}
	
	@Override
	public void onActivate() {
		refreshFrame();
	}

	@Override
	public void onFontChanged(Font font) {
	}

	@Override
	public void setFrameVisible(boolean visible) {
		if(accountFrame != null){
			if(visible){
				accountFrame.dispose();
			}else{
				accountFrame.setVisible(false);
			}
		}
	}

	@Override
	public void restoreWindowState() {
		WindowsSettings settings = getClient().getWindowsSettings();
		// The window is shown again on restore only if settings record it as open. showFrameLater
		// does nothing when no frame exists.
		if (settings.containsWindow("Account Window")) {
			settings = getClient().getWindowsSettings();
			if (settings.getWindowState("Account Window").isOpen()) {
	            showFrameLater();
	        }
        }
	}
	
	@Override
	public void onSaveState() {
	}
	
	@Override
	public ListenerProvider getListenerFactory() {
		return listenerFactory;
	}
	
	public void openAccount(AccountData account) {
	        // A frame already exists, so the call neither replaces it nor loads the given account.
	        if (accountFrame != null)
	            return;
	        accountFrame = new AccountFrame();
	        AppContext client = getClient();
	        // With the feed disabled no listener is added, so the frame receives no account events
	        // through the forwarder.
	        if (!client.isAccountFeedDisabled())
	        	getClient().getAccountManager().addListener(accountListener);
	        
	        StringUtils.execute(new AccountLoadTask(this, account));
	    }
	 
    public boolean isOpen(){
    	return accountFrame != null;
    }
	
	public void bringToFront(){
		if(accountFrame != null){
			// A hidden frame is prepared first; a frame that is already visible only has
			// setVisible(true) called again.
			if(!accountFrame.isVisible())
				accountFrame.prepareToShow();
			accountFrame.setVisible(true);
		}
		
	}
	
	private void refreshFrame(){
		if(accountFrame != null){
			accountFrame.refresh();
			// Keeps the visibility action's checked state in step with the frame's actual
			// visibility.
			accountFrame.getVisibilityAction().setSelected(accountFrame.isVisible());
		}
	}
	
	public ColumnComponent getColumnComponent(String column, int level) {
		// Brings the frame forward first, then returns its column component, or null when no frame
		// exists.
		bringToFront();
		if(accountFrame != null)
			return accountFrame.getColumnComponent(column, level);
		return null;
	}
	
	private void showFrameLater() {
        if (accountFrame != null) {
            Runnable task = new ShowAccountWindowTask(this);
            // While the frame is still loading, the show task goes through StringUtils.execute;
            // otherwise it is queued on the Swing event thread.
            if (accountFrame.isLoading())
                StringUtils.execute(task);
            else
                SwingUtilities.invokeLater(task);
        }
    }
	
	public void reloadData(){
		if(accountFrame != null)
			accountFrame.reloadData();
	}
	
	public void updateView(){
		if(accountFrame != null)
			accountFrame.updateView();
	}

	/**
	 * Package-level accessor for the forwarder and tasks. It returns null until openAccount has
	 * created a frame.
	 */
	static AccountFrame getFrame(AccountWindowController controller){
		return controller.accountFrame;
	}
}
