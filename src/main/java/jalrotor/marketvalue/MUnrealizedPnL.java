package jalrotor.marketvalue;

public class MUnrealizedPnL {
}
