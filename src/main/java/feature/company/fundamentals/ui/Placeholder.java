package feature.company.fundamentals.ui;

// tag type for the package-level ConsensusEstimates constructor
class Placeholder {}
