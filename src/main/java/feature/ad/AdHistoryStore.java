/*
 * Keeps ad history in memory and in ad.dat in the working directory. It holds counts of recorded
 * orders per originator and OrderType, plus a show counter per originator. getShowCount,
 * incrementShowCount and recordEvent load the file once on first use; the other readers use
 * whatever is already in memory. AdManager records orders through recordEvent, and ShowTask calls
 * save after each show, which rewrites the whole file.
 */
package feature.ad;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;

import jclient.AppContext;
import jclient.Order;

import jfix.OrderType;

import jutils.StringUtils;

import trader.order.FundamentalsView;

public class AdHistoryStore {
	
	private static final String FILE_NAME = "ad.dat";
	private static final String SEQUENCE_KEY = "new.user.sequence";
	
	/**
	 * The outer key is the order's originator and the inner map counts orders per OrderType;
	 * incrementTypeCount creates inner maps on demand.
	 */
	private final HashMap<FundamentalsView, HashMap<OrderType, Integer>> counts = new HashMap<FundamentalsView, HashMap<OrderType,Integer>>();
	
	/**
	 * Sequence count per originator
	 */
	private final HashMap<FundamentalsView, Integer> sequenceCounts = new HashMap<FundamentalsView, Integer>();
	
	/**
	 * Set after the first load attempt whether or not it succeeded, so a failed read is not
	 * retried.
	 */
	private boolean loaded = false;

	public AdHistoryStore() {
		
	}
	
	int getShowCount(final AdToolDescriptor campaign) {
		ensureLoaded();
        return sequenceCounts.get(campaign.originator()) == null ? 0 : sequenceCounts.get(campaign.originator());
    }
		
	int incrementShowCount(final AdToolDescriptor campaign) {
		ensureLoaded();
        // A missing entry is stored as 0, not 1, so successive calls return 0, 1, 2, which
        // SequenceRule.stepFor maps to day steps.
        final int incremented = sequenceCounts.get(campaign.originator()) == null ? 0 : sequenceCounts.get(campaign.originator()) + 1;
        sequenceCounts.put(campaign.originator(), incremented);
        return incremented;
    }
	
	void recordEvent(Order order) {
		ensureLoaded();
		incrementTypeCount( order.getOriginator(), order.getSecType());
	}

	void incrementTypeCount(FundamentalsView originator, OrderType type) {
        HashMap<OrderType, Integer> map = counts.get( originator);
        if(map == null) {
        	map = new HashMap<OrderType, Integer>();
        	counts.put( originator, map);
        }
        Integer count = map.get( type);
        if(count == null) {
        	count = 0;
        }
        map.put( type, count + 1);
	}
	
	private void ensureLoaded() {
		if(loaded) {
			return;
		}
		load();
		loaded = true;
	}
	
	/**
	 * Each line is key=TYPE,count:TYPE,count: for an originator, or
	 * new.user.sequence=originatorKey,count: for show counters. Lines that do not split into two
	 * parts on '=' and pairs without two parts on ',' are skipped. Any exception, such as a
	 * missing file or a non-numeric count, ends the read and is logged, and entries parsed so far
	 * are kept.
	 */
	void load() {
		try (BufferedReader buffReader = new BufferedReader(new FileReader(getFilePath()))) {
			String line = null;
			while ((line = buffReader.readLine()) != null) {
				String[] parts = line.split("=");
				String typeName;
				String countValues;
				if((parts != null) && (parts.length == 2)){
					typeName = parts[0];
					countValues = parts[1];
					FundamentalsView source = FundamentalsView.fromKey( typeName);
					if(source != null) {
						HashMap<OrderType, Integer> map = new HashMap<OrderType, Integer>();
						String[] counts = countValues.split(":");
						if((counts != null) && (counts.length > 0)) {
							for (String expression : counts) {
								String[] pair = expression.split( ",");
								if((pair != null) && (pair.length == 2)){
									OrderType type = OrderType.fromString( pair[0]);
									Integer count = Integer.parseInt( pair[1]);
									map.put( type, count);
								}
							}							
						}
						// A line for an originator replaces any map already held for it.
						this.counts.put( source, map);
					} else if (SEQUENCE_KEY.equals(typeName)) {
						countValues = parts[1];
						String[] counts = countValues.split(":");
						if((counts != null) && (counts.length > 0)) {
							for (String expression : counts) {
								String[] pair = expression.split( ",");
								if((pair != null) && (pair.length == 2)){
									FundamentalsView originator = FundamentalsView.fromKey( pair[0]);
									Integer count = Integer.parseInt( pair[1]);
									sequenceCounts.put( originator, count);
								}
							}							
						}
					}
				}
			}
		}
		catch(Exception e) 
		{
			StringUtils.log("Loading advertisement data error " + e.getMessage());
		}
	}
	
	/**
	 * Truncates the file, then writes one line per originator and a final sequence line, which is
	 * written even when there are no show counts. Each entry ends with ':', and load's split
	 * ignores that trailing separator.
	 */
	void save() {
		try (FileWriter writer = new FileWriter( getFilePath(), false)) {
			for (FundamentalsView key : counts.keySet()){
				StringBuilder line = new StringBuilder();
				line.append( key.getKey());
				line.append( '=');
				for (OrderType type : counts.get( key).keySet()) {
					line.append( type.toString());
					line.append( ',');
					line.append( counts.get( key).get( type));
					line.append( ':');
				}
				writer.write(line.toString());
				writer.write("\n");
			}
			
			//Write sequence counters
			StringBuilder seqData = new StringBuilder();
			seqData.append( SEQUENCE_KEY);
			seqData.append( '=');
			for (FundamentalsView key : sequenceCounts.keySet()){
				seqData.append( key.getKey());
				seqData.append( ',');
				seqData.append( sequenceCounts.get( key));
				seqData.append( ':');
			}
			writer.write(seqData.toString());
			writer.write("\n");
			
			//Write all at once
			writer.flush();
			writer.close();
		}
		catch(Exception e) 
		{
			StringUtils.err("Preserving advertisement data error " + e.getMessage());
		}
	}
	
	// Sums the sec type counts of all other originators
	int countForOriginator(AdToolDescriptor adTool){
		int counter = 0;
		for (FundamentalsView originator : counts.keySet()) {
			if(!originator.equals( adTool.originator()) && counts.get( originator) != null) {
				Integer secTypeCount = counts.get( originator).get( adTool.secType());
				if(secTypeCount == null) {
					secTypeCount = 0;
				}
				counter += secTypeCount;
			}
		}
		return counter;
	}
	
	/**
	 * Returns 0 when either the originator's map or its sec type entry is missing.
	 */
	int getSecTypeCount(AdToolDescriptor adTool){
		Integer secTypeCount = 0;
		HashMap<OrderType, Integer> countsByTool = counts.get( adTool.originator());
		if(countsByTool != null) {
			secTypeCount = countsByTool.get( adTool.secType());
		}
		
		if(secTypeCount == null) {
			secTypeCount = 0;
		}
		return secTypeCount;
	}
	
	private String getFilePath() { return getClient().getWorkingDir() + File.separator + FILE_NAME; }
	
	private static AppContext getClient() { return AppContext.getInstance(); }
}
