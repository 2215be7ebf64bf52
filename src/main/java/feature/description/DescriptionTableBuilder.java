package feature.description;

public class DescriptionTableBuilder {
}
