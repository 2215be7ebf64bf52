package trader.action;

public class FeatureRequest {
}
