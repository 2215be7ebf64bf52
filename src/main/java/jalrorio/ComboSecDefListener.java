package jalrorio;

public interface ComboSecDefListener {
}
