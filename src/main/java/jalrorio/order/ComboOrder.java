package jalrorio.order;

public class ComboOrder {
}
