package jalrorio;

public class ComboLoader {
}
