package trader.common.document;

public interface ValidityListener {
}
