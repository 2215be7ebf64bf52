package feature.mt.shared;

public class BaseRequest {
    public BaseRequest(ServerKey key) {
    }
    public BaseRequest(ServerKey key, String ip) {
    }
}
