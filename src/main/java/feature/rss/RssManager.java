package feature.rss;

import java.util.ArrayList;
import java.util.List;

import belvalio.RssUserPatternRetriever;
import belvalio.TwitterIdentity;

/**
 * Keeps the user's own news identities (feeds the user follows) and hands them to the settings that
 * ask for them.
 */
public class RssManager {
    private static final RssManager INSTANCE = new RssManager();

    private final List identities = new ArrayList();

    public static RssManager getInstance() {
        return INSTANCE;
    }

    /** Hands the known identities to the retriever, on the calling thread. */
    public void retrieveUserPatterns(RssUserPatternRetriever retriever) {
        List copy;
        synchronized (this) {
            copy = new ArrayList(identities);
        }
        retriever.userPatternsRetrieved((List<TwitterIdentity>) copy);
    }
}
