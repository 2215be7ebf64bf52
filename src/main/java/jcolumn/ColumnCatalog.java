/*
 * Builds one prototype of each column kind and files it into the column lists and the id registry.
 * registerAll walks the class-name table and creates each class reflectively through its
 * no-argument constructor. It then adds by hand the columns that need constructor arguments. Each
 * column takes one of two routes: register sorts it by kind into order columns, ticker columns or
 * neither, while registerForOrders renumbers a column and files it as an order column whatever its
 * kind. Both routes end in ColumnRegistry.register, and the constant name table is the only state
 * kept here.
 */
package jcolumn;

import jcolumn.bond.muni.ComparableBondsColumn;

import jsecdef.ColumnIdEnum;

/**
 * Registers one column of each kind: order columns in OrderColumns.ALL, the others in
 * TickerColumns.ALL, and each of them as the registry's prototype for its id. A column class that
 * is not part of this build is skipped. Columns made with arguments (the comparable-bonds fields,
 * the two change modes) are registered one per id.
 */
class ColumnCatalog {
    /**
     * Fully qualified names are resolved with Class.forName at run time, so a misspelt or moved
     * class fails silently in instantiate rather than at compile time. Each entry must name a
     * class whose no-argument constructor, of any access level, yields a Column. Entries reach
     * register in this order.
     */
    private static final String[] COLUMN_CLASSES = {
        "jcolumn.AccountColumn",
        "jcolumn.ActionColumn",
        "jcolumn.ActiveSizeColumn",
        "jcolumn.AddLiquidityColumn",
        "jcolumn.AllOrNoneColumn",
        "jcolumn.AmountOutstandingColumn",
        "jcolumn.AskExchColumn",
        "jcolumn.AskPriceColumn",
        "jcolumn.AskSizeColumn",
        "jcolumn.AuctionBorrowColumn",
        "jcolumn.AuctionBorrowSizeColumn",
        "jcolumn.AuctionLendColumn",
        "jcolumn.AuctionLendSizeColumn",
        "jcolumn.AutoExpireColumn",
        "jcolumn.AverageOptionVolumeColumn",
        "jcolumn.BidPriceColumn",
        "jcolumn.BidSizeColumn",
        "jcolumn.BlockOrderColumn",
        "jcolumn.BondAttributesColumn",
        "jcolumn.BorrowColumn",
        "jcolumn.BorrowSizeColumn",
        "jcolumn.CancelOrderColumn",
        "jcolumn.ChangeSinceOpenColumn",
        "jcolumn.ClearingAccountColumn",
        "jcolumn.CloseColumn",
        "jcolumn.ComboLegActionColumn",
        "jcolumn.CommissionPolicyColumn",
        "jcolumn.CompanyCategoryColumn",
        "jcolumn.CompanyIndustryColumn",
        "jcolumn.CompanyNameColumn",
        "jcolumn.CompanySectorColumn",
        "jcolumn.ConsiderCostColumn",
        "jcolumn.ContractSingleDescColumn",
        "jcolumn.CostBasisColumn",
        "jcolumn.CouponColumn",
        "jcolumn.CreateOmsTicketColumn",
        "jcolumn.CurrentPriceColumn",
        "jcolumn.CurrentYieldAskColumn",
        "jcolumn.CurrentYieldBidColumn",
        "jcolumn.CustomerAccountColumn",
        "jcolumn.DataSourceColumn",
        "jcolumn.DepthPriceColumn",
        "jcolumn.DepthSizeColumn",
        "jcolumn.DescriptionColumn",
        "jcolumn.DiscretionaryColumn",
        "jcolumn.DistanceColumn",
        "jcolumn.DividendsColumn",
        "jcolumn.DummyColumn",
        "jcolumn.ExchColumn",
        "jcolumn.FxQuantityColumn",
        "jcolumn.FxSideColumn",
        "jcolumn.GapColumn",
        "jcolumn.GenericDescriptionColumn",
        "jcolumn.GenericValueColumn",
        "jcolumn.GoodAfterTime",
        "jcolumn.HiddenColumn",
        "jcolumn.HidePenniesColumn",
        "jcolumn.HighColumn",
        "jcolumn.HistoricalVolatilityColumn",
        "jcolumn.IBWarrantImpVolCompeteColumn",
        "jcolumn.ImpliedAskVolatilityColumn",
        "jcolumn.ImpliedBidVolatilityColumn",
        "jcolumn.InScanTimeColumn",
        "jcolumn.IsExchangeListedColumn",
        "jcolumn.LargeShareholderColumn",
        "jcolumn.LastFxPriceColumn",
        "jcolumn.LastPriceColumn",
        "jcolumn.LastSizeColumn",
        "jcolumn.LastTradeTimeColumn",
        "jcolumn.LendColumn",
        "jcolumn.LendSizeColumn",
        "jcolumn.LimitPriceOffsetColumn",
        "jcolumn.LowColumn",
        "jcolumn.MarkPriceColumn",
        "jcolumn.MarketMakerColumn",
        "jcolumn.MinQuantityColumn",
        "jcolumn.ModelIVColumn",
        "jcolumn.MovingAverageColumn",
        "jcolumn.OrderDestColumn",
        "jcolumn.OrderIdColumn",
        "jcolumn.OrderRefColumn",
        "jcolumn.OrderTypeColumn",
        "jcolumn.OrderUnderlyingColumn",
        "jcolumn.OtherPriceColumn",
        "jcolumn.PAndLColumn",
        "jcolumn.PaymentFrequencyColumn",
        "jcolumn.PctChangeColumn",
        "jcolumn.PercentOffsetColumn",
        "jcolumn.PositionColumn",
        "jcolumn.PriceColumn",
        "jcolumn.QuantityColumn",
        "jcolumn.TotalQuantityColumn",
        "jcolumn.TradeCountColumn",
        "jcolumn.TradeRateColumn",
        "jcolumn.TradingExchangeColumn",
        "jcolumn.TrailingKeyColumn",
        "jcolumn.TransOrderColumn",
        "jcolumn.TransmittedQuantityColumn",
        "jcolumn.TriggerMethodColumn",
        "jcolumn.UnderlyingColumn",
        "jcolumn.UnderlyingOptionImpliedVolatilityColumn",
        "jcolumn.UnrPnLColumn",
        "jcolumn.UserDefinedPercentageColumn",
        "jcolumn.UserNameColumn",
        "jcolumn.VolumeColumn",
        "jcolumn.VolumeFxColumn",
        "jcolumn.VolumeRateColumn",
        "jcolumn.VwapColumn",
        "jcolumn.YesterdayCloseColumn",
        "jcolumn.YesterdayHighColumn",
        "jcolumn.YesterdayLowColumn",
        "jcolumn.YesterdayVolumeColumn",
        "jcolumn.YieldAskColumn",
        "jcolumn.YieldBidColumn",
        "jcolumn.YieldLastColumn",
        "jcolumn.auction.AuctionImbalanceColumn",
        "jcolumn.auction.AuctionPriceColumn",
        "jcolumn.auction.AuctionVolumeColumn",
        "jcolumn.auction.ImbalanceOnlyColumn",
        "jcolumn.bond.IssuerBookValueColumn",
        "jcolumn.bond.IssuerDebt2BookColumn",
        "jcolumn.bond.IssuerDebt2EquityColumn",
        "jcolumn.bond.IssuerDebt2TangBookColumn",
        "jcolumn.bond.IssuerDebtOutstandingColumn",
        "jcolumn.bond.IssuerEquity2BookColumn",
        "jcolumn.bond.IssuerEquity2TangBookColumn",
        "jcolumn.bond.IssuerEquityMarketCapColumn",
        "jcolumn.bond.IssuerTangibleBookValueColumn",
        "jcolumn.bondanalytic.ConvexityColumn",
        "jcolumn.bondanalytic.DurationColumn",
        "jcolumn.bondanalytic.HedgeRatioColumn",
        "jcolumn.bondanalytic.OasColumn",
        "jcolumn.bondanalytic.RatingsColumn",
        "jcolumn.bondanalytic.ValueOfBpsColumn",
        "jcolumn.fundamentals.DividendYieldColumn",
        "jcolumn.fundamentals.DividendsPerShareColumn",
        "jcolumn.fundamentals.EpsTrendGrowthColumn",
        "jcolumn.fundamentals.MarketCapitalizationColumn",
        "jcolumn.fundamentals.PEExcludingExtraordinaryItemsColumn",
        "jcolumn.fundamentals.PriceToBookRatioColumn",
        "jcolumn.fundamentals.PriceToTanBookRatioColumn",
        "jcolumn.fundamentals.QuickAcidTestRatioColumn",
        "jcolumn.fundamentals.ReturnOnAverageEquityColumn",
        "jcolumn.graphic.AskSpinnerColumn",
        "jcolumn.graphic.BidSpinnerColumn",
        "jcolumn.graphic.CandleStickColumn",
        "jcolumn.graphic.RangeColumn",
        "jcolumn.graphic.SmartSpinnerColumn",
        "jcolumn.graphic.SpreadColumn",
        "jcolumn.graphic.UnrPnLSpinnerColumn",
        "jcolumn.graphic.VolumeSpinnerColumn",
        "jcolumn.greeks.GreekDeltaColumn",
        "jcolumn.greeks.GreekGammaColumn",
        "jcolumn.greeks.GreekThetaColumn",
        "jcolumn.greeks.GreekVegaColumn",
        "jcolumn.history.CompletedOrderTimeColumn",
        "jcolumn.miscstats.AverageFxVolumeColumn",
        "jcolumn.miscstats.AverageVolumeColumn",
        "jcolumn.miscstats.Week13HiColumn",
        "jcolumn.miscstats.Week13LoColumn",
        "jcolumn.miscstats.Week26HiColumn",
        "jcolumn.miscstats.Week26LoColumn",
        "jcolumn.miscstats.Week52HiColumn",
        "jcolumn.miscstats.Week52LoColumn",
        "jcolumn.news.NewsTimeColumn",
        "jcolumn.news.NewsTitleColumn",
        "jcolumn.optionstats.CallPutOpenInterestColumn",
        "jcolumn.optionstats.CallPutVolumeColumn",
        "jcolumn.optionstats.ClosingImpliedVolatilityColumn",
        "jcolumn.optionstats.MAModelColumn",
        "jcolumn.optionstats.OptionVolChangeColumn",
        "jcolumn.optionstats.PutCallOpenInterestColumn",
        "jcolumn.optionstats.PutCallVolumeColumn",
        "jcolumn.optionstats.VolatilityChangeColumn",
        "jcolumn.pegged.DeltaColumn",
        "jcolumn.pegged.StockRangeLowerColumn",
        "jcolumn.pegged.StockRangeUpperColumn",
        "jcolumn.pegged.StockRefPriceColumn",
        "jcolumn.pm.PMBondaAskPrice",
        "jcolumn.pm.PMBondaAskSize",
        "jcolumn.pm.PMBondaBidPrice",
        "jcolumn.pm.PMBondaBidSize",
        "jcolumn.pm.PMCompetitiveAsk",
        "jcolumn.pm.PMCompetitiveBid",
        "jcolumn.pm.PMCompetitiveQuote",
        "jcolumn.pm.PMCusip",
        "jcolumn.pm.PMShortName",
        "jcolumn.pm.PMTomsAskPrice",
        "jcolumn.pm.PMTomsAskSize",
        "jcolumn.pm.PMTomsBidPrice",
        "jcolumn.pm.PMTomsBidSize",
        "jcolumn.portfolio.AccountModelColumn",
        "jcolumn.portfolio.CancelActionColumn",
        "jcolumn.portfolio.DLVColumn",
        "jcolumn.portfolio.PctPositionValueColumn",
        "jcolumn.portfolio.PositionPercentColumn",
        "jcolumn.portfolio.PositionValueColumn",
        "jcolumn.portfolio.RebalancePercentColumn",
        "jcolumn.portfolio.TransferActionColumn",
        "jcolumn.portfolio.TransferColumn",
        "jcolumn.portfolio.TransferFinalColumn",
        "jcolumn.portfolio.TransferFinalPctColumn",
        "jcolumn.portfolio.TransferPctColumn",
        "jcolumn.quantity.QuantityTypeColumn",
        "jcolumn.quantity.QuantityValueColumn",
        "jcolumn.composite.PlainStatusColumn",
        "jcolumn.quote.CustomerSideColumn",
        "jcolumn.quote.CustomerSizeColumn",
        "jcolumn.quote.DealerSideColumn",
        "jcolumn.quote.QuotePriceColumn",
        "jcolumn.quote.QuoteStatusColumn",
        "jcolumn.summary.AvgBotColumn",
        "jcolumn.summary.AvgSldColumn",
        "jcolumn.summary.BuysColumn",
        "jcolumn.summary.CombColumn",
        "jcolumn.summary.CommissionColumn",
        "jcolumn.summary.ContractColumn",
        "jcolumn.summary.ExchangeListColumn",
        "jcolumn.summary.NetAndCommissionColumn",
    };

