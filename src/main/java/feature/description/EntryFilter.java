package feature.description;

public interface EntryFilter {
}
