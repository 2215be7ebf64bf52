package feature.mt;

public interface KeyCallback {
}
