package feature.blotter;

public interface BlotterRowFilter2 {
}
