package jalrorio.order;

public class ComboOrderInfo {
}
