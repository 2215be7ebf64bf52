package feature.company;

public class ViewEntry {
}
