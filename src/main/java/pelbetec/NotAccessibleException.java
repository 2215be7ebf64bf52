package pelbetec;

public class NotAccessibleException extends Exception {
}
