/*
 * Decides which tool ad the splash screen shows and fetches its image. The public schedule methods
 * do nothing unless the splash_ads setting is non-empty; otherwise they queue small tasks on one
 * TaskQueue, and those tasks call back through the static dispatch methods into the private
 * handlers. The handlers funnel into showNext, which uses showPending to keep at most one ShowTask
 * queued and not yet started. That task runs showAdsAt against the current AdSettings and then
 * saves the history store.
 */
package feature.ad;

import java.awt.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import jclient.AppContext;
import jclient.Order;

import jutils.StringUtils;
import jutils.TimeStamp;
import jutils.thread.TaskQueue;

import obtator.feature.welcome.AdSettings;
import obtator.feature.welcome.Splash;
import obtator.jutils.PositionListener;

public class AdManager {
	
	private static final String SPLASH_KEY = "splash_ads";
	private static final int TIMEOUT_MS = 5000;
	
	private boolean showPending;
	private final AdHistoryStore store;
	private final AdRule usageRule;
	private final AdRule introRule;
	private final TaskQueue executor;
	
	/**
	 * Registers a one-shot listener whose first connection triggers scheduleShow.
	 */
	public AdManager() {
		introRule = new IntroductionRule();
		usageRule = new SequenceRule();
		store = new AdHistoryStore();
		executor = TaskQueue.create( "AdOrderMgr", 10);
		showPending = false;
		
		//On startup notify Show Manager
		getSession().addConnectionListener( new StartupListener( this));
	}

	public void scheduleShow( ) {
		if(!isEnabled()){
			return;
		}
		executor.execute( new ScheduleTask( this));
	}
	
	public void scheduleTool(final AdToolDescriptor adTool) {
		if(!isEnabled()){
			return;
		}
		executor.execute( new ToolShowTask( this, adTool));
	}
	
	private void handleTool(final AdToolDescriptor adTool) {
		AdSettings settings = Splash.getAdSettings(); 
		//Force an update only for the tool currently set in the settings
		if (adTool.originator().getKey().equals(settings.getToolId())){
			settings.setLastUpdateTime(Long.MAX_VALUE);
		} else {
			return;
		}
		showNext();
	}
	
	public void scheduleEvent(final Order order) {
		if(!isEnabled()){
			return;
		}
		executor.execute( new EventShowTask( this, order));
	}
	
	private void handleEvent(final Order order) {
		store.recordEvent( order);
		showNext();
	}
	
	private void showNext() {
		// A show is already queued and reads the store when it runs, so this request adds nothing.
		if(showPending) {
			return;
		}
		showPending = true;
		executor.execute( new ShowTask( this));
	}
	
	private void runShow() {
		AdSettings adSettings = Splash.getAdSettings(); 
		showAds(adSettings, this.store, this.introRule, this.usageRule);
	}
	
	public static void showAds(final AdSettings adSettings, final AdHistoryStore historyStore,
			final AdRule introRule, final AdRule usageRule) {
		showAdsAt(adSettings, historyStore, new TimeStamp( System.currentTimeMillis()), introRule, usageRule);
	}
	
	/**
	 * The usage phase comes first: the first descriptor that usageRule accepts is the only one
	 * advertised. Otherwise every descriptor introRule accepts is collected. If nothing is
	 * eligible, the settings are reset when a tool id is set. Otherwise settings change only when
	 * an update is due, and they are then saved and the image downloaded.
	 */
	public static void showAdsAt(final AdSettings adSettings, final AdHistoryStore historyStore,
			final TimeStamp now, final AdRule introRule, final AdRule usageRule) {
		final ArrayList<AdToolDescriptor> advertised = new ArrayList<AdToolDescriptor>();
		boolean advertisedUseCase = false;
		for (AdToolDescriptor toolDescriptor : AdToolDescriptor.values()) {
			if(usageRule.isEligible(toolDescriptor, historyStore)) {
				advertised.add(toolDescriptor);
				advertisedUseCase = true;
				break;
			}
		}
		if(!advertisedUseCase) {
			// advertise with no use cases
			for (AdToolDescriptor toolDescriptor : AdToolDescriptor.values()) {
				if(introRule.isEligible(toolDescriptor, historyStore)) {
					advertised.add(toolDescriptor);
				}
			}
		}
		final String adId = adSettings.getToolId();
		if(advertised.isEmpty()) {
			if(StringUtils.isNotEmpty(adId)) {
				adSettings.reset();				
			}
		} else {
			if(adSettings.isUpdateDue()) {
				if(advertisedUseCase) {
					// Track to display at the right time
					final int showCount = historyStore.incrementShowCount(advertised.get(0));
					// Example: the first increment returns 0, which gives step 3, so the display
					// and update times become the start of today plus 2 days. Counts past 2 give
					// -1 and leave the tool and times unchanged.
					final int step = SequenceRule.stepFor(showCount);
					if (step > 0) {
						TimeStamp nowPlus = now.startOfDay().addDays(step - 1);
						adSettings.setLastDisplayTime(nowPlus.getTimeInMillis());
						adSettings.setLastUpdateTime(nowPlus.getTimeInMillis());
						adSettings.setToolId(advertised.get(0).originator().getKey());
						adSettings.setImage(advertised.get(0).imageName());
					}
				} else {
					// Introduction phase
					// Choose the first listed tool other than the current one, else keep the current one
					AdToolDescriptor nextTool = null;
					for (AdToolDescriptor tool : advertised) {
						if(tool.originator().getKey().equals(adId)) {
							continue;
						}
						nextTool = tool;
						break;
					}
					if(nextTool == null) {
						// Reached only when every advertised tool is the current one, so the
						// current tool is kept.
						nextTool = AdToolDescriptor.getDescriptorBySource(adId);
					}
					if(nextTool != null) {
						adSettings.setToolId(nextTool.originator().getKey());
						adSettings.setImage(nextTool.imageName());
						adSettings.setLastUpdateTime(System.currentTimeMillis());
					}
				}
				adSettings.save();
				downloadImage(adSettings.getImage());
			}
		}
	}

