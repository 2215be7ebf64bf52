package generictick;

public class TickSources {
}
