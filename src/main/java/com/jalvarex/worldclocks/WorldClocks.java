/*
 * Shows a table of NOOFCLOCKS clocks, each starting on a time zone, and a filterable list of
 * zones; tapping a row picks that clock and tapping a zone sets the picked clock's zone. While the
 * screen is resumed, a Handler re-posts one Runnable each second that calls update on every clock,
 * and onPause removes it. Save writes each clock's zone to a private file, and onCreate reads that
 * file back after the default zones are set, so saved zones replace them. An interstitial ad is
 * loaded at start and after each close, and is shown after a save if one is ready.
 */
package com.jalvarex.worldclocks;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.TimeZone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.os.Bundle;
import android.widget.Button;
import android.content.Context;
import com.calldorado.android.XMLAttributes;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import android.widget.ListView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.text.format.Time;

/**
 * The app's screen: a table of clocks, each showing a time zone's name and its time, and the list
 * of zones to put the picked clock on.
 */
public class WorldClocks extends Activity
{
	InterstitialAd mInterstitialAd;
	WorldClocks mContext;

	static final String SETTINGS_FILE = "clocks";

	final Handler ticker = new Handler();
	/**
	 * Updates every clock, then re-posts itself one second later; calling run directly, as
	 * onResume does, starts the chain, and removeCallbacks in onPause ends it.
	 */
	final Runnable tick = new Runnable()
	{
		@Override
		public void run()
		{
			for (MyClock clock : clocks)
				clock.update();
			ticker.postDelayed(this, 1000);
		}
	};

	public WorldClocks()
	{
		// Set here because onCreate sizes the clock array from NOOFCLOCKS; ABOUT and
		// CALLER_SETTINGS are the menu item ids that applyMenuChoice matches, so they must differ
		// for the second choice to be reachable.
		NOOFCLOCKS = 4;
		ABOUT = 1;
		CALLER_SETTINGS = 2;
	}

	/**
	 * Loads a new interstitial ad, shown after the next save.
	 */
	private void requestNewInterstitial()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	

	
	int ABOUT, CALLER_SETTINGS;
	
