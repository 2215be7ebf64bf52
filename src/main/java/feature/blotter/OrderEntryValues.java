package feature.blotter;

public class OrderEntryValues {
}
