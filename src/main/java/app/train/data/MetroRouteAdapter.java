/*
 * Shows the stations of a route in list order, one row per string in stations. A coloured mark is
 * shown beside the row that matches the trip's start or end. The source and destination names are
 * fixed at construction and compared against each station on every bind. The row view and its
 * RouteViewHolder are reused through the view tag.
 */
package app.train.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;

public class MetroRouteAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<String> stations;
    /**
     * These must not be null, because getView calls equalsIgnoreCase on them for each row.
     */
    public String sourceStation;
    public String destinationStation;

    public LayoutInflater inflater = null;

    public MetroRouteAdapter(String source,String destination,ArrayList<String> stations,Context context){
        this.context = context;
        this.stations = stations;
        sourceStation = source;
        destinationStation = destination;
    }

    @Override
    public int getCount() {
        return stations.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View vi = view;
        final RouteViewHolder holder;
        if(view==null) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.list_item_metro_bus_route, null);
            holder = new RouteViewHolder();
            holder.stationName=vi.findViewById(R.id.route_station_name);
            holder.mark = vi.findViewById(R.id.mark);

            vi.setTag(holder);
        }
        else {

            holder = (RouteViewHolder) vi.getTag();
        }


        if(stations.size()>0) {

            // The comparison trims the list entry but not the stored name, and ignores case. For
            // example, source Park matches the entry " park " and gets the green mark. Source is
            // tested first, so if source and destination share a name, that row is green.
            if (sourceStation.equalsIgnoreCase(stations.get(position).trim())) {
                holder.mark.setVisibility(View.VISIBLE);
                holder.mark.setBackgroundColor(Color.GREEN);
            } else if (destinationStation.equalsIgnoreCase(stations.get(position).trim())) {
                holder.mark.setVisibility(View.VISIBLE);
                holder.mark.setBackgroundColor(Color.RED);
            } else {
                // A recycled row may still show an earlier mark, so rows that match neither name
                // must hide it explicitly. INVISIBLE keeps the mark's space in the layout.
                holder.mark.setVisibility(View.INVISIBLE);
            }
            // The name is displayed untrimmed, as stored in the list.
            holder.stationName.setText(stations.get(position));

        }
        return vi;

    }

    public static class RouteViewHolder {
        public TextView stationName;
        public View mark;
    }
}
