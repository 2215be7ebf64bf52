package feature.mt.client.rss;

import feature.mt.shared.reuters.HeadlineList;

/** Receives the headlines of a news snapshot. */
public interface SnapshotListener {
    void onSnapshot(HeadlineList headlines);

    void onError(String message);
}
