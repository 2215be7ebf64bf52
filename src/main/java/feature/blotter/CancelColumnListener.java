package feature.blotter;

public interface CancelColumnListener {
}
