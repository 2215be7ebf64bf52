package feature.blotter;

public class LegRow {
}
