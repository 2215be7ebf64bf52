package pelbetec;

public interface SelectionHandler {
}
