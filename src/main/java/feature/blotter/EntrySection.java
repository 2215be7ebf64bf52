package feature.blotter;

public class EntrySection {
}
