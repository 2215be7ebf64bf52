package feature.combo.arbitrage;

public class ArbitrageRow {
}
