package feature.blotter;

public class BlotterConstants {
}
