package feature.description;

public class DescriptionEntry extends ValueEntry {
}
