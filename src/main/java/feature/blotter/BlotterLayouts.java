package feature.blotter;

public class BlotterLayouts {
}
