package belvalio;

public class ChartWindowContent {
}