    /**
     * No instances are made; the catalog is used only through its static methods.
     */
    private ColumnCatalog() {
    }

    /**
     * Each call instantiates and adds a complete new set of columns, and nothing here checks
     * whether an earlier call already registered them. Reflective columns are filed first, then
     * the comparable-bonds, change and order-contract columns.
     */
    static void registerAll() {
        for (int i = 0; i < COLUMN_CLASSES.length; i++) {
            // A null result covers every failure case of instantiate, from a missing class to a
            // constructor that throws, and such an entry is dropped without any logging.
            Column column = instantiate(COLUMN_CLASSES[i]);
            if (column != null) {
                register(column);
            }
        }
        // one comparable-bonds column per field, under the id the bond layouts name (800 + the field's id)
        for (int i = 0; i < ComparableBondsColumn.allColumnIds.size(); i++) {
            // The list is untyped here, so each element is cast. An element that is not a
            // ColumnIdEnum would throw ClassCastException out of registerAll and stop all
            // registration after it.
            ColumnIdEnum field = (ColumnIdEnum) ComparableBondsColumn.allColumnIds.get(i);
            register(new ComparableBondsColumn(field, field.colId()));
        }
        // the change column in its two modes: absolute under id 8, percent under id 16
        register(new ChangeColumn(8, false));
        // The change columns are built directly because ChangeColumn is not in the name table, and
        // each mode needs a constructor argument that the no-argument path cannot supply.
        register(new ChangeColumn(16, true));
        // the contract columns that order rows share, each under the order column id it gives
        Column description = new DescriptionColumn();
        // DescriptionColumn, ContractSingleDescColumn and ExchColumn are also in the name table,
        // so these are second instances, separate from the ones register already filed.
        registerForOrders(description, description.getKey());
        Column contract = new ContractSingleDescColumn();
        // With Column's own getters, a column built as (5, 42, entry) gives getKey 42,
        // getDisplayTypeId 5 (its data type, which starts equal to the id) and getSortOrder 42.
        // Subclasses may override the last two, so the order id is whatever the concrete class
        // returns.
        registerForOrders(contract, contract.getDisplayTypeId());
        Column exchange = new ExchColumn();
        registerForOrders(exchange, exchange.getSortOrder());
    }

