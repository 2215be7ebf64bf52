package generictick;

public class GenericTickTypes {
}
