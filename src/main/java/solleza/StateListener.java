package solleza;

public interface StateListener {
}
