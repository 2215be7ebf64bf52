package feature.clearing;

public class ClearingHelper {
}
