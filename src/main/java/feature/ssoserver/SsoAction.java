package feature.ssoserver;

public enum SsoAction {
}
