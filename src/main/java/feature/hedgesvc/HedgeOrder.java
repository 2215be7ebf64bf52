package feature.hedgesvc;

public class HedgeOrder {
}
