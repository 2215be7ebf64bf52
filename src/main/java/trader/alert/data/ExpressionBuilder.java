package trader.alert.data;

public class ExpressionBuilder {
}
