package solleza.xml;

public class DerivedSeries {
}
