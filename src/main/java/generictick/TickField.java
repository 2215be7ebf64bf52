package generictick;

public class TickField {
}
