package solleza.xml;

import java.util.ArrayList;
import java.util.List;

/** The history server session of one request: the cancels of the queries it still runs. */
public class QuerySession {

    private final List cancels = new ArrayList();

    /** The cancels to send for the queries the session still runs. */
    public List getCancelQueries() {
        return new ArrayList(cancels);
    }

    /** Ends the session: it runs no query any more. */
    public void close() {
        cancels.clear();
    }
}
