package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import a.b.k.g_2;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity.AppListAdapter;

/**
 * Asks for confirmation before leaving for the Play Store with the tapped app's package.
 */
public class PlayStoreDialogListener implements View.OnClickListener {

        public final AppListAdapter adapter;
        public final int position;

        public PlayStoreDialogListener(AppListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            g_2.a_2 builder = null;
            builder = new g_2.a_2(adapter.context, R.style.CustomDialogTheme);
            // Title and message take the app name from the adapter's list at the captured
            // position.
            builder.a_5.f = adapter.items.get(position).firstText;
            builder.a_5.h = "Do you want to open "+adapter.items.get(position).firstText+" in Google Play Store?";
            AlertController.b_2 params = builder.a_5;
            params.i = "Yes";
            params.j = new PlayStoreYesListener(this);
            params.k = "No";
            params.l = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            // Builds and shows the dialog; the "No" button only dismisses it.
            builder.b();
        }
    }
