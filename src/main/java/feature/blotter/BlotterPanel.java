package feature.blotter;

public class BlotterPanel {
}
