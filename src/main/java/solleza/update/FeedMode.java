package solleza.update;

public class FeedMode {
}
