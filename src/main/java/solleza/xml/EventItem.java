package solleza.xml;

public class EventItem {
}
