package portfolio;

public class HoverHandler {
}
