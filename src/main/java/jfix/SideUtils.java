package jfix;

public class SideUtils {
    /** A buy gives a sell and every sell a buy. */
    public static char opposite(char side) {
        return CharUtils.isBuy(side) ? CharUtils.SELL : CharUtils.BUY;
    }
}
