/*
 * Lists the stations where a route changes lines, one row per map in routes, with the station name
 * read from the key SName. The sentence around that name is chosen from the lang value that the
 * constructor reads from private shared preferences: Hindi for hi, Telugu for te, English
 * otherwise. Rows reuse their view through an InterchangeViewHolder kept in the view tag.
 */
package app.train.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MetroInterchangeAdapter extends  BaseAdapter {

    public ArrayList<HashMap<String,String>> routes;
    public Context context;
    public SharedPreferences prefs;
    public String language;

    public LayoutInflater inflater = null;

    public MetroInterchangeAdapter(ArrayList<HashMap<String,String>> routes,Context context){

        this.context = context;
        this.routes = routes;
        // The language is read only once, here, so a change to the stored lang affects only
        // adapters built afterwards. A missing lang key falls back to en.
        prefs = context.getSharedPreferences("bangluru_metro", Context.MODE_PRIVATE);
        language = prefs.getString("lang", "en");

    }

    @Override
    public int getCount() {
        return routes.size();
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
        final InterchangeViewHolder holder;
        // Only a brand-new row inflates the layout and looks up the text view. A recycled row
        // takes its holder back from the tag.
        if(view==null) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.list_item_metro_route_interchange, null);
            holder = new InterchangeViewHolder();
            holder.interchangeStation = vi.findViewById(R.id.interchange_station);

            vi.setTag(holder);
        }
        else {

            holder = (InterchangeViewHolder) vi.getTag();
        }


        if(routes.size()>0) {
            // Matching ignores case, so HI or Te also select their language. Any other value, en
            // included, gives the English sentence. For example, SName Central with lang en shows
            // Interchange at Central station.
            if(language.equalsIgnoreCase("hi")){
                holder.interchangeStation.setText(routes.get(position).get("SName")+" स्टेशन पर ट्रैन बदलें");
            }else if(language.equalsIgnoreCase("te")){
                holder.interchangeStation.setText(routes.get(position).get("SName")+" స్టేషన్ వద్ద రైలు మార్చండి");
            }
            else
                holder.interchangeStation.setText("Interchange at "+routes.get(position).get("SName")+" station");

        }
        return vi;

    }

    public static class InterchangeViewHolder {
        public TextView interchangeStation;

    }
}
