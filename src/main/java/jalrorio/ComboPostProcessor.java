package jalrorio;

public interface ComboPostProcessor {
}
