package portfolio;

public class OrderTableSelectionModel {
}
