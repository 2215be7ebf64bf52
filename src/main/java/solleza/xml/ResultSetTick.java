package solleza.xml;

public class ResultSetTick {
}
