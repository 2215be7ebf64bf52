package feature.selector;

public class ArFeatures {
}
