package com.jalvarex.worldclocks;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Time;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * One clock: a time zone and its row in the table, showing the zone's name and the time there.
 */
public class MyClock
{
	final TableRow row;
	private final TextView zoneName;
	private final TextView time;
	private String zone;

	public MyClock(Context context, TableLayout table, String zone)
	{
		row = new TableRow(context);
		// Padding is in pixels, not dp.
		row.setPadding(8, 8, 8, 8);
		zoneName = new TextView(context);
		time = new TextView(context);
		time.setPadding(24, 0, 0, 0);
		row.addView(zoneName);
		row.addView(time);
		table.addView(row);
		// Called last, so both text views exist before update() writes to them.
		setZone(zone);
	}

	public String getZone()
	{
		return zone;
	}

	public void setZone(String zone)
	{
		this.zone = zone;
		zoneName.setText(zone);
		// The time is set once per call. The clock does not tick by itself: someone must call
		// update() again.
		update();
	}

	/** Shows the time it is now in the clock's zone. */
	public void update()
	{
		Time now = new Time(zone);
		now.setToNow();
		// 24-hour time with seconds, e.g. "14:05:09".
		time.setText(now.format("%H:%M:%S"));
	}

	public String getTime()
	{
		return time.getText().toString();
	}

	public void setPicked(boolean picked)
	{
		row.setBackgroundColor(picked ? Color.rgb(200, 220, 255) : Color.TRANSPARENT);
	}
}
