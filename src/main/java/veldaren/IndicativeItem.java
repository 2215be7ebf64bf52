package veldaren;

public class IndicativeItem {
}
