package solleza.data;

public class QueryResult
{
}
