/*
 * Action that opens the configuration window on one Named entry. For a FeatureNamed entry, perform
 * first checks the entry's feature. If the feature is off, perform enables it and runs
 * performAction 300 ms later through an ActionEventRunnable. performAction finds the event
 * source's window and gets the matching configuration dialog from ConfigurationManager, reloading
 * the tree when the action is modal and the dialog is hidden. It then opens the entry by key as a
 * frame or dialog command and can select a named tab on a monitored panel.
 */
package feature.configure;

import feature.selector.FeatureRule;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

import feature.configure.panels.custom.monitored_panels.MonitoredPanel;
import feature.configure.panels.generic.ConfigPanel;

import feature.search.recorder.SearchTextUtil;

import jclient.ConfigurableWindow;

import jutils.StringUtils;

import trader.action.TraderAction;

import obtator.jutils.thread.DelayedRunner;

class PluginAction extends TraderAction{

	private final Named item;

	private final boolean modal;

	private final String panelName;

	final ConfigurationManager owner;

	public PluginAction(ConfigurationManager owner,Named item,boolean modal,String panelName){
		super(item.getTitle());
		this.owner = owner;
		// "Name" is the Swing Action.NAME key, so menus and buttons display the title.
		putValue("Name",item.getTitle());
		this.item = item;
		this.modal = modal;
		this.panelName = panelName;
	}

	public void perform(final ActionEvent e){
		if (item instanceof FeatureNamed){
			FeatureRule feature = ((FeatureNamed) item).getFeature();
			boolean enabled = ConfigurationManager.getAppStatic().getFeatureManager().isEnabled(feature);
			if (enabled)
				performAction(e);
			else{
				// enable the feature first and run the action after a short delay
				ConfigurationManager.getAppStatic().getFeatureManager().setEnabled(feature,true);
				int milis = 300;
				// The original event is kept, so the delayed run resolves the same source window.
				DelayedRunner.schedule(milis,new ActionEventRunnable(this,e));
			}
		} else{
			performAction(e);
			return;
		}
	}

	public void performAction(ActionEvent e){
		// The source must be a Component inside a JDialog or JFrame; any other window type fails
		// the JFrame cast below.
		Window source = SearchTextUtil.getWindow((Component) e.getSource());
		// beginConfiguration and endConfiguration bracket the dialog lookup and the tree reload.
		if (source instanceof ConfigurableWindow) ((ConfigurableWindow) source).beginConfiguration();
		JDialog configWindow = source instanceof JDialog ? owner.getDialogWindow((JDialog) source):owner
				.getWindow((JFrame) source);
		// The tree is reloaded only for modal use and only when the dialog is not yet showing.
		if (modal && !configWindow.isVisible())
			owner.getTreeManager().reload();
		if (source instanceof ConfigurableWindow) ((ConfigurableWindow) source).endConfiguration();
		// With a null key, only the window is prepared and no entry is opened.
		if (item.getKey() != null){
			if (source instanceof JFrame)
				ConfigurationManager.getAppStatic().getConfigurationManager().openFrame(item.getKey(),(JFrame) source);
			else
				ConfigurationManager.getAppStatic().getConfigurationManager().openDialogCommand(item.getKey(),(JDialog) source,ConfigurationCommand.NONE);
			// panelName takes effect only when the panel now shown is a MonitoredPanel.
			if (StringUtils.isNotEmpty(panelName)){
				ConfigPanel currentPanel = owner.getPanelHolder().getCurrentPanel();
				if (currentPanel instanceof MonitoredPanel)
					((MonitoredPanel) currentPanel).selectTab(panelName);
			}
		}
	}

	/**
	 * Entry point for the delayed run scheduled from perform.
	 */
	static void performDelayed(PluginAction action,ActionEvent e){
		action.performAction(e);
	}

}
