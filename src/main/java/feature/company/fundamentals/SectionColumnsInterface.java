package feature.company.fundamentals;

public class SectionColumnsInterface {
}
