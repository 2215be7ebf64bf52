package jalrotor;

/** What follows a DVP transfer's balance field: the field whose amount was entered. */
public class PositionListener {
    final BalanceField balanceField;

    public PositionListener(BalanceField balanceField) {
        this.balanceField = balanceField;
    }
}
