package jalrorio;

public class ComboBuilder {
}
