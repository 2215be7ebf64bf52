package feature.mt;

import java.io.IOException;
import java.util.Properties;

import feature.mt.client.rss.SnapshotListener;
import feature.mt.client.rss.StreamListener;
import feature.mt.shared.reuters.ArMarker;
import feature.mt.shared.reuters.HeadlineList;
import feature.rss.reuters.ReutersUtils;

import jutils.BackgroundThread;

/**
 * The client of the news service's headlines: a request (the tags and the last date seen for each)
 * goes to the news servlet as properties, whose answer holds the headlines or an error code.
 */
public class RssClient {

    /** Asks once for the headlines of the request's tags; the listener gets them, or the error. */
    public void requestSnapshot(final ArMarker request, final SnapshotListener listener) {
        new BackgroundThread(new Runnable() {
            public void run() {
                try {
                    Properties props = ReutersUtils.fetchProperties("snapshot", request, false);
                    if (props.getProperty("error_code") != null)
                        listener.onError(props.getProperty("error_code"));
                    else
                        listener.onSnapshot(HeadlineList.fromProperties(props));
                } catch (IOException e) {
                    listener.onError(String.valueOf(e.getMessage()));
                }
            }
        }, "JTS-NewsSnapshot").start();
    }

    /** Asks for the headlines newer than the request's dates; the listener gets them as an update, or the error. */
    public void requestStream(final ArMarker request, final StreamListener listener) {
        new BackgroundThread(new Runnable() {
            public void run() {
                try {
                    Properties props = ReutersUtils.fetchProperties("stream", request, false);
                    if (props.getProperty("error_code") != null)
                        listener.onError(props.getProperty("error_code"));
                    else
                        listener.onUpdate(HeadlineList.fromProperties(props));
                } catch (IOException e) {
                    listener.onError(String.valueOf(e.getMessage()));
                }
            }
        }, "JTS-NewsStream").start();
    }
}
