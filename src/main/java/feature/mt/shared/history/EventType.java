package feature.mt.shared.history;

public enum EventType {
}
