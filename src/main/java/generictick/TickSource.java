package generictick;

public class TickSource {
}
