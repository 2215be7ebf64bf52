package generictick;

public class TickTypes {
}
