package jalrotor;

public interface HoverHandler {
}
