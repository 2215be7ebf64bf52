package belvalio.chart;

public class SetSubplotAction extends GraphAction {
}
