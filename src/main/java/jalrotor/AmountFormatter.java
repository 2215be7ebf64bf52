package jalrotor;

public class AmountFormatter {
}
