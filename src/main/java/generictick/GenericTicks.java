package generictick;

public class GenericTicks {
}
