package jalrorio;

public class JtsThemes {
}
