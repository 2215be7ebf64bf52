package generictick;

public class GenericTickType {
}
