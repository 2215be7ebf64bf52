package solleza.xml;

public class ResultSetTickerId {
}