	/**
	 * Index of the picked clock, the one the zone list sets; it starts at 0, so the first clock is
	 * picked on start.
	 */
	int clickedClockIndex;
	int calldoradoSDKInstalled;
	Object[] objZoneName;
	int NOOFCLOCKS;
	String strTime;
	Time localTime;
	Button save;
	Spinner s1;
	String[] tz;
	MyClock clocks[];
	TableLayout tl;
	ListView lv;

	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);
		setContentView(R.layout.main);
		mContext = this;

		tl = findViewById(R.id.clocks);
		String[] startZones = { TimeZone.getDefault().getID(), "Europe/London", "America/New_York", "Asia/Tokyo" };
		clocks = new MyClock[NOOFCLOCKS];
		for (int i = 0; i < NOOFCLOCKS; i++)
		{
			final int index = i;
			// With 4 clocks and 4 start zones, i % length maps clock i to zone i; with more clocks
			// the zones repeat, e.g. index 4 gets the default zone again.
			clocks[i] = new MyClock(this, tl, startZones[i % startZones.length]);
			clocks[i].row.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Unmarks the old pick before marking the new one, so tapping the picked row
					// again leaves that same clock marked.
					clocks[clickedClockIndex].setPicked(false);
					clickedClockIndex = index;
					clocks[index].setPicked(true);
				}
			});
		}
		clocks[clickedClockIndex].setPicked(true);
		// Read after the defaults are set so saved zones replace them; if the file holds fewer
		// lines, the remaining clocks keep their defaults.
		ReadSettings(this);

		final ZoneNamesAdapter zones = new ZoneNamesAdapter(this, android.R.layout.simple_list_item_1);
		lv = findViewById(R.id.zones);
		lv.setAdapter(zones);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// getItem reads the filtered list, so position refers to the zones shown now, not
				// to all zones.
				clocks[clickedClockIndex].setZone(zones.getItem(position));
			}
		});
		((EditText) findViewById(R.id.zone_filter)).addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Filtering runs off the UI thread and then publishes into the adapter, which
				// refreshes the list.
				zones.getFilter().filter(s);
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		mInterstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				// Loads a fresh ad after each close, so one can be ready for the next save.
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();

		save = findViewById(R.id.save);
		save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				WriteSettings(mContext);
				Toast.makeText(mContext, R.string.saved, Toast.LENGTH_SHORT).show();
				// Shows an ad only if one has finished loading; otherwise the save just shows the
				// toast.
				if (mInterstitialAd.isLoaded())
					mInterstitialAd.show();
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs the first tick at once, which updates the clocks and schedules the next one.
		tick.run();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Ends the chain so the clocks are not updated while the screen is hidden.
		ticker.removeCallbacks(tick);
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(Menu.NONE, ABOUT, Menu.NONE, R.string.about);
		menu.add(Menu.NONE, CALLER_SETTINGS, Menu.NONE, R.string.caller_settings);
		return true;
	}

	/**
	 * Shows the app's name and version, and a button that closes it.
	 */
	public class about_dialog extends Dialog
	{
		public about_dialog(Context context)
		{
			super(context);
		}

		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setTitle(R.string.about);
			setContentView(R.layout.about);
			String version = "";
			try
			{
				// If the lookup fails, version stays empty and the text shows the app name
				// followed by a space.
				version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			}
			catch (PackageManager.NameNotFoundException e)
			{
			}
			((TextView) findViewById(R.id.about_text)).setText(getString(R.string.app_name) + " " + version);
			findViewById(R.id.about_close).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dismiss();
				}
			});
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	/**
	 * @return whether the choice was handled
	 */
	public boolean applyMenuChoice(MenuItem item)
	{
		if (item.getItemId() == ABOUT)
		{
			new about_dialog(this).show();
			return true;
		}
		if (item.getItemId() == CALLER_SETTINGS)
		{
			// Shows one checkbox for the caller window; each toggle is passed straight to
			// setShowWic, with no OK or cancel step.
			final XMLAttributes attributes = XMLAttributes.ˊ(this);
			final CheckBox showWic = new CheckBox(this);
			showWic.setText(R.string.caller_window_on);
			showWic.setChecked(attributes.ᒻ());
			showWic.setOnCheckedChangeListener((button, checked) -> attributes.setShowWic(checked));
			new AlertDialog.Builder(this).setTitle(R.string.caller_settings).setView(showWic).show();
			return true;
		}
		return false;
	}

	/**
	 * Writes the clocks' zones to a private file, one a line.
	 */
	public void WriteSettings(Context context)
	{
		// MODE_PRIVATE replaces any earlier file, so it holds the current zones in clock order,
		// one per line.
		try (OutputStreamWriter out = new OutputStreamWriter(context.openFileOutput(SETTINGS_FILE, Context.MODE_PRIVATE)))
		{
			for (MyClock clock : clocks)
				out.write(clock.getZone() + "\n");
		}
		catch (IOException e)
		{
			// Write errors are shown to the user and otherwise dropped; the caller still shows its
			// saved toast.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Reads the saved zones back into the clocks.
	 *
	 * @return how many zones it read, 0 when nothing was saved yet
	 */
	public int ReadSettings(Context context)
	{
		int read = 0;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(context.openFileInput(SETTINGS_FILE))))
		{
			// Stops after NOOFCLOCKS lines or at end of file, so extra lines are ignored; a 2-line
			// file sets clocks 0 and 1 and returns 2.
			for (String zone; read < NOOFCLOCKS && (zone = in.readLine()) != null; read++)
				clocks[read].setZone(zone);
		}
		catch (FileNotFoundException e)
		{
			// No file yet means nothing was saved, so the defaults stay and no message is shown.
			return 0;
		}
		catch (IOException e)
		{
			// Other read errors show a message, and the method returns how many zones were set
			// before the error.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return read;
	}

}
