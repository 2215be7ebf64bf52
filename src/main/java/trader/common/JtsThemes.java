package trader.common;

public interface JtsThemes {
}
