package feature.configure.order;

public class HoverHandler {
}
