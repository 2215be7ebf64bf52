package feature.mt.shared;

public interface PropertyConvertible {
}
