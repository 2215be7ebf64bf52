/*
 * Builds and runs a modal dialog that edits one Alarms set: bid, ask and last "less than" and "or
 * greater" thresholds, a volume threshold, a shared sound flag and a good-til-canceled flag. The
 * constructor works out a tolerance from the market rule, then buildPanel shows only the rows the
 * client's permissions allow and fills every field from the alarms already set. onOk takes a
 * snapshot of the current alarms, clears them and builds a new Alarm for each non-blank field. If
 * any field fails to parse, it puts the snapshot back, so the alarms change only when every field
 * is accepted.
 */
package veldaren;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.Alarm;
import jclient.Alarms;
import jclient.Contract2;

import ji18n.Language;

import jmarketrules.MarketRule;

import jutils.BaseDialog;
import jutils.StringUtils;

import trader.common.HelpLink;

public class AlarmSettingsDialog extends BaseDialog {
	/**
	 * soundCheck is a single box for every alarm. In buildPanel it ends up with the sound flag of
	 * the last non-null alarm read (volume, if set), and in onOk each new alarm takes its current
	 * state.
	 */
	private JCheckBox soundCheck, gtcCheck;
	private trader.common.tag.TranslatedLabel
			bidLessTag = new trader.common.tag.TranslatedLabel("Alarm_if_bid_is_less"),
			bidOrGreaterTag = new trader.common.tag.TranslatedLabel("Or_greater"),
		askLessTag = new trader.common.tag.TranslatedLabel("Alarm_if_ask_is_less"),
		askOrGreaterTag = new trader.common.tag.TranslatedLabel("Or_greater"),
		lastLessTag = new trader.common.tag.TranslatedLabel("Alarm_if_last_is_less"),
		lastOrGreaterTag = new trader.common.tag.TranslatedLabel("Or_greater"),
		volumeGreaterTag = new trader.common.tag.TranslatedLabel("Alarm_if_volume_is_greater") ;
	/**
	 * The "Less" fields feed the low alarms and the "OrGreater" fields feed the high alarms. All
	 * seven fields are created and read in onOk even when their row is hidden by permissions.
	 */
	private JTextField bidLessField = new JTextField(8), bidOrGreaterField = new JTextField(8),
		askLessField = new JTextField(8), askOrGreaterField = new JTextField(8),
		lastLessField = new JTextField(8), lastOrGreaterField = new JTextField(8),
		volumeField = new JTextField(8);	
	private MarketRule marketRules;
	private Contract2 client;
	private Alarms alarms;
	/**
	 * Tolerance handed to every Alarm built in onOk.
	 */
	private double tickSize;

	public AlarmSettingsDialog(JFrame frame, Alarms alarms, 
			MarketRule marketRules, Contract2 client) {
		super(frame, client.getAppContext().usesAlternateHelp() 
			? HelpLink.PRICE_MOVEMENT_ALARMS : HelpLink.DEFAULT);
		this.alarms = alarms;
		this.marketRules = marketRules;
		this.client = client;
		// Half of one price increment, for example an increment of 0.01 gives 0.005. Without
		// market rules a tiny fixed value is used.
		tickSize = (marketRules != null) 
			? (marketRules.getPriceIncrement().getValue()/2) : 1e-09;
		buildPanel();	
	}
	
