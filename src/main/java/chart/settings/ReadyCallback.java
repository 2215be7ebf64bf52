/*
 * When the welcome view reports ready, the stored app context is attached to the stored chart
 * config through ChartWindowConfig.attachClient.
 */
package chart.settings;

import feature.welcome.WelcomeView;

import jclient.AppContext;

class ReadyCallback implements WelcomeView {
	
	final AppContext panel;
	final ChartWindowConfig config;

	ReadyCallback( ChartWindowConfig _config, AppContext _panel) {
		config = _config;
		panel = _panel;
	}
	
	@Override
	public void onReady() {
		ChartWindowConfig.attachClient( config, panel);
	}
}
