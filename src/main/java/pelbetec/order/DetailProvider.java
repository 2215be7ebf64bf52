package pelbetec.order;

public interface DetailProvider {
}
