package feature.hedgesvc;

public class HedgeInfo {
}
