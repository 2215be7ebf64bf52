package jalrotor.portfolio;

public class RemoveLiquidationListener {
}
