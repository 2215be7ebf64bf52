package feature.company.fundamentals.data.common;

public class HolderCount {
}
