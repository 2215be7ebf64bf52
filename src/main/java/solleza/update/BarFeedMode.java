package solleza.update;

public class BarFeedMode {
}
