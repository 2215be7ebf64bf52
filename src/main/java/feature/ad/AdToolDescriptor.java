package feature.ad;

public enum AdToolDescriptor {
}
