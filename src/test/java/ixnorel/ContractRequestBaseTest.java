package ixnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import trader.common.tag.Tag;

class ContractRequestBaseTest {

    /** A contract that cannot be resolved fails the API order request with a contract error. */
    @Test
    void unresolvedContractFailsTheOrderRequestWithAContractError() {
        ChainTableHolder request = new ChainTableHolder();
        ContractRequestBase handler = new ContractRequestBase(null, request) {
        };
        String base = ApiErrors.CONTRACT_ERROR.getText();
        Tag ambiguous = new Tag("Ambiguous");

        handler.reportError(ambiguous, "IBM");
        assertEquals(ApiErrors.CONTRACT_ERROR.getCode(), request.getError().getCode());
        assertEquals(base + " " + ambiguous.getText() + " IBM", request.getError().getText());

        handler.reportError(null, "IBM");
        assertEquals(base + " IBM", request.getError().getText());

        handler.reportError(ambiguous, null);
        assertEquals(base + " " + ambiguous.getText(), request.getError().getText());

        handler.reportError(null, null);
        assertEquals(base, request.getError().getText());
    }
}
