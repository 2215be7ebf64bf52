package solleza.xml;

public class QueryList {
}
