package app.portfolio;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import app.portfolio.IAUsageStatistics.IaFeature;

/**
 * The client of the feature statistics server (FeatureStat): it reports the analytics features
 * used and sends its queries there, on the session's timer. The server's address is the system
 * property featurestat.url; without it the lookup's properties hold an ERROR and nothing is sent.
 * A connection that fails is retried a few times, later.
 */
public class PlotView {
    private final Properties properties = new Properties();
    private final Set pendingFeatures = new HashSet();
    private int retryCount = 3;
    private int retryDelay = 10;

    public PlotView() {
        setUrl(this, System.getProperty("featurestat.url"));
    }

    /** Reports the feature's use, once its report is done; a feature already waiting is not reported twice. */
    public synchronized void report(IaFeature feature) {
        if (pendingFeatures.add(feature))
            retryReport(feature);
    }

    /** Sends the query with its argument. */
    public void query(String query, String arg) {
        retryQuery(query, arg);
    }

    void retryQuery(String query, String arg) {
        AppServices.getInstance().getTimer().schedule(new java.util.TimerTask() {
            public void run() {
                new ConnectionRetryTask(PlotView.this, query, arg).run();
            }
        }, retryDelay * 1000L);
    }

    void retryReport(IaFeature feature) {
        AppServices.getInstance().getTimer().schedule(new java.util.TimerTask() {
            public void run() {
                new FeatureReportTask(PlotView.this, feature).run();
            }
        }, retryDelay * 1000L);
    }

    static Properties getProperties(PlotView view) {
        return view.properties;
    }

    /** The server's address; null (a failed connection) leaves the lookup's ERROR until an address is set again. */
    static synchronized void setUrl(PlotView view, String url) {
        view.properties.remove("URL");
        view.properties.remove("ERROR");
        if (url != null && url.length() > 0)
            view.properties.setProperty("URL", url);
        else
            view.properties.setProperty("ERROR", "no FeatureStat server address");
    }

    static void setRetryDelay(PlotView view, int seconds) {
        view.retryDelay = seconds;
    }

    static int getRetryCount(PlotView view) {
        return view.retryCount;
    }

    static void decrementRetries(PlotView view) {
        view.retryCount--;
    }

    static Set getPendingFeatures(PlotView view) {
        return view.pendingFeatures;
    }

    /** Sends the query to the server; true when it answered it (HTTP 200). */
    static boolean tryQuery(Properties properties, String query, String arg) {
        return get(properties, "query=" + encode(query) + "&arg=" + encode(arg));
    }

    /** Reports the feature to the server; true when it took it (HTTP 200). */
    static boolean tryReport(Properties properties, IaFeature feature) {
        return get(properties, "feature=" + encode(feature.name()));
    }

    private static boolean get(Properties properties, String parameters) {
        String url = properties.getProperty("URL");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url + (url.indexOf('?') < 0 ? "?" : "&") + parameters).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            connection.disconnect();
            return code == HttpURLConnection.HTTP_OK;
        } catch (IOException e) {
            throw new ConnectionException(e.toString());
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
