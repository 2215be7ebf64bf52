package feature.blotter;

public class BlotterActions {
}
