package feature.description;

public interface DescriptionStateListener {
}
