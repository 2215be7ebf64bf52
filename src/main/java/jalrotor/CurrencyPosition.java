package jalrotor;

public class CurrencyPosition {
}
