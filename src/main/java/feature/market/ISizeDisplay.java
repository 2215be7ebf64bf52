package feature.market;

public interface ISizeDisplay {
    public static enum UpdateType {
    }
}
