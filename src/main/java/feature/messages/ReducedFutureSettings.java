package feature.messages;

public class ReducedFutureSettings {
}
