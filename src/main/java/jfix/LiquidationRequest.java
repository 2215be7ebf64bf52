package jfix;

public class LiquidationRequest {
}
