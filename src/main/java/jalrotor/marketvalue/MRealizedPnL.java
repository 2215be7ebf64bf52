package jalrotor.marketvalue;

public class MRealizedPnL {
}
