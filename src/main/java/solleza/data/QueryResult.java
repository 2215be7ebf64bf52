package solleza.data;

/** The end of a data query: the id of the request it answers. */
public class QueryResult
{
    private final String requestId;

    public QueryResult(String requestId)
    {
        this.requestId = requestId;
    }

    public String getRequestId()
    {
        return requestId;
    }
}
