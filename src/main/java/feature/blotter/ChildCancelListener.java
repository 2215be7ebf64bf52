package feature.blotter;

public interface ChildCancelListener {
}
