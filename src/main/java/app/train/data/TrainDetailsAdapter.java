/*
 * Shows train journeys in a RecyclerView, one metro_item row per map in items. Each row splits
 * TrainDetails on the arrow character and shows the first part as From and the last part as To. It
 * also shows Speed, Cars, the from and to times in parentheses, and an optional Information line.
 */
package app.train.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TrainDetailsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<HashMap<String, String>> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets RecyclerView layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.metro_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrainDetailsAdapter.ViewHolder viewholder = (TrainDetailsAdapter.ViewHolder) holder;

        // A null items list only produces a toast here, but getItemCount reads items.size() first,
        // so a null list throws before any bind.
        if (items != null) {
            // "A → B → C" gives From : A and To : C; a value with no arrow shows the same text for
            // both.
            String fromStation = items.get(position).get("TrainDetails").split("→")[0].trim();
            String toStation = items.get(position).get("TrainDetails").split("→")[items.get(position).get("TrainDetails").split("→").length-1].trim();

            viewholder.fromText.setText("From : " + fromStation);
            viewholder.toText.setText("To : " + toStation);
            viewholder.speedText.setText("Speed : " + items.get(position).get("Speed"));
            viewholder.carsText.setText("Cars : " + items.get(position).get("Cars"));

            viewholder.fromTimeText.setText("(" + items.get(position).get("from") + ")");
            viewholder.toTimeText.setText("(" + items.get(position).get("to") + ")");

            // A row with "Information" missing throws NullPointerException here. Information is
            // hidden only when it is exactly empty, and shown again on a recycled row.
            if (items.get(position).get("Information").equals(""))
                viewholder.infoText.setVisibility(View.GONE);
            else {
                viewholder.infoText.setVisibility(View.VISIBLE);
                viewholder.infoText.setText("Information : " + items.get(position).get("Information"));
            }


        } else {
            Toast.makeText(context,"No Data Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Each holder looks up its seven TextViews once, and onBindViewHolder casts the generic holder
     * back to this type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView fromText, toText, speedText, carsText, fromTimeText, toTimeText, infoText;

        public ViewHolder(View itemView) {
            super(itemView);

            fromText = (TextView) itemView.findViewById(R.id.txtFrom);
            toText = (TextView) itemView.findViewById(R.id.txtTo);
            fromTimeText = (TextView) itemView.findViewById(R.id.txtfromtime);
            toTimeText = (TextView) itemView.findViewById(R.id.txttotime);
            speedText = (TextView) itemView.findViewById(R.id.txtSpeed);
            carsText = (TextView) itemView.findViewById(R.id.txtCars);
            infoText = (TextView) itemView.findViewById(R.id.txtinfo);
        }
    }


    /**
     * The list is kept by reference, so later changes show only after the caller notifies the
     * adapter.
     */
    public TrainDetailsAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }
}
