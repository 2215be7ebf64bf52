package talrenex;

public class OrderTableModel {
}
