package feature.description;

public class NoteEntry {
}
