/*
 * RecyclerView adapter that shows one timetable row per map in rows. onCreateViewHolder inflates
 * timetable_row and caches its seven TextViews in a RouteStationHolder. onBindViewHolder then
 * copies the station, arrival, departure, halt, distance, platform and day values of that position
 * into them.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.HashMap;
import java.util.List;

public class RouteStationAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * One map per station; the list is kept as passed in, so later changes to it show up once the
     * adapter is notified.
     */
    public List<HashMap<String, String>> rows;
    public LayoutInflater inflater;
    public Context context;

    @Override
    public int getItemCount() {
        // rows must be non-null by the time the list is laid out, because the constructor stores
        // whatever it receives.
        return rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RouteStationHolder holder = (RouteStationHolder) viewHolder;
        // A key missing from a row's map gives null, which TextView.setText displays as empty
        // text.
        holder.stationView.setText(rows.get(position).get("station"));
        holder.arrival.setText(rows.get(position).get("arrival"));
        holder.departure.setText(rows.get(position).get("departure"));
        holder.halt.setText(rows.get(position).get("halt"));
        holder.distance.setText(rows.get(position).get("distance"));
        holder.platform.setText(rows.get(position).get("platform"));
        holder.day.setText(rows.get(position).get("day"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each call takes the inflater from the parent's context, replacing the one set in the
        // constructor.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);

        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // attachment to the RecyclerView.
        View contentView = inflater.inflate(R.layout.timetable_row, parent, false);
        return new RouteStationHolder(contentView);

    }

    public RouteStationAdapter(Activity activity, List<HashMap<String, String>> rows) {

        // Any exception in this block is only printed, so construction still returns an adapter.
        try {

            this.rows = rows;
            this.activity = activity;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            activity.getSharedPreferences("fun.dev.trainrunningstatus.railtimetable.musical.team", Context.MODE_PRIVATE);

        }
        catch(Exception e) {

            e.printStackTrace();
        }

    }

     /**
      * Looks up the row's child views once per created row, so binding only sets text and does not
      * search the view tree.
      */
     public class RouteStationHolder extends RecyclerView.ViewHolder {
         public TextView stationView, arrival, departure, halt, distance, platform, day;

         public RouteStationHolder(View view) {

            super(view);
            stationView = (TextView) view.findViewById(R.id.station);
            arrival = (TextView) view.findViewById(R.id.arr);
            departure = (TextView) view.findViewById(R.id.dep);
            halt = (TextView) view.findViewById(R.id.halt);
            distance = (TextView) view.findViewById(R.id.dist);
            platform = (TextView) view.findViewById(R.id.platform);
            day = (TextView) view.findViewById(R.id.day);

        }
    }
}
