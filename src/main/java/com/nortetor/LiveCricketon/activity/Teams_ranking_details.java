/*
 * Shows one team's ranking entry on a detail screen. onCreate binds the flag image and six text
 * views, reads seven string extras from the launching intent, and copies each extra into its
 * matching text view. Picasso loads the flag into the image view from a URL built with the id
 * extra.
 */
package com.nortetor.LiveCricketon.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetor.LiveCricketon.R;
import com.squareup.picasso.Picasso;

public class Teams_ranking_details extends AppCompatActivity {
    ImageView ImageFlag;
    String CurrentRank_str,curpoint_str,currentRankOn_str,matches_str,name_str,lastUpdatedOn_str,image_str;
    private String id_str;
    TextView name,CurrentRank,curpoint,currentRankOn,matches,lastUpdatedOn;
    public static  String ad_status,live_tab_status,small_ad,big_ad,web_link1_url,web_link1_name,web_link2_url,web_link2_name,tab1_status,tab2_status,frag_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_ranking_details);

        ImageFlag=(ImageView)findViewById(R.id.team_img);
        CurrentRank=(TextView)findViewById(R.id.CurrentRank);
        curpoint=(TextView)findViewById(R.id.curpoint);
        currentRankOn=(TextView)findViewById(R.id.currentRankOn);
        lastUpdatedOn=(TextView)findViewById(R.id.lastUpdatedOn);
        matches=(TextView)findViewById(R.id.matches);
        name=(TextView)findViewById(R.id.name);

        // getExtras() is dereferenced directly, so the intent that opens this screen must carry a
        // Bundle or onCreate throws. A missing key only yields null, which setText shows as empty
        // text.
        name_str=getIntent().getExtras().getString("name");
        id_str=getIntent().getExtras().getString("id");
        CurrentRank_str=getIntent().getExtras().getString("CurrentRank");
        curpoint_str=getIntent().getExtras().getString("curpoint");
        currentRankOn_str=getIntent().getExtras().getString("currentRankOn");
        matches_str=getIntent().getExtras().getString("matches");
        lastUpdatedOn_str=getIntent().getExtras().getString("lastUpdatedOn");

        // Team flag image is looked up by team id
        String ImageFlag_str="http://i.cricketcb.com/cbzandroid/2.0/flags/team_"+id_str+"_50.png";

        // Picasso fetches the image off the main thread and sets it when it arrives, so the text
        // views below are filled at once without waiting for the flag.
        Picasso.with(Teams_ranking_details.this).load(ImageFlag_str).into(ImageFlag);
        name.setText(name_str);
        CurrentRank.setText(CurrentRank_str);
        curpoint.setText(curpoint_str);
        currentRankOn.setText(currentRankOn_str);
        lastUpdatedOn.setText(lastUpdatedOn_str);
        matches.setText(matches_str);
    }



}
