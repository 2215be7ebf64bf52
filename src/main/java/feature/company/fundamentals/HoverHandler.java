package feature.company.fundamentals;

public interface HoverHandler {
}
