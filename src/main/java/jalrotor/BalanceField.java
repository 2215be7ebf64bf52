package jalrotor;

public class BalanceField {
}
