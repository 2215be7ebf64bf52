package jalrotor.marketvalue;

public class MSettledCash {
}
