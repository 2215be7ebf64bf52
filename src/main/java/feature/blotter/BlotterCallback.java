package feature.blotter;

public interface BlotterCallback {
}
