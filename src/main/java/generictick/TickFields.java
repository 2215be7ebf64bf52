package generictick;

public class TickFields {
}
