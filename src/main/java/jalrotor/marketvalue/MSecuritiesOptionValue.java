package jalrotor.marketvalue;

public class MSecuritiesOptionValue {
}
