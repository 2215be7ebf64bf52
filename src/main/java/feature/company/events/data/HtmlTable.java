package feature.company.events.data;

public interface HtmlTable {
}
