package feature.description;

public interface DescriptionCallback {
}
