package trader.common;

public class RequestOwner {
}
