package pelbetec;

public class SelectionException extends Exception {
}
