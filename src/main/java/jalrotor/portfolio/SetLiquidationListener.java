package jalrotor.portfolio;

public class SetLiquidationListener {
}
