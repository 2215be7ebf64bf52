package feature.blotter;

public class BlotterConfig {
}
