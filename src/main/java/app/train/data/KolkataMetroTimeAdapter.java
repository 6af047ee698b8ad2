/*
 * Fills a list view with metro timing rows, one row per map in times. Each map is read for the
 * keys src, dst and fare, which are shown in three text views. The fare gets the Rs string
 * resource as a prefix. Row views are reused through a TimeViewHolder kept as the view's tag, so
 * inflating and view lookups happen only for new rows.
 */
package app.train.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.HashMap;

public class KolkataMetroTimeAdapter extends BaseAdapter {

    public Context context;
    /**
     * Stored by reference, not copied, and read directly by getCount and getView, so it must not
     * be null.
     */
    public ArrayList<HashMap<String,String>> times;


    public LayoutInflater inflater = null;


    public KolkataMetroTimeAdapter(String source,String destination,ArrayList<HashMap<String,String>> times,Context context){
        this.context = context;
        this.times = times;
    }

    @Override
    public int getCount() {
        return times.size();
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
        final TimeViewHolder holder;
        // A null view means there is no row to recycle, so the layout is inflated and its three
        // text views are cached in a holder on the tag. Otherwise the tag set on an earlier call
        // supplies them.
        if(view==null) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.list_item_kolkata_metro, null);
            holder = new TimeViewHolder();
            holder.srcTime=vi.findViewById(R.id.src_time);
            holder.dstTime=vi.findViewById(R.id.dst_time);
            holder.fare = vi.findViewById(R.id.fare);

            vi.setTag(holder);
        }
        else {

            holder = (TimeViewHolder) vi.getTag();
        }

        // A missing key gives null from HashMap.get, and concatenation shows it as the text null.
        // For example, fare 20 shows the Rs string, a space, then 20.
        if(times.size()>0){
            holder.srcTime.setText("Arrival\n"+times.get(position).get("src"));
            holder.dstTime.setText("Departure\n"+times.get(position).get("dst"));
            holder.fare.setText(context.getResources().getString(R.string.Rs)+" "+times.get(position).get("fare"));

        }
        return vi;

    }

    public static class TimeViewHolder {
        public TextView srcTime;
        public TextView dstTime;
        public TextView fare;

    }

}
