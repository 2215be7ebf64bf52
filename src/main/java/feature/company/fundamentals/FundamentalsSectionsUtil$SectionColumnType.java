package feature.company.fundamentals;

class FundamentalsSectionsUtil$SectionColumnType {
}
