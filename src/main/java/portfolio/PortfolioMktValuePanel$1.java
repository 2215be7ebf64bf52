package portfolio;

class PortfolioMktValuePanel$1 {
}
