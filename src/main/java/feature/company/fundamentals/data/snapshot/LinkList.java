package feature.company.fundamentals.data.snapshot;

public class LinkList {
}
