/*
 * Reports one feature-usage event to the server described by the plot view's properties, using the
 * plot view's retry count and pending-feature set. When the properties carry ERROR or lack URL, it
 * logs a warning, clears the view's URL and drops the feature from the pending set. Otherwise it
 * tries once: success resets the retry delay to 10, and a false result drops the feature. A
 * ConnectionException clears the URL and drops the feature, then, if retries remain, decrements
 * the count and calls retryReport.
 */
package app.portfolio;

import java.util.Properties;

import app.portfolio.IAUsageStatistics.IaFeature;

import jutils.StringUtils;

class FeatureReportTask implements Runnable {
    final IaFeature feature;

    FeatureReportTask (PlotView plotView, IaFeature feature) {
        this.plotView = plotView;
        this.feature = feature;
    }

    public void run () {
    	boolean b = ContractParameter.skipChecks;
        Properties properties = PlotView.getProperties (plotView);
        // Becomes whether a URL is known and then serves as the loop flag; every path inside the
        // loop sets it false, so each run makes one attempt.
        boolean done = false;
        if (b || !properties.containsKey ("ERROR")) {
            done = properties.containsKey ("URL");
            if (!b) {
            	if (!done) {
            		StringUtils.warning (feature + " can't be reported. " +
            				"Not accessible FeatureStat server! " +
            				properties.getProperty ("ERROR"));
            		PlotView.setUrl (plotView, null); 
            		PlotView.getPendingFeatures (plotView).remove (feature);
            		return;
            	}
            }
        } else {
        	StringUtils.warning (feature + " can't be reported. " +
    				"Not accessible FeatureStat server! " +
    				properties.getProperty ("ERROR"));
            PlotView.setUrl (plotView, null); 
            PlotView.getPendingFeatures (plotView).remove (feature);
            done = false;
        }
        
        while (done) {
            try {
                if (PlotView.tryReport (properties, feature)) {
                    StringUtils.info ("Reported feature: " + feature);
                    PlotView.setRetryDelay (plotView, 10);
                } else {
                	StringUtils.warning ("Abortive trying to report feature " + feature);
                    PlotView.getPendingFeatures (plotView).remove (feature);
                }
                done = false;
            } catch (ConnectionException ex) {
            	PlotView.setUrl (plotView, null);
            	PlotView.getPendingFeatures (plotView).remove (feature);
        		int retryCount = PlotView.getRetryCount (plotView);
        		if (b || retryCount > 0) {
        			PlotView.decrementRetries (plotView); 
        			plotView.retryReport (feature); 
        		} else {
        			StringUtils.warning ("Max retry no is exceeded on unauthorized connection...");
        		}
            	done = false;
            }
        }
    }

    final PlotView plotView;
}
