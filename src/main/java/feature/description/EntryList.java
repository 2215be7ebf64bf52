package feature.description;

public class EntryList {
}
