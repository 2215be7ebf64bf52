package feature.configure.order;

public class FaceValueField {
}
