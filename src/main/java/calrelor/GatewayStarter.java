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

	GatewayStarter(GatewayOwner owner,
	    IniFile settingsFile, Properties properties) {
		this.owner = owner;
		this.settingsFile = settingsFile;
		this.properties = properties;
	}

	/**
	 * The window title is fixed here; the new window is handed to GatewayAdapter for later lookup.
	 */
	public void run() {
		GatewayAdapter
		    .setMainWindow(new MainWindow(
		        "Market Link", owner, settingsFile, properties));
	}

	/**
	 * The gateway's start, with the workstation's arguments (the settings folder, peer=host:port): the
	 * process runs as the gateway (its settings file is ibg.xml), its window is made and its login
	 * dialog shows; the login starts the session as the workstation's does, without the workstation's
	 * window.
	 */
	public static void main(String[] args) {
		if (args.length < 1) {
			System.err.println("Usage: java -cp <required jar files> " + GatewayStarter.class.getName() + " <settings folder>");
			System.exit(1);
		}
		obtator.torviria.GatewayMode.setEnabled(true);
		final jclient.LaunchContext launch = jclient.Launcher.start(args);
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				jclient.Launcher.initUi();
				new GatewayStarter(new GatewayOwner(), IniFile.getDefault(), launch.getProperties()).run();
				GatewayAdapter.getLoginDialog().setVisible(true);
			}
		});
	}
}
