package portfolio;

public interface ButtonStateHandler {
}
