package jsecdef;

public interface HoverHandler {
}
