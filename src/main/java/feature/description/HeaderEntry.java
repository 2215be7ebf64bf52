package feature.description;

public class HeaderEntry {
}
