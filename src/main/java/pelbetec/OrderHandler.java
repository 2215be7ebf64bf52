package pelbetec;

public interface OrderHandler {
}
