package feature.slb;

public enum SlbBlinkType {
}
