package portfolio;

public class OrderTableConfig {
}
