package feature.blotter;

public class ComboLoadCallback {
}
