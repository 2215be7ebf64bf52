package jsecdef;

public enum CouponRate {
}
