package talrenex;

public class EventSource {
}
