package feature.ssoserver;

public interface SsoCallback {
}
