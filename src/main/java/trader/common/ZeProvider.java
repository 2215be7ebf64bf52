package trader.common;

public interface ZeProvider {
}
