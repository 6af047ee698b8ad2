/*
 * Binds a metro route, given as a list of maps with "station" and "line" keys, to list rows that
 * show the station name, a timeline icon and a line label. The first row gets a start icon, the
 * last row an end icon and the rest mid icons, each in purple or green; line names are compared
 * case-insensitively. A row whose own line is neither Purple nor Green takes its colour from a
 * neighbour. The first row looks at the next row, and the last row looks at the previous one. For
 * a middle row, the rows before and after decide whether it is drawn as an interchange.
 */
package app.metro.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RouteStationAdapter extends BaseAdapter
{
    public Context context;
    public ArrayList<HashMap<String,String>> routeItems;
    /**
     * Stored in each row's tag so that recycled rows skip the findViewById lookups. lineColor is
     * the fixed colour given to interchange text.
     */
    public static class ViewHolder {
        public TextView stationName,lineName;
        public ImageView lineIcon,interchangeIcon;
        public int lineColor = Color.parseColor("#ff061c");
    }
    public LayoutInflater inflater = null;
    public RouteStationAdapter(ArrayList<HashMap<String,String>> routeItems,Context context)
    {
        this.context = context;
        this.routeItems = routeItems;
    }
    @Override
    public int getCount() {
        // Counts every route entry, end rows included. getItem and getItemId return null and 0, so
        // callers cannot look up entries through the adapter.
        return routeItems.size();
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
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            // The inflater is fetched only when a new row has to be built. Recycled rows reuse the
            // holder from their tag.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_route, null);
            holder = new ViewHolder();

            holder.stationName = (TextView) view.findViewById(R.id.route_station_name);
            holder.lineName= (TextView) view.findViewById(R.id.route_station_line);
            holder.lineIcon = (ImageView) view.findViewById(R.id.img_timeline);
            holder.interchangeIcon = (ImageView) view.findViewById(R.id.interchange_man);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        if(routeItems.size() > 0) {

            holder.stationName.setText(routeItems.get(position).get("station"));
            // Reset on every bind, because recycled views may still show the icon and text colour
            // from an earlier interchange row.
            holder.interchangeIcon.setVisibility(View.GONE);
            holder.lineName.setTextColor(holder.stationName.getTextColors());

            // The first row uses start icons. If its line is neither colour, the line of row 1 is
            // read, so a one-entry route with such a line throws IndexOutOfBoundsException.
            if (position == 0)
            {
                if(routeItems.get(position).get("line").equalsIgnoreCase("Purple"))
                {
                    holder.lineIcon.setImageResource(R.drawable.route_start_p);
                    holder.lineName.setText("Purple Line");
                }
                else if(routeItems.get(position).get("line").equalsIgnoreCase("Green"))
                {
                    holder.lineIcon.setImageResource(R.drawable.route_start_g);
                    holder.lineName.setText("Green Line");
                }
                else
                {
                    if(routeItems.get(position+1).get("line").equalsIgnoreCase("Purple"))
                    {
                        holder.lineIcon.setImageResource(R.drawable.route_start_p);
                        holder.lineName.setText("Purple Line");
                    }
                    else if(routeItems.get(position+1).get("line").equalsIgnoreCase("Green"))
                    {
                        holder.lineIcon.setImageResource(R.drawable.route_start_g);
                        holder.lineName.setText("Green Line");
                    }
                }

            }
            else if(position == routeItems.size()-1)
            {

                if(routeItems.get(position).get("line").equalsIgnoreCase("Purple"))
                {
                    holder.lineIcon.setImageResource(R.drawable.route_end_p);
                    holder.lineName.setText("Purple Line");
                }
                else if(routeItems.get(position).get("line").equalsIgnoreCase("Green"))
                {
                    holder.lineIcon.setImageResource(R.drawable.route_end_g);
                    holder.lineName.setText("Green Line");
                }
                else
                {
                    if(routeItems.get(position-1).get("line").equalsIgnoreCase("Purple"))
                    {
                        holder.lineIcon.setImageResource(R.drawable.route_end_p);
                        holder.lineName.setText("Purple Line");
                    }
                    else if(routeItems.get(position-1).get("line").equalsIgnoreCase("Green"))
                    {
                        holder.lineIcon.setImageResource(R.drawable.route_end_g);
                        holder.lineName.setText("Green Line");
                    }
                }
            }
            else
            {
                if(routeItems.get(position).get("line").equalsIgnoreCase("Purple"))
                {
                    holder.lineIcon.setImageResource(R.drawable.route_mid_p);
                    holder.lineName.setText("Purple Line");
                }
                else if(routeItems.get(position).get("line").equalsIgnoreCase("Green"))
                {
                    holder.lineIcon.setImageResource(R.drawable.route_mid_g);
                    holder.lineName.setText("Green Line");
                }
                else
                {
                    // A middle row with an unrecognised line is treated as a transfer point. If
                    // the previous row is Purple and the next is Green, it gets the
                    // Purple-to-Green icon, lineColor text and the visible interchange icon;
                    // otherwise it continues as Purple. Example: lines Purple, X, Green at
                    // positions 4, 5, 6 make row 5 the interchange.
                    if (routeItems.get(position - 1).get("line").equalsIgnoreCase("Purple"))
                    {
                        if(routeItems.get(position + 1).get("line").equalsIgnoreCase("Green"))
                        {
                            holder.lineIcon.setImageResource(R.drawable.route_mid_p_g);
                            holder.lineName.setTextColor(holder.lineColor);
                            holder.lineName.setText("Interchange from Purple to Green Line");
                            holder.interchangeIcon.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            holder.lineIcon.setImageResource(R.drawable.route_mid_p);
                            holder.lineName.setText("Purple Line");
                        }

                    }
                    else if (routeItems.get(position - 1).get("line").equalsIgnoreCase("Green"))
                    {
                        // Mirror case: previous Green and next Purple marks the Green-to-Purple
                        // interchange; otherwise the row stays Green.
                        if(routeItems.get(position + 1).get("line").equalsIgnoreCase("Purple"))
                        {
                            holder.lineIcon.setImageResource(R.drawable.route_mid_g_p);
                            holder.lineName.setTextColor(holder.lineColor);
                            holder.lineName.setText("Interchange from Green to Purple Line");
                            holder.interchangeIcon.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            holder.lineIcon.setImageResource(R.drawable.route_mid_g);
                            holder.lineName.setText("Green Line");
                        }
                    }


                }

        }
        }
        // A recycled view comes back as the same object, rebound to the new position.
        return view;
    }

}
