package feature.timerange;

public interface IRequestKey {
    public static class RequestKeyType {
    }
}
