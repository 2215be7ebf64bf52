package feature.blotter;

public class BlotterColumnDefaults {
}
