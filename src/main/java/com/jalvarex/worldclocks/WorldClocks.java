package com.jalvarex.worldclocks;

import unnamed.Bundle;
import unnamed.Button;
import unnamed.Context;
import unnamed.InterstitialAd;
import unnamed.ListView;
import unnamed.Menu;
import unnamed.MenuItem;
import unnamed.Spinner;
import unnamed.TableLayout;
import unnamed.Time;

// This class was built from source with unresolved compilation problems, so every member throws.
public class WorldClocks
{
	InterstitialAd mInterstitialAd;
	WorldClocks mContext;

	public WorldClocks()
	{
		// Throws java.lang.Error rather than an Exception, so a catch (Exception) around "new
		// WorldClocks()" does not intercept it. No instance can be built, and every instance
		// member below is unreachable from outside.
		throw new Error("Unresolved compilation problems: \n\tThe type java.lang.String cannot be resolved. It is indirectly referenced from required .class files\n\tThe type java.lang.Throwable cannot be resolved. It is indirectly referenced from required .class files\n\tThe type android.os.Bundle cannot be resolved. It is indirectly referenced from required .class files\n\tThe type java.lang.Class cannot be resolved. It is indirectly referenced from required .class files\n\tThe type android.view.KeyEvent cannot be resolved. It is indirectly referenced from required .class files\n\tThe type android.app.Activity cannot be resolved. It is indirectly referenced from required .class files\n\tThe type android.content.Context cannot be resolved. It is indirectly referenced from required .class files\n\tThe import java.io cannot be resolved\n\tThe import java.io cannot be resolved\n\tThe import java.io cannot be resolved\n\tThe import java.io cannot be resolved\n\tThe import java.io cannot be resolved\n\tThe import java.io cannot be resolved\n\tThe import java.util cannot be resolved\n\tThe import com.google.android.gms.ads cannot be resolved\n\tThe import com.google.android.gms.ads cannot be resolved\n\tThe import com.google.android.gms.ads cannot be resolved\n\tThe import android.app.Activity cannot be resolved\n\tThe import android.app.AlertDialog cannot be resolved\n\tThe import android.app.Dialog cannot be resolved\n\tThe import android.content.Context cannot be resolved\n\tThe import android.content.DialogInterface cannot be resolved\n\tThe import android.content.Intent cannot be resolved\n\tThe import android.content.res cannot be resolved\n\tThe import android.graphics.Color cannot be resolved\n\tThe import android.net cannot be resolved\n\tThe import android.os.Bundle cannot be resolved\n\tThe import android.text cannot be resolved\n\tThe import android.util cannot be resolved\n\tThe import android.view.KeyEvent cannot be resolved\n\tThe import android.view.LayoutInflater cannot be resolved\n\tThe import android.view.Menu cannot be resolved\n\tThe import android.view.MenuItem cannot be resolved\n\tThe import android.view.View cannot be resolved\n\tThe import android.view.ViewGroup cannot be resolved\n\tThe import android.view.Window cannot be resolved\n\tThe import android.view.View cannot be resolved\n\tThe import android.view.View cannot be resolved\n\tThe import android.widget.ArrayAdapter cannot be resolved\n\tThe import android.widget.Button cannot be resolved\n\tThe import android.widget.EditText cannot be resolved\n\tThe import android.widget.ImageButton cannot be resolved\n\tThe import android.widget.ListView cannot be resolved\n\tThe import android.widget.Spinner cannot be resolved\n\tThe import android.widget.TableLayout cannot be resolved\n\tThe import android.widget.TableRow cannot be resolved\n\tThe import android.widget.TextView cannot be resolved\n\tThe import android.widget.Toast cannot be resolved\n\tActivity cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tButton cannot be resolved to a type\n\tSpinner cannot be resolved to a type\n\tListView cannot be resolved to a type\n\tTableLayout cannot be resolved to a type\n\tString cannot be resolved to a type\n\tTime cannot be resolved to a type\n\tTime cannot be resolved to a type\n\tInterstitialAd cannot be resolved to a type\n\tString cannot be resolved to a type\n\tTimeZone cannot be resolved\n\tObject cannot be resolved to a type\n\tTime cannot be resolved\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tAdRequest cannot be resolved to a type\n\tAdRequest cannot be resolved to a type\n\tInterstitialAd cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tBundle cannot be resolved to a type\n\tThe method ReadSettings(Context) from the type WorldClocks refers to the missing type Context\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tView cannot be resolved to a type\n\tDialogInterface cannot be resolved to a type\n\tView cannot be resolved to a type\n\tView cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tMenuItem cannot be resolved to a type\n\tContext cannot be resolved to a type\n\tContext cannot be resolved to a type\n\tDialog cannot be resolved to a type\n\tContext cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tView cannot be resolved to a type\n\tView cannot be resolved to a type\n");
	}

	/**
	 * Throws Error on every call. Callers get no return path and no side effect on
	 * mInterstitialAd.
	 */
	private void requestNewInterstitial()
	{
		throw new Error("Unresolved compilation problems: \n\tAdRequest cannot be resolved to a type\n\tAdRequest cannot be resolved to a type\n\tInterstitialAd cannot be resolved to a type\n");
	}

	

	
	int ABOUT, CALLER_SETTINGS;
	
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

	/**
	 * Throws Error before touching any field, so no field is assigned on this path.
	 */
	public void onCreate(Bundle b)
	{
		throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tBundle cannot be resolved to a type\n\tThe method ReadSettings(Context) from the type WorldClocks refers to the missing type Context\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tView cannot be resolved to a type\n\tDialogInterface cannot be resolved to a type\n\tView cannot be resolved to a type\n\tView cannot be resolved to a type\n");
	}

	

	
	/**
	 * Throws Error instead of returning true or false, so the menu result is never reported.
	 */
	public boolean onCreateOptionsMenu(Menu menu)
	{
		throw new Error("Unresolved compilation problem: \n\tOverride cannot be resolved to a type\n");
	}

