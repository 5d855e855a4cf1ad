/*
 * Lists the comments held in PlayerActivity.live_data_list and lets the user like or dislike each
 * one. getView writes a comment's name, date, text and counts into a recycled cell and wires up
 * both icons. A click flips the row's toggle flag, recolours the icon, moves the shown count up or
 * down by one, and calls comments. comments then POSTs the comment id with both count labels
 * through the shared Volley queue in AppController, and shows a toast when the reply parses. The
 * label text is both the base for the next click and the value that gets sent.
 */
package com.nortetor.LiveCricketon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nortetor.LiveCricketon.App.AppController;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.PlayerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ListAdapter_comments extends BaseAdapter {
    PlayerActivity main;

    public ListAdapter_comments(PlayerActivity main) {
        super();
        this.main = main;

    }

    @Override
    public int getCount() {
        // The row count is read from the activity's list each time the ListView asks.
        return main.live_data_list.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is exposed: every position gives null here and 0 from
        // getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Besides the views, the holder keeps per-row state: the comment id, the like/dislike toggle
     * flags start and start1, and the parsed counts. It belongs to the cell view, so getView sets
     * the flags and icons back for each row it binds.
     */
    public static class ViewHolderItem {
        TextView d_name;
        public TextView d_date;
        TextView d_comments;
        public String comments_id;
        public String name_str, date_str, comments_str, like_str, dislikes_str,count_like_str,count_dislike_str;
        public ImageView like, dislike;
        public TextView like_count, dislike_count;
        public boolean start=true;
        public boolean start1=true;

        /**
         * Parsed from the label on each click, then written back after the step of one.
         */
        int count_dislike,count_like;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Replaced by the tag's holder when the cell is recycled.
        ViewHolderItem holder = new ViewHolderItem();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) main.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.comment_list_cell, null);
            holder.d_name = (TextView) convertView.findViewById(R.id.d_name);
            holder.d_date = (TextView) convertView.findViewById(R.id.d_date);
            holder.d_comments = (TextView) convertView.findViewById(R.id.d_comments);
            holder.like = (ImageView) convertView.findViewById(R.id.like);
            holder.dislike = (ImageView) convertView.findViewById(R.id.dislike);
            holder.like_count = (TextView) convertView.findViewById(R.id.count_like);
            holder.dislike_count = (TextView) convertView.findViewById(R.id.count_dilike);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }

        holder.name_str = main.live_data_list.get(position).c_username;
        holder.date_str = main.live_data_list.get(position).c_date;
        holder.comments_str = main.live_data_list.get(position).commnets;
        holder.like_str = main.live_data_list.get(position).likes;
        holder.dislikes_str = main.live_data_list.get(position).dislikes;
        holder.d_name.setText(holder.name_str);
        holder.d_date.setText(holder.date_str);
        holder.d_comments.setText(holder.comments_str);
        // Counts are written when at least one of likes or dislikes is non-null, a null one as 0.
        // If both are null, the cell keeps the text it already shows.
        if(holder.like_str != null||holder.dislikes_str != null)
        {
            holder.like_count.setText(holder.like_str != null ? holder.like_str : "0");
            holder.dislike_count.setText(holder.dislikes_str != null ? holder.dislikes_str : "0");
        }
        holder.start = true;
        holder.start1 = true;
        holder.like.setImageResource(R.drawable.like_gray);
        holder.dislike.setImageResource(R.drawable.dislike_gray);
        // Listeners need an effectively final reference, and holder is reassigned above, so the
        // listeners capture this copy.
        final ViewHolderItem finalHolder = holder;
        // The id is stored on the holder rather than captured, so a rebound cell sends the id of
        // the row it now shows.
        finalHolder.comments_id=main.live_data_list.get(position).commnets_id;
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Worked example: a label showing 5 with start true turns green and shows 6; the
                 // next click finds start false, parses 6 and shows 5 in grey. The label must hold
                 // integer text, or Integer.parseInt throws NumberFormatException.
                 finalHolder.count_like_str=finalHolder.like_count.getText().toString();

                if(finalHolder.start)
                {
                    finalHolder.start=false;
                    finalHolder.like.setImageResource(R.drawable.like_green);
                    finalHolder.count_like= Integer.parseInt(finalHolder.count_like_str);

                    finalHolder.count_like++;
                    finalHolder.like_count.setText(String.valueOf(finalHolder.count_like));
                }
                else
                {
                    finalHolder.start=true;
                    finalHolder.like.setImageResource(R.drawable.like_gray);
                    finalHolder.count_like= Integer.parseInt(finalHolder.count_like_str);

                    finalHolder.count_like--;
                    finalHolder.like_count.setText(String.valueOf(finalHolder.count_like));

                }
                // Sent after every toggle, in either direction.
                comments(finalHolder);

            }
        });

        holder.dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the like icon, using start1 and the red icon: 2 becomes 3, and a
                // second click brings it back to 2.
                finalHolder.count_dislike_str=finalHolder.dislike_count.getText().toString();
                if(finalHolder.start1)
                {
                    finalHolder.start1=false;
                    finalHolder.dislike.setImageResource(R.drawable.dislike_red);
                    finalHolder.count_dislike= Integer.parseInt(finalHolder.count_dislike_str);

                    finalHolder.count_dislike++;
                    finalHolder.dislike_count.setText(String.valueOf(finalHolder.count_dislike));
                }
                else
                {
                    finalHolder.start1=true;
                    finalHolder.dislike.setImageResource(R.drawable.dislike_gray);
                    finalHolder.count_dislike= Integer.parseInt(finalHolder.count_dislike_str);

                    finalHolder.count_dislike--;
                    finalHolder.dislike_count.setText(String.valueOf(finalHolder.count_dislike));
                }

                comments(finalHolder);

            }
        });

        // The empty listener makes the row itself clickable, so taps on its body are taken here
        // and do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    private void comments(final ViewHolderItem v) {
        // Tag under which the request is filed in the AppController queue.
        String tag_string_req = "req_register";
        String likes_url = "http://backend.example/soccer_api/soccer_likes_dislikes_comments.php";

        // A POST whose form body comes from getParams below; Volley delivers both callbacks on the
        // main thread, which lets the toast be shown directly.
        StringRequest strReq = new StringRequest(Request.Method.POST, likes_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jObj = new JSONObject(response);
                    // The toast appears only if the reply is a JSON object whose soccer_comments
                    // object holds comments, likes and dislikes. A missing key or a non-JSON body
                    // ends in the catch, with no toast and no change to the cell.
                    JSONObject soccer_comments = jObj.getJSONObject("soccer_comments");
                    String comments1 = soccer_comments.getString("comments");
                    String likes = soccer_comments.getString("likes");
                    String dislikes = soccer_comments.getString("dislikes");
                    Toast.makeText(main, "feedback submit!!!", Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Every error type falls through with no action, so a failed send leaves the cell
                // showing the new count.
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the body, which can be after the click, so the
                // label text is read at send time.
                Map<String, String> params = new HashMap<String, String>();

                params.put("comments", v.comments_id);
                // Both counts go with every request, whichever icon was clicked.
                params.put("likes", v.like_count.getText().toString());
                params.put("dislikes", v.dislike_count.getText().toString());

                return params;
            }

        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }


}
