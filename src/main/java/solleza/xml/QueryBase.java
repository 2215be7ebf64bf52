package solleza.xml;

public class QueryBase {
}