    /**
     * Bypasses register's kind test: the column goes to OrderColumns.ALL whether or not it is an
     * OrderColumn, and never to TickerColumns.ALL or the own-table route.
     */
    private static void registerForOrders(Column column, int orderId) {
        // setId runs first so the column already carries the order id when the list and the
        // registry receive it. The id it was constructed with is overwritten.
        column.setId(orderId);
        OrderColumns.ALL.add(column);
        ColumnRegistry.register(column);
    }

    /**
     * Files each column into at most one of the two lists, and into the registry in every case.
     */
    private static void register(Column column) {
        // FX side renders only FX cell rows and the summary columns only trade tables: their layout
        // types add them by id (FlagColumnSet, ExecutionSummaryLayoutType), so no page offers them
        boolean ownTable = column instanceof FxSideColumn || column instanceof jcolumn.summary.AbstractExecReportColumn;
        // This test comes before the OrderColumn test, so an own-table column that is also an
        // OrderColumn still stays out of both lists.
        if (ownTable) {
            ColumnRegistry.register(column);
            return;
        }
        if (column instanceof OrderColumn) {
            OrderColumns.ALL.add(column);
        } else {
            // Everything that is not an OrderColumn, whatever else it is, counts as a ticker
            // column.
            TickerColumns.ALL.add(column);
        }
        ColumnRegistry.register(column);
    }

    /**
     * Returns null instead of throwing, both for the reflective and linkage failures caught below
     * and for a class that is not a Column.
     */
    private static Column instantiate(String className) {
        try {
            // getDeclaredConstructor finds a no-argument constructor of any visibility. A class
            // without one raises NoSuchMethodException, which is caught below.
            java.lang.reflect.Constructor constructor = Class.forName(className).getDeclaredConstructor();
            // Lets private and package-private constructors be called from this class.
            constructor.setAccessible(true);
            // Runs the constructor and, if the class is not yet initialized, its static
            // initializers. An exception thrown by the constructor arrives wrapped in
            // InvocationTargetException.
            Object column = constructor.newInstance();
            return column instanceof Column ? (Column) column : null;
        } catch (ReflectiveOperationException e) {
            // ReflectiveOperationException covers a class name that is not found, a missing
            // no-argument constructor, an abstract class, and a constructor that threw.
            return null;
        } catch (LinkageError e) {
            // LinkageError covers a class found by name whose dependencies are missing
            // (NoClassDefFoundError) and a static initializer that failed
            // (ExceptionInInitializerError).
            return null;
        }
    }
}
