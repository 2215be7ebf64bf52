package trader.order;

public interface ViewEntry {
}
