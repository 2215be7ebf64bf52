package jalrorio;

public class LegList {
}
