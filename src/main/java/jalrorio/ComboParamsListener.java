package jalrorio;

public interface ComboParamsListener {
}