	/**
	 * Inner class, so constructing it needs an enclosing WorldClocks instance. The WorldClocks
	 * constructor throws, so that instance cannot exist either.
	 */
	public class about_dialog
	{
		/**
		 * Throws Error whatever context is passed, null included.
		 */
		public about_dialog(Context context)
		{
			throw new Error("Unresolved compilation problems: \n\tThe type java.lang.String cannot be resolved. It is indirectly referenced from required .class files\n\tThe type java.lang.Throwable cannot be resolved. It is indirectly referenced from required .class files\n\tThe type android.os.Bundle cannot be resolved. It is indirectly referenced from required .class files\n\tThe type java.lang.Class cannot be resolved. It is indirectly referenced from required .class files\n\tThe type android.view.KeyEvent cannot be resolved. It is indirectly referenced from required .class files\n\tThe type android.app.Activity cannot be resolved. It is indirectly referenced from required .class files\n\tThe type android.content.Context cannot be resolved. It is indirectly referenced from required .class files\n\tThe import java.io cannot be resolved\n\tThe import java.io cannot be resolved\n\tThe import java.io cannot be resolved\n\tThe import java.io cannot be resolved\n\tThe import java.io cannot be resolved\n\tThe import java.io cannot be resolved\n\tThe import java.util cannot be resolved\n\tThe import com.google.android.gms.ads cannot be resolved\n\tThe import com.google.android.gms.ads cannot be resolved\n\tThe import com.google.android.gms.ads cannot be resolved\n\tThe import android.app.Activity cannot be resolved\n\tThe import android.app.AlertDialog cannot be resolved\n\tThe import android.app.Dialog cannot be resolved\n\tThe import android.content.Context cannot be resolved\n\tThe import android.content.DialogInterface cannot be resolved\n\tThe import android.content.Intent cannot be resolved\n\tThe import android.content.res cannot be resolved\n\tThe import android.graphics.Color cannot be resolved\n\tThe import android.net cannot be resolved\n\tThe import android.os.Bundle cannot be resolved\n\tThe import android.text cannot be resolved\n\tThe import android.util cannot be resolved\n\tThe import android.view.KeyEvent cannot be resolved\n\tThe import android.view.LayoutInflater cannot be resolved\n\tThe import android.view.Menu cannot be resolved\n\tThe import android.view.MenuItem cannot be resolved\n\tThe import android.view.View cannot be resolved\n\tThe import android.view.ViewGroup cannot be resolved\n\tThe import android.view.Window cannot be resolved\n\tThe import android.view.View cannot be resolved\n\tThe import android.view.View cannot be resolved\n\tThe import android.widget.ArrayAdapter cannot be resolved\n\tThe import android.widget.Button cannot be resolved\n\tThe import android.widget.EditText cannot be resolved\n\tThe import android.widget.ImageButton cannot be resolved\n\tThe import android.widget.ListView cannot be resolved\n\tThe import android.widget.Spinner cannot be resolved\n\tThe import android.widget.TableLayout cannot be resolved\n\tThe import android.widget.TableRow cannot be resolved\n\tThe import android.widget.TextView cannot be resolved\n\tThe import android.widget.Toast cannot be resolved\n\tActivity cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tButton cannot be resolved to a type\n\tSpinner cannot be resolved to a type\n\tListView cannot be resolved to a type\n\tTableLayout cannot be resolved to a type\n\tString cannot be resolved to a type\n\tTime cannot be resolved to a type\n\tTime cannot be resolved to a type\n\tInterstitialAd cannot be resolved to a type\n\tString cannot be resolved to a type\n\tTimeZone cannot be resolved\n\tObject cannot be resolved to a type\n\tTime cannot be resolved\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tAdRequest cannot be resolved to a type\n\tAdRequest cannot be resolved to a type\n\tInterstitialAd cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tBundle cannot be resolved to a type\n\tThe method ReadSettings(Context) from the type WorldClocks refers to the missing type Context\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tView cannot be resolved to a type\n\tDialogInterface cannot be resolved to a type\n\tView cannot be resolved to a type\n\tView cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tMenuItem cannot be resolved to a type\n\tContext cannot be resolved to a type\n\tContext cannot be resolved to a type\n\tDialog cannot be resolved to a type\n\tContext cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tView cannot be resolved to a type\n\tView cannot be resolved to a type\n");
		}

		public void onCreate(Bundle savedInstanceState)
		{
			throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tView cannot be resolved to a type\n\tView cannot be resolved to a type\n");
		}
	}

	/**
	 * Throws Error for every item, null included. No boolean result is ever produced.
	 */
	public boolean onOptionsItemSelected(MenuItem item)
	{
		throw new Error("Unresolved compilation problem: \n\tOverride cannot be resolved to a type\n");
	}

	/**
	 * Throws Error for every item. It never reports whether the choice was handled.
	 */
	public boolean applyMenuChoice(MenuItem item)
	{
		throw new Error("Unresolved compilation problem: \n\tMenuItem cannot be resolved to a type\n");
	}

	/**
	 * Throws Error before using context, so nothing is written.
	 */
	public void WriteSettings(Context context)
	{
		throw new Error("Unresolved compilation problem: \n\tContext cannot be resolved to a type\n");
	}

	/**
	 * Throws Error before using context, so no int result is ever returned.
	 */
	public int ReadSettings(Context context)
	{
		throw new Error("Unresolved compilation problem: \n\tContext cannot be resolved to a type\n");
	}

}
