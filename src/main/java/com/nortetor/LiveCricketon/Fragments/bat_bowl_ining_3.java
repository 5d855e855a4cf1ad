/*
 * Shows the third innings: it overrides both hooks of bat_bowl_ining_2, so both lists get adapters
 * and the "ining_3" object is read.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.view.View;
import android.widget.ListView;

import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.adapter.bat_inig3_Adapter;
import com.nortetor.LiveCricketon.adapter.bowl_ining3_Adapter;

/**
 * Batting and bowling of the "ining_3" object in the scorecard of full_scoreboard.matchId.
 */
public class bat_bowl_ining_3 extends bat_bowl_ining_2 {

    @Override
    protected void adapters(View rootView) {
        // Setting bowl_adapter here is what makes the shared scorecard code parse the bowlers
        // array as well.
        bat_adapter = new bat_inig3_Adapter(this);
        ((ListView) rootView.findViewById(R.id.batting_list)).setAdapter(bat_adapter);
        bowl_adapter = new bowl_ining3_Adapter(this);
        ((ListView) rootView.findViewById(R.id.bowling_list)).setAdapter(bowl_adapter);
    }

    @Override
    protected String ining() {
        return "ining_3";
    }
}
