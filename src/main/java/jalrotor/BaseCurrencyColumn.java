package jalrotor;

public class BaseCurrencyColumn {
}
