package trader.common;

public interface FramePredicate {
}
