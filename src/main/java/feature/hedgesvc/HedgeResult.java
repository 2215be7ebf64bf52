package feature.hedgesvc;

public class HedgeResult {
}
