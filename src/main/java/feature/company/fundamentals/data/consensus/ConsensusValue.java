package feature.company.fundamentals.data.consensus;

public class ConsensusValue {
}
