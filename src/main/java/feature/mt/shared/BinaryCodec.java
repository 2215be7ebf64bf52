package feature.mt.shared;

public class BinaryCodec {
}
