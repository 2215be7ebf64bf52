package solleza;

import solleza.data.QueryResult;

/** A chart panel that follows its model's historical data queries (DataEngine). */
public interface HmdsListener {
    /** A request of the model's queries has had its last answer. */
    void onQueryEnd(QueryResult result);

    /** The model's queries have all been answered: the chart ends its query state and is drawn again. */
    void onQueryFinished();
}
