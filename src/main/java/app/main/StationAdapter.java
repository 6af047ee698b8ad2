/*
 * Lists station suggestions under an autocomplete field, where each item is a map with "station"
 * and "id" keys. Each row shows the station name. Tapping a row copies that name into the field
 * whose id was given at construction, reloads fare check source stations in modes 1 and 9, hides
 * the keyboard and closes the dropdown.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.FareCheck_Activity;

import java.util.HashMap;
import java.util.List;

public class StationAdapter extends ArrayAdapter<HashMap<String, String>> {

	public List<HashMap<String, String>> items;
	public int textFieldId;
	public Activity activity;
	public AutoCompleteTextView autoCompleteView;
	/**
	 * The inflater of this adapter's activity.
	 */
	public LayoutInflater inflater = null;
	
	/**
	 * Only modes 1 and 9 change behaviour: a tap in those modes also reloads source stations.
	 */
	public int mode = 0;

	public StationAdapter(Activity activity, int textViewResourceId, List<HashMap<String , String>> objects, String tag, boolean forHome, int mode) {
		super(activity, textViewResourceId, objects);
		this.activity = activity;
		items = objects;
		textFieldId = textViewResourceId;
		this.mode = mode;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() { return items.size(); }
	@Override
	public long getItemId(int position) { return position; }

	public static class ViewHolder { public TextView stationName; }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its ViewHolder as its tag, so only new rows are inflated
		// and searched for the name view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item, null);
			holder = new ViewHolder();
			holder.stationName = (TextView) convertView.findViewById(R.id.station_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A missing "station" key gives null, which TextView shows as empty text.
		holder.stationName.setText(items.get(position).get("station"));
		// A fresh listener is attached on every bind, so a recycled row acts on its current
		// position and not on the one it first showed.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// textFieldId is the view id of the text field to fill.
				autoCompleteView = (AutoCompleteTextView) activity.findViewById(textFieldId);
				final String stationCode = items.get(position).get("id");
				String stationName = items.get(position).get("station");

				// Null names become an empty string, so the field is cleared and
				// loadSourceStations never receives null.
				stationName = (stationName == null) ? "" : stationName;
				autoCompleteView.setText(stationName);
				if(mode == 9 || mode == 1)
					FareCheck_Activity.loadSourceStations(stationName);

				final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden through the window of the view that currently has focus.
				// The dropdown is then closed so the chosen name stays visible.
				imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
				autoCompleteView.dismissDropDown();
			}
		});
		return convertView;
	}
}
