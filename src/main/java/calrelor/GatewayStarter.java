package calrelor;

import java.util.Properties;

import belvalio.IniFile;

/*
|   * Runnable that creates the main window and passes it to
|   * GatewayAdapter.
 */

class GatewayStarter implements Runnable {
	/**
	 * Fields are kept only to build the window when run, typically on the event thread.
	 */
	final GatewayOwner owner;
	final IniFile settingsFile;
	final Properties properties;

	GatewayStarter(GatewayOwner paramGatewayOwner,
	    IniFile paramIniFile, Properties paramProperties) {
		owner = paramGatewayOwner;
		settingsFile = paramIniFile;
		properties = paramProperties;
	}

	/**
	 * The window title is fixed here; the new window is handed to GatewayAdapter for later lookup.
	 */
	public void run() {
		GatewayAdapter
		    .setMainWindow(new MainWindow(
		        "Market Link", owner, settingsFile, properties));
	}
}
