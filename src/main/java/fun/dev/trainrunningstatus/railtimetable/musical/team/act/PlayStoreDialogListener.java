/*
 * Shows a Yes/No dialog when an app in the catalog grid is tapped, with the app's name as title
 * and message. Yes passes this listener to PlayStoreYesListener, which reads the same adapter and
 * position to open that app's store page; No only dismisses the dialog.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.view.View;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity.AppListAdapter;

public class PlayStoreDialogListener implements View.OnClickListener {

        /**
         * Kept public because PlayStoreYesListener reads adapter and position back to find the
         * same entry.
         */
        public final AppListAdapter adapter;
        public final int position;

        public PlayStoreDialogListener(AppListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The adapter's context is used to build the dialog; AppListAdapter casts that context
            // to Activity in getView, so it is an activity context.
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.CustomDialogTheme);
            builder.setTitle(adapter.items.get(position).appName);
            builder.setMessage("Do you want to open "+adapter.items.get(position).appName+" in Google Play Store?");
            builder.setPositiveButton("Yes", new PlayStoreYesListener(this));
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }
