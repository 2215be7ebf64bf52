package trader.common.tag;

public class TagConstants {
    public static class InvalidNumber {
    }

    public static class LendSizeTip {
    }

    public static class LendSizeTitle {
    }

    public static class LendTip {
    }

    public static class LendTitle {
    }
}
