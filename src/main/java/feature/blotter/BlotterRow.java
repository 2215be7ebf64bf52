package feature.blotter;

public class BlotterRow {
}
