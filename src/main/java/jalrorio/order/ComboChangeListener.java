package jalrorio.order;

public interface ComboChangeListener {
}
