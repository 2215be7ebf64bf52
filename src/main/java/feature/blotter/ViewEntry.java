package feature.blotter;

public class ViewEntry {
}
