package jcolumn;

public class CompanyResearchBookLayoutType {
}
