package feature.description;

public class ValueEntry {
}
