package generictick;

public class TickType {
}
