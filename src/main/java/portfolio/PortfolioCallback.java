package portfolio;

import app.portfolio.ContractParameter;

import talrenex.ExecutionSettings;

/**
 * The interface specifies callbacks related to the contracts contained
 * in a portfolio model.
 */
public interface PortfolioCallback {
    
    /**
     * @param conids 合约ID列表
     * @param exchgs 交易所代码列表
     * @param category the category
     * @param marketData 是否请求市场数据
     */
    void requestContracts(int[] conids, int[] exchgs, String category, boolean marketData);
    
    void applySettings(ExecutionSettings settings);
    
    void addContract(ContractParameter cp);
    
    void reset();
    
}
