/*
 * Runs a query against the endpoint described by the plot view's properties, retrying through the
 * plot view when the connection fails. Properties holding ERROR or lacking URL clear the view's
 * URL and return at once without a retry. A ConnectionException clears the URL and, while retries
 * remain, decrements the count and calls retryQuery again.
 */
package app.portfolio;

import java.util.Properties;

import jutils.StringUtils;

class ConnectionRetryTask implements Runnable {
	final String query;
	final String arg;
	final PlotView plotView;

	ConnectionRetryTask(PlotView plotView, String query, String arg) {
		this.plotView = plotView;
		this.query = query;
		this.arg = arg;
	}

	public void run() {
		Properties properties = PlotView.getProperties(plotView);
		// url serves only as a flag: it is non-null exactly when URL is present and ERROR is
		// absent.
		String url = properties.containsKey("ERROR") ? null : (properties.containsKey("URL") ? ""
				: null);
		if (url == null) {
			PlotView.setUrl(plotView, null);
			return;
		}
		while (url != null) {
			try {
				// A true result resets the retry delay to 10; a false one still ends the loop
				// without a retry.
				if (PlotView.tryQuery(properties, query, arg)) {
					PlotView.setRetryDelay(plotView, 10);
				}
				break;
			} catch (ConnectionException ex) {
				PlotView.setUrl(plotView, null);
				url = null;
			}
		}

		if (url == null) {
			int retryCount = PlotView.getRetryCount(plotView);
			if (retryCount > 0) {
				PlotView.decrementRetries(plotView); 
				plotView.retryQuery(query, arg); 
			} else {
				StringUtils.warning("Max retry no is exceeded on unauthorized connection...");
			}
		}
	}
}
