package jalrorio;

public interface HoverHandler {
}
