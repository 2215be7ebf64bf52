package trader.common;

public class BookOwner {
}
