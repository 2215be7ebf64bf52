package solleza.xml;

public class Adjustment {
}
