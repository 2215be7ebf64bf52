package com.ib.chart.charting.alert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import belvalio.chart.MarkerStyle;
import belvalio.chart.TwsAxisMarker;

import jclient.Contract2;

import trader.alert.data.AlertData;
import trader.alert.data.PriceCondition;

/**
 * A chart's price alerts as axis markers: which alerts a chart shows, where their markers stand,
 * and how a change of the alert moves or drops its marker.
 */
class AbstractChartAlertTest {

    private static Contract2 contract(int conid) {
        Contract2 contract = new Contract2();
        contract.setConid(conid);
        return contract;
    }

    private static AlertData priceAlert(Contract2 contract, double price) {
        PriceCondition condition = new PriceCondition();
        condition.setInstrument(contract);
        condition.setPrice(price);
        AlertData alert = new AlertData();
        alert.getConditions().add(condition);
        return alert;
    }

    /** The chart of one contract; it counts how often it is told to show a trigger. */
    private static class ContractChart extends AbstractChartAlert {
        final Contract2 source;
        int triggers;

        ContractChart(Contract2 source) {
            this.source = source;
        }

        protected Contract2 getDataSource() {
            return source;
        }

        protected MarkerStyle getMarkerStyle() {
            return MarkerStyle.NONE;
        }

        protected String getLabel() {
            return "ABC";
        }

        protected void onTrigger() {
            triggers++;
        }
    }

    private static void changed(ContractChart chart, AlertData alert) {
        new AlertChangeTask(new AlertChangeListener(chart), alert).run();
    }

    @Test
    void alertsOnTheChartsContractGetAMarkerThatFollowsThem() {
        Contract2 abc = contract(101);
        ContractChart chart = new ContractChart(abc);

        AlertData other = priceAlert(contract(202), 5.0);
        changed(chart, other);
        assertNull(chart.lookup(other), "an alert on another contract is not shown");

        AlertData alert = priceAlert(abc, 12.5);
        changed(chart, alert);
        TwsAxisMarker marker = chart.lookup(alert);
        assertNotNull(marker);
        assertTrue(marker.isHorizontal());
        assertEquals(12.5, marker.getValue());
        assertEquals("ABC", marker.getLabel());
        assertSame(alert, marker.getAlert());
        assertTrue(alert.getTriggerable() instanceof AxisMarkerTriggerable);

        // A fired alert shows on its marker and the chart is told.
        alert.getTriggerable().fire();
        assertEquals(1, chart.triggers);

        // A changed alert moves its marker; one no longer on the contract loses it.
        alert.commit();
        ((PriceCondition) alert.getConditions().get(0)).setPrice(13.0);
        alert.setName("moved");
        changed(chart, alert);
        assertSame(marker, chart.lookup(alert));
        assertEquals(13.0, marker.getValue());

        alert.commit();
        ((PriceCondition) alert.getConditions().get(0)).setInstrument(contract(303));
        alert.setName("elsewhere");
        changed(chart, alert);
        assertNull(chart.lookup(alert));
        assertNull(marker.getAlert());
        assertNull(alert.getTriggerable());

        // While the chart edits its own alerts, their change events are not applied back.
        AlertData edited = priceAlert(abc, 9.0);
        chart.setActive(true);
        changed(chart, edited);
        assertNull(chart.lookup(edited));
    }

    @Test
    void aDraggedMarkerTakesItsAlertsPriceAlong() {
        Contract2 abc = contract(101);
        ContractChart chart = new ContractChart(abc);
        AlertData alert = priceAlert(abc, 12.5);
        changed(chart, alert);
        TwsAxisMarker marker = chart.lookup(alert);

        marker.setValue(14.25);
        chart.refreshAlert(marker);
        assertEquals(14.25, ((PriceCondition) alert.getConditions().get(0)).getPrice());

        // An alert on another contract keeps its price.
        AlertData other = priceAlert(contract(202), 5.0);
        TwsAxisMarker loose = new TwsAxisMarker();
        loose.setAlert(other);
        loose.setValue(7.0);
        chart.refreshAlert(loose);
        assertEquals(5.0, ((PriceCondition) other.getConditions().get(0)).getPrice());
    }
}
