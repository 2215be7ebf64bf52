package generictick;

public class GenericTickSet {
}
