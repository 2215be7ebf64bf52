package trader.common;

public interface WindowFilter {
}
