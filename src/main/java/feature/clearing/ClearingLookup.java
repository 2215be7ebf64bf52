package feature.clearing;

public class ClearingLookup {
}
