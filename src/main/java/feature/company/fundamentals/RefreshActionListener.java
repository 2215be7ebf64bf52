package feature.company.fundamentals;

public class RefreshActionListener {
}
