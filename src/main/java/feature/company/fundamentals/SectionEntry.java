package feature.company.fundamentals;

public class SectionEntry {
}
