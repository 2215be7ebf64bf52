package belvalio;

import java.util.List;

/**
 * Receives the user's own news patterns once they are retrieved.
 */
public interface RssUserPatternRetriever {
    void userPatternsRetrieved(List<TwitterIdentity> identities);
}