	private void buildPanel() {
		soundCheck = new JCheckBox(Language.a("Play_warning_sound"));
		gtcCheck = new JCheckBox(Language.a("Good_til_canceled"));
		boolean allowVolume = client.getPermissions().allowsVolume();
		boolean allowLast = client.getPermissions().allowsLast();
		boolean allowQuotes = client.getPermissions().allowsQuotes();
		// two quote rows, one last row, one volume row and the two check boxes
		int rows = 6 - (allowVolume ? 0 : 1) - (allowLast ? 0 : 1) - (allowQuotes ? 0 : 2);
		// GridLayout keeps this row count and adds columns if more components arrive, so the count
		// must match the rows added below. Example: quotes and last allowed, volume not gives 6 -
		// 1 - 0 - 0 = 5, which is two quote rows, one last row and the two check boxes.
		JPanel mainPanel = new JPanel( 
			new GridLayout(
				rows,
				1
			)
		);
		mainPanel.setBorder(trader.common.SwingUtils.createTitledBorder(""));
		if (allowQuotes) {
			JPanel bidPanel;
			bidPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			bidPanel.add(bidLessTag);
			bidPanel.add(bidLessField);
			bidPanel.add(bidOrGreaterTag);
			bidPanel.add(bidOrGreaterField);
			JPanel askPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			askPanel.add(askLessTag);
			askPanel.add(askLessField);
			askPanel.add(askOrGreaterTag);
			askPanel.add(askOrGreaterField);
			mainPanel.add(bidPanel);
			mainPanel.add(askPanel);
		}
		if (allowLast) {
			JPanel lastPanel = new JPanel( new FlowLayout(FlowLayout.LEFT) );
			lastPanel.add(lastLessTag);
			lastPanel.add(lastLessField);
			lastPanel.add(lastOrGreaterTag);
			lastPanel.add(lastOrGreaterField);
			mainPanel.add(lastPanel);
		}
		if (allowVolume) {
			JPanel volumePanel = new JPanel( new FlowLayout(FlowLayout.LEFT) );
			volumePanel.add(volumeGreaterTag);
			volumePanel.add(volumeField);
			mainPanel.add(volumePanel);
		}
		mainPanel.add(soundCheck);
		mainPanel.add(gtcCheck);
		gtcCheck.setSelected(alarms.isGoodTilCanceled());
		// The fields are filled regardless of which rows are visible, so a hidden row keeps its
		// text and is saved again on OK.
		Alarm bidLow = alarms.getBidLow();
		Alarm bidHigh = alarms.getBidHigh();
		Alarm askLow = alarms.getAskLow();
		Alarm askHigh = alarms.getAskHigh();
		Alarm lastLow = alarms.getLastLow();
		Alarm lastHigh = alarms.getLastHigh();
		Alarm volGreater = alarms.getVolumeAlarm();
		if (bidLow != null) {
			// A low alarm with direction 1 belongs in the "less" field; any other direction puts
			// its value in the "or greater" field. A high alarm processed next then overwrites
			// that field.
			if (bidLow.getDirection() == 1) {
				bidLessField.setText(bidLow.formatValue(marketRules, client));
			}
			else {
				bidOrGreaterField.setText(bidLow.formatValue(marketRules, client));
			}
			soundCheck.setSelected(bidLow.isSoundEnabled());
		}
		if (bidHigh != null) {
			bidOrGreaterField.setText(bidHigh.formatValue(marketRules, client));
			soundCheck.setSelected(bidHigh.isSoundEnabled());
		}
		if (askLow != null) {
			if (askLow.getDirection() == 1) {
				askLessField.setText(askLow.formatValue(marketRules, client));
			}
			else {
				askOrGreaterField.setText(askLow.formatValue(marketRules, client));
			}
			soundCheck.setSelected(askLow.isSoundEnabled());
		}
		if (askHigh != null) {
			askOrGreaterField.setText(askHigh.formatValue(marketRules, client));
			soundCheck.setSelected(askHigh.isSoundEnabled());
		}
		if (lastLow != null) {
			if (lastLow.getDirection() == 1) {
				lastLessField.setText(lastLow.formatValue(marketRules, client));
			}
			else {
				lastOrGreaterField.setText(lastLow.formatValue(marketRules, client));
			}
			soundCheck.setSelected(lastLow.isSoundEnabled());
		}
		if (lastHigh != null) {
			lastOrGreaterField.setText(lastHigh.formatValue(marketRules, client));
			soundCheck.setSelected(lastHigh.isSoundEnabled());
		}
		if (volGreater != null) {
			volumeField.setText(volGreater.formatValue(marketRules, client));
			soundCheck.setSelected(volGreater.isSoundEnabled());
		}
		// Packing comes after the fields are filled, so the dialog is sized to its final content
		// before it is centered and titled.
		setContent(mainPanel);
		pack();
		centerOnParent();
		setDialogTitle(client.getAppContext().formatTitle(Language.a("Alarm_Settings")));		
	}

