package jsecdef;

public interface SecDefHandler {
}
