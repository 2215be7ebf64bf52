/*
 * Settings node for the lock and exit page, which stacks a lock panel, an exit options panel and
 * an auto-logoff timer panel, each with its own titled border. The combined panel is built on the
 * first getSettingsPanel call. After that the node is marked exclusive and the stored panel is
 * reused.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.custom.driver_panels.AutoSavePanel;
import feature.configure.panels.custom.monitored_panels.AutoLogoffPanel;
import feature.configure.panels.custom.monitored_panels.LockPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import ji18n.Language;

import veldaren.plaf.GridBagBuilder;

import trader.common.SwingUtils;

public class LockAndExitPlugin extends GenericConfigNode {

	public LockAndExitPlugin(GenericConfigNode parent) {
		super(parent);
	}
	
	@Override
	public int getNodeType(){ return 125; }

	@Override
	public String tagName() {
		return "Lock_and_Exit";
	}

	@Override
	public ConfigPanel getSettingsPanel() {

		// A panel is built only while InstallExecutionMonitor.skipped is false and the node is not
		// exclusive.
		if( !InstallExecutionMonitor.skipped && !isExclusive() ) {
			setPanel(createLockAndExitPanel());
			setExclusive(true);
		}

		return super.getSettingsPanel();
	}

	private ConfigRoot createLockAndExitPanel() {
		ConfigRoot lockPanel = new LockPanel();
		ConfigRoot exitPanel = new AutoSavePanel(getClientSession());
		ConfigRoot autoLogoffPanel = new AutoLogoffPanel();

		// The lock title is formatted with the current user's name, read from the session each
		// time the panel is built.
		lockPanel.setBorder( SwingUtils.titledBorder( Language.format("Lock_Name",new String[] { getClientSession().getUserInfo().getUserName() } )) );
		exitPanel.setBorder( SwingUtils.localizedTitledBorder( "Exit_Options") );
		autoLogoffPanel.setBorder( SwingUtils.localizedTitledBorder( "Auto_Logoff_Timer") );

		ConfigRoot panel = new ConfigRoot();
		// Each section is anchored west and stretched horizontally with no insets. They are added
		// in the order lock, exit, auto-logoff, and finish is called after the last add.
		GridBagBuilder layout = GridBagBuilder.create(panel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0) ); 
		layout.add( (Component) lockPanel);
		layout.add( (Component) exitPanel);
		layout.add( (Component) autoLogoffPanel);
		layout.finish();
		return panel;
	}
}