	/**
	 * Ads are on only when the splash_ads setting is non-empty; its value prefixes image download
	 * URLs.
	 */
	private static boolean isEnabled(){
		return StringUtils.isNotEmpty(getSplashUrl());  
	}
	
	/**
	 * Introduces the trading tool named by the try_trading_tool system property.
	 */
	public static void tryTradingTool() {
		final String sourceName = System.getProperties().getProperty("try_trading_tool");
		if (StringUtils.isNotEmpty(sourceName)) {
			// Unknown names are ignored.
			AdToolDescriptor toolDescriptor = AdToolDescriptor.getDescriptorBySource(sourceName);
			if (toolDescriptor != null) {
				toolDescriptor.introduceTool();
			}
		}
		
	}
	
	/**
	 * Requests the splash URL plus the image name with 5-second connect and read timeouts, and
	 * sets If-Modified-Since from the local copy in the config dir, which is 0 when the file is
	 * absent. Only a 200 response rewrites the file; other codes are only logged, and errors are
	 * logged without rethrowing.
	 */
	private static Image downloadImage(final String imageName) {
		Image image = null;
		try {
			HttpURLConnection connection = new PositionListener(
					getSplashUrl() + imageName).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("GET");
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setConnectTimeout(TIMEOUT_MS);

			File file = new File(Splash.getConfigDir() + imageName);
			connection.setIfModifiedSince(file.lastModified());
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream input = connection.getInputStream();
				try {
					FileOutputStream output = new FileOutputStream(file);
					boolean complete = false;
					try {
						byte data[] = new byte[4096];
						long total = 0;
						int count = input.read(data);
						// Copies in 4096-byte chunks until read reports end of stream; if the copy
						// throws, complete stays false and the partial file is deleted after
						// closing.
						while (count > 0) {
							output.write(data, 0, count);
							count = input.read(data);
							total += count;
						}
						complete = true;
					} finally {
						try {
							output.close();
						} finally {
							if (!complete) {
								file.delete();
							}
						}
					}
				} finally {
					input.close();
				}
			} else {
				StringUtils.log("ad browser: responce code "
						+ connection.getResponseCode());
			}
		} catch (SocketTimeoutException ex) {
			StringUtils.err("ad browser: timeout exception  " + getSplashUrl()); 
		} catch (Exception ex) { 
			StringUtils.err("ad browser: " + ex.getMessage());
		}
		return image;
	}
	
	/**
	 * @return splash url
	 */
	private static String getSplashUrl() {
		return getClient().getSettings().getString( SPLASH_KEY);
	}
	
	/**
	 * Directly returns single application instance.
	 * @return single application instance
	 */
	private static AppContext getClient() { return AppContext.getInstance(); }
	
	/**
	 * Returns the same instance as getClient, for the package's tasks and listener.
	 */
	static AppContext getSession() { return getClient(); }
	
	/**
	 * These static bridges let package tasks reach private handlers and state.
	 */
	static void dispatchShow(AdManager manager) { manager.showNext(); }
	
	static void dispatchTool(AdManager manager, AdToolDescriptor adTool) { manager.handleTool(adTool); }
	
	static void dispatchEvent(AdManager manager, Order order) { manager.handleEvent(order); }
	
	/**
	 * Returns the value just stored.
	 */
	static boolean setShowPending(AdManager manager, boolean pending) {
		manager.showPending = pending; return pending;
	}
	
	static void dispatchRun(AdManager manager) { manager.runShow(); }
	
	static AdHistoryStore getStore(AdManager manager) { return manager.store; }
	
}
