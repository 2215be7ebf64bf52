package solleza.xml;

public class Query extends QueryBase {
}
