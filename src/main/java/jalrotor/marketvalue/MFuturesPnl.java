package jalrotor.marketvalue;

public class MFuturesPnl {
}
