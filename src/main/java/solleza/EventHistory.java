package solleza;

public class EventHistory {
}