	@Override
	public boolean onOk() {
		// The snapshot is what the finally block restores when the new values are not taken.
		Alarm oldBidLow = alarms.getBidLow(), oldBidHigh = alarms.getBidHigh(),
			oldAskLow = alarms.getAskLow(), oldAskHigh = alarms.getAskHigh(),
			oldLastLow = alarms.getLastLow(), oldLastHigh = alarms.getLastHigh(),
			oldVolume = alarms.getVolumeAlarm();
		boolean oldGtc = alarms.isGoodTilCanceled();
		// Stays false on every early return or exception, which makes the finally block roll the
		// alarms back.
		boolean taken = false;
		try {
			// This runs before any parsing. If a later field fails, the method returns false and
			// the alarms held before it are restored.
			alarms.reset();
			String price = bidLessField.getText().trim();
			// A blank or whitespace-only field creates no alarm, so clearing a field removes that
			// alarm once reset has run.
			if (price != null && price.length() != 0 && !price.equals("") && !price.equals(" ")) {
				double bidLowValue;
				try {
					bidLowValue = parsePrice(price);
				}
				catch(NumberFormatException e) {
					StringUtils.showError(
						this,
						"invalid_price");
					// Returning here still runs the finally block, and because taken is false, the
					// previous alarms and the previous GTC flag come back.
					return false;
				}
				// The first argument is the field code used for bid alarms (ask uses 5, last 7,
				// volume 22). DIRECTIONS[1] marks the "less" thresholds and DIRECTIONS[0] the "or
				// greater" ones, matching the direction test in buildPanel.
				Alarm bidLow = new Alarm(
					4, 
					Alarm.DIRECTIONS[1],
					bidLowValue, 
					soundCheck.isSelected(), 
					client,
					tickSize);
				alarms.setBidLow(bidLow);
			}
			price = bidOrGreaterField.getText().trim();
			if (price != null && price.length() != 0 && !price.equals("") && !price.equals(" ")) {
				double bidHiValue;
				try {
					bidHiValue = parsePrice(price);
				}
				catch(NumberFormatException e) {
					StringUtils.showError(
						this,
						"invalid_price");
					return false;
				}
				Alarm bidHigh = new Alarm(
					4, 
					Alarm.DIRECTIONS[0],
					bidHiValue, 
					soundCheck.isSelected(), 
					client,
					tickSize);
				alarms.setBidHigh(bidHigh);
			}
			price = askLessField.getText().trim();
			if (price != null && price.length() != 0 && !price.equals("") && !price.equals(" ")) {
				double askLowValue;
				try {
					askLowValue = parsePrice(price);
				}
				catch(NumberFormatException e) {
					StringUtils.showError(
						this,
						"invalid_price");
					return false;
				}
				Alarm askLow = new Alarm(
					5, 
					Alarm.DIRECTIONS[1],
					askLowValue, 
					soundCheck.isSelected(), 
					client,
					tickSize);
				alarms.setAskLow(askLow);
			}
			price = askOrGreaterField.getText().trim();
			if (price != null && price.length() != 0 && !price.equals("") && !price.equals(" ")) {
				double askHiValue;
				try {
					askHiValue = parsePrice(price);
				}
				catch(NumberFormatException e) {
					StringUtils.showError(
						this,
						"invalid_price");
					return false;
				}
				Alarm askHigh = new Alarm(
					5, 
					Alarm.DIRECTIONS[0],
					askHiValue, 
					soundCheck.isSelected(), 
					client,
					tickSize);
				alarms.setAskHigh(askHigh);
			}
			price = lastLessField.getText().trim();
			if (price != null && price.length() != 0 && !price.equals("") && !price.equals(" ")) {
				double lastLowValue;
				try {
					lastLowValue = parsePrice(price);
				}
				catch(NumberFormatException e) {
					StringUtils.showError(
						this,
						"invalid_price");
					return false;
				}
				Alarm lastLow = new Alarm(
					7, 
					Alarm.DIRECTIONS[1],
					lastLowValue, 
					soundCheck.isSelected(), 
					client,
					tickSize);
				alarms.setLastLow(lastLow);
			}
			price = lastOrGreaterField.getText().trim();
			if (price != null && price.length() != 0 && !price.equals("") && !price.equals(" ")) {
				double lastHiValue;
				try {
					lastHiValue = parsePrice(price);
				}
				catch(NumberFormatException e) {
					StringUtils.showError(
						this,
						"invalid_price");
					return false;
				}
				Alarm lastHigh = new Alarm(
					7,
					Alarm.DIRECTIONS[0], 
					lastHiValue, 
					soundCheck.isSelected(), 
					client,
					tickSize);
				alarms.setLastHigh(lastHigh);
			}		
			alarms.setGoodTilCanceled(gtcCheck.isSelected());
			price = volumeField.getText().trim();
			if (price != null && price.length() != 0 && !price.equals("") && !price.equals(" ")) {
				double volumeValue;
				try {
					// Volume goes through the same price parser, so market-rule parsing applies to
					// it too. A failure reports "invalid_volume" instead of "invalid_price".
					volumeValue = parsePrice(price);
				}
				catch(NumberFormatException e) {
					StringUtils.showError(
						this,
						"invalid_volume");
					return false;
				}
				Alarm volumeHigh = new Alarm(
					22,
					Alarm.DIRECTIONS[0],
					volumeValue,
					soundCheck.isSelected(), 
					client,
					tickSize);
				alarms.setVolumeAlarm(volumeHigh);
			}
			alarms.setGoodTilCanceled(gtcCheck.isSelected());
			taken = true;
		}
		catch(NumberFormatException nfe) {
			StringUtils.showError(
				this,
				Language.a("Error") + " - " + nfe);
			return false;
		}
		finally {
			if (!taken) {
				// Restores the snapshot by clearing and then re-setting only the alarms that
				// existed before.
				alarms.reset();
				if (oldBidLow != null) alarms.setBidLow(oldBidLow);
				if (oldBidHigh != null) alarms.setBidHigh(oldBidHigh);
				if (oldAskLow != null) alarms.setAskLow(oldAskLow);
				if (oldAskHigh != null) alarms.setAskHigh(oldAskHigh);
				if (oldLastLow != null) alarms.setLastLow(oldLastLow);
				if (oldLastHigh != null) alarms.setLastHigh(oldLastHigh);
				if (oldVolume != null) alarms.setVolumeAlarm(oldVolume);
				alarms.setGoodTilCanceled(oldGtc);
			}
		}
		return true;
	}

	/**
	 * Uses the market rule's parser when one is present; otherwise Double.parseDouble, so "12.5"
	 * gives 12.5 and "abc" throws NumberFormatException for the caller to report.
	 */
	private double parsePrice(String text) {
		return (marketRules != null) ? marketRules.parseValue(text) : Double.parseDouble(text);
	}

	/** Shows the dialog modally; true when it was left with OK and the alarms were taken. */
	public boolean showDialog() {
		return showModal();
	}
}
