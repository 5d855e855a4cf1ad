/*
 * Shows the fourth innings. It extends bat_bowl_ining_3 but overrides both hooks again, so none of
 * its parent's setup runs and the "ining_4" object is read.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.view.View;
import android.widget.ListView;

import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.adapter.bat_inig4_Adapter;
import com.nortetor.LiveCricketon.adapter.bowl_ining4_Adapter;

/**
 * Batting and bowling of the "ining_4" object in the scorecard of full_scoreboard.matchId.
 */
public class bat_bowl_ining_4 extends bat_bowl_ining_3 {

    @Override
    protected void adapters(View rootView) {
        // Both adapters are built fresh here; a non-null bowl_adapter keeps the bowling parse
        // switched on.
        bat_adapter = new bat_inig4_Adapter(this);
        ((ListView) rootView.findViewById(R.id.batting_list)).setAdapter(bat_adapter);
        bowl_adapter = new bowl_ining4_Adapter(this);
        ((ListView) rootView.findViewById(R.id.bowling_list)).setAdapter(bowl_adapter);
    }

    @Override
    protected String ining() {
        return "ining_4";
    }
}
