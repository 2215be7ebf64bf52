package feature.blotter;

public class BlotterModel {
}
