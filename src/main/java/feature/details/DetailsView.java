package feature.details;

public class DetailsView {
}
