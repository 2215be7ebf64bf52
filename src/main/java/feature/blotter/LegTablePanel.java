package feature.blotter;

public class LegTablePanel {
}
