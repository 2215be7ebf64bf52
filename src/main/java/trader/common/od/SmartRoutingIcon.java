package trader.common.od;

public class SmartRoutingIcon {
}
