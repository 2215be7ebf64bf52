package generictick;

public class TickValidator {
}
