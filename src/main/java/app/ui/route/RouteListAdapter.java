/*
 * Lists the stations of a route, one row per map in items, with the name taken from the "SName"
 * key and a timeline icon chosen by position. Rows are recycled through ViewHolder tags. getItem
 * always returns null and getItemId always returns 0, so callers must read rows from items
 * directly.
 */
package app.ui.route;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RouteListAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;
    public ArrayList<HashMap<String, String>> items;
    public Context context;

    public RouteListAdapter(ArrayList<HashMap<String, String>> items,
                            Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        final ViewHolder holder;
        // The inflater is fetched only when a new row is built; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.list_item_metro_and_bus_route, null);
            holder.stationName = vi.findViewById(R.id.bus_no);
            holder.timeline = vi
                    .findViewById(R.id.img_timeline);

            vi.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The first row always gets the start icon and the last row the end icon, whatever their
        // intersector value. A middle row whose "intersector" is "1", in any case, gets the
        // exchange icon; every other middle row gets the plain one. With 5 stations, rows 0 and 4
        // are the ends, and only rows 1 to 3 are checked. Each middle row must carry an
        // "intersector" value, because equalsIgnoreCase is called on it directly.
        if (items.size() > 0) {
            holder.stationName.setText(items.get(position).get("SName"));

            if (position == 0)
                holder.timeline.setImageResource(R.drawable.route_start);
            else if (position == items.size() - 1)
                holder.timeline.setImageResource(R.drawable.route_end);
            else if (items.get(position).get("intersector")
                    .equalsIgnoreCase("1"))
                holder.timeline.setImageResource(R.drawable.route_exchange);
            else
                holder.timeline.setImageResource(R.drawable.route_mid1);

        }
        return vi;
    }


    public static class ViewHolder {

        public TextView stationName;
        public ImageView timeline;
    }

}
