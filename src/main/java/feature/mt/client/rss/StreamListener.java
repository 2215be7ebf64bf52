package feature.mt.client.rss;

import feature.mt.shared.reuters.HeadlineList;

/** Receives the headlines of a news stream as they come. */
public interface StreamListener {
    void onUpdate(HeadlineList headlines);

    void onError(String message);
}
