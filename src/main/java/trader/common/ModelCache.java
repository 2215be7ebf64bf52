package trader.common;

public class ModelCache {
}
