package norveza;

public class OrderListModel {
}
