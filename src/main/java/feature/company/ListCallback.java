package feature.company;

public interface ListCallback {
}
