package feature.blotter;

public class BlotterLayout {
}
