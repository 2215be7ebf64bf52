package belvalio.chart;

public class UnitOption {
}
