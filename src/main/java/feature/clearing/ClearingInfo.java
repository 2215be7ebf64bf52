package feature.clearing;

public class ClearingInfo {
}
