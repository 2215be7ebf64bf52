package trader.configuration.data;

public class TraderConfig extends ElementProps {
    public TraderConfig(Object arg0) {
    }
    public TraderConfig(Object arg0, Object arg1) {
    }
}
