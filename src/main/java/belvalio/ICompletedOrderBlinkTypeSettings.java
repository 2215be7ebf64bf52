package belvalio;

public interface ICompletedOrderBlinkTypeSettings {
}
