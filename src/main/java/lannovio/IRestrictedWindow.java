package lannovio;

public interface IRestrictedWindow {
    public static class Type {
    }
}
