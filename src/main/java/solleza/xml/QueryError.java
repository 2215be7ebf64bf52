package solleza.xml;

public class QueryError {
}
