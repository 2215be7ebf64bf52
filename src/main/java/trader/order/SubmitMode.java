package trader.order;

public class SubmitMode {
}
