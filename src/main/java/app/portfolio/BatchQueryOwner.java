package app.portfolio;

public class BatchQueryOwner {
}
