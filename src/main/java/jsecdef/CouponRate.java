package jsecdef;

public enum CouponRate {
    NONE
}
