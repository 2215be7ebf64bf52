package feature.company;

public interface RequestCallback {
}
