package jcolumn;

public class CompanyResearchOptionChainLayoutType {
}
