package feature.combo.arbitrage;

public class ArbitrageHandler {
}
