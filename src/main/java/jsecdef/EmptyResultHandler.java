package jsecdef;

public interface EmptyResultHandler {
}
