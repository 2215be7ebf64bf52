package feature.description;

public class DescriptionStyle {
}
