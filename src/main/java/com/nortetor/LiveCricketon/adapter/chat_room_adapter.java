/*
 * Binds the comment entries in the owning chat_room fragment's live_data_list into list rows, and
 * lets the user like or dislike each comment. getView inflates a new row or reuses an old one,
 * fills in the name, date, text and counts, and attaches like and dislike toggles that change the
 * shown count by one. After every toggle, comments posts the comment id and both counts, as they
 * appear on screen, through the app-wide Volley queue. A reply that parses shows a short toast.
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
import com.nortetor.LiveCricketon.Fragments.chat_room;
import com.nortetor.LiveCricketon.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class chat_room_adapter extends BaseAdapter {
    /**
     * The owning fragment. Its live_data_list is read directly for both the row count and each
     * row's data, so it must be filled before the list asks for rows.
     */
    chat_room main;

    public chat_room_adapter(chat_room main){
        this.main=main;
    }
    @Override
    public int getCount() {
        return main.live_data_list.size();
    }

    @Override
    public Object getItem(int position) {
        // getView looks rows up by position in main.live_data_list, so getItem and getItemId play
        // no part in binding.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Per-row cache of child views, the row's data strings and its toggle state. It is stored as
     * the row view's tag, so a recycled row gets back the same instance.
     */
    static public class ViewHolderItem {
        public TextView d_name;
        public TextView d_date;
        TextView d_comments;
        public  ImageView like,dislike;
        public String name_str,date_str,comments_str,like_str,dislikes_str;
        public String count_like_str,count_dislike_str,comments_id;
        /**
         * start and start1 are true while like and dislike are unpressed. Each click flips them,
         * and getView sets both back to true on every bind.
         */
        public boolean start = true;
        public boolean start1 = true;
        public TextView like_count,dislike_count;
        /**
         * Scratch values parsed from the count text on each click, then written back as text.
         */
        int count_dislike = 0;
        int count_like = 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This fresh holder is only filled when a row is inflated. For a recycled row it is
        // replaced by the instance stored in the view's tag.
        ViewHolderItem holder = new ViewHolderItem();
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) main.getActivity().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.comment_list_cell, null);

            holder.d_name = (TextView) convertView.findViewById(R.id.d_name);
            holder.d_date = (TextView) convertView.findViewById(R.id.d_date);
            holder.d_comments = (TextView) convertView.findViewById(R.id.d_comments);
            holder.like = (ImageView) convertView.findViewById(R.id.like);
            holder.dislike = (ImageView) convertView.findViewById(R.id.dislike);
            holder.like_count = (TextView) convertView.findViewById(R.id.count_like);
            holder.dislike_count = (TextView) convertView.findViewById(R.id.count_dilike);
            // The tag is what the else branch reads back when the row view is reused.
            convertView.setTag(holder);
        }
        else
        {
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
        // Counts are written only when at least one is non-null, and a missing one is shown as 0.
        // For example, likes null and dislikes "3" gives 0 and 3. If both are null, the count
        // views keep whatever text they already hold.
        if(holder.like_str != null || holder.dislikes_str != null) {
            holder.like_count.setText(holder.like_str != null ? holder.like_str : "0");
            holder.dislike_count.setText(holder.dislikes_str != null ? holder.dislikes_str : "0");
        }
        // The row may be reused from another position, so every bind returns both toggles to
        // unpressed and both icons to gray.
        holder.start = true;
        holder.start1 = true;
        holder.like.setImageResource(R.drawable.like_gray);
        holder.dislike.setImageResource(R.drawable.dislike_gray);
        // The click listeners capture this final reference. They are replaced on each bind, so
        // they always act on the holder for the row's current position.
        final ViewHolderItem finalHolder = holder;
        // Sent to the server as the "comments" parameter when a like or dislike is posted.
        holder.comments_id = main.live_data_list.get(position).commnets_id;
        holder.like.setOnClickListener (new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The shown count is the base, so each press changes what the row displays. With
                // "5" shown, a first press sets 6 and the green icon; the next press reads 6 and
                // sets 5 with the gray icon. The text must parse as an int.
                finalHolder.count_like_str = finalHolder.like_count.getText().toString();
                if (finalHolder.start) {
                    finalHolder.start = false;
                    finalHolder.like.setImageResource(R.drawable.like_green);
                    finalHolder.count_like = Integer.parseInt(finalHolder.count_like_str);
                    finalHolder.count_like++;
                    finalHolder.like_count.setText(String.valueOf(finalHolder.count_like));

                } else {
                    finalHolder.start = true;
                    finalHolder.like.setImageResource(R.drawable.like_gray);
                    finalHolder.count_like = Integer.parseInt(finalHolder.count_like_str);
                    finalHolder.count_like--;
                    finalHolder.like_count.setText(String.valueOf(finalHolder.count_like));
                }

                // Posted after every press, both pressing and unpressing, so the server receives
                // the updated counts.
                comments(finalHolder);
            }
        });
        holder.dislike.setOnClickListener (new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Mirrors the like toggle, using start1 and the red icon. With "2" shown, a press
                // gives 3 and a second press gives 2 again.
                finalHolder.count_dislike_str = finalHolder.dislike_count.getText().toString();
                if (finalHolder.start1) {
                    finalHolder.start1 = false;
                    finalHolder.dislike.setImageResource(R.drawable.dislike_red);
                    finalHolder.count_dislike = Integer.parseInt(finalHolder.count_dislike_str);
                    finalHolder.count_dislike++;
                    finalHolder.dislike_count.setText(String.valueOf(finalHolder.count_dislike));
                } else {
                    finalHolder.start1 = true;
                    finalHolder.dislike.setImageResource(R.drawable.dislike_gray);
                    finalHolder.count_dislike = Integer.parseInt(finalHolder.count_dislike_str);
                    finalHolder.count_dislike--;
                    finalHolder.dislike_count.setText(String.valueOf(finalHolder.count_dislike));
                }

                comments(finalHolder);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }
    /**
     * Sends a POST carrying the row's comment id and both counts, read from the count views when
     * Volley builds the body. A reply must hold a soccer_comments object with comments, likes and
     * dislikes keys. If any is missing, JSONException is printed and no toast appears.
     */
    private void comments(final ViewHolderItem v){

        String tag_string_req = "req_register";
        String likes_url = "http://backend.example/soccer_api/likes_dislikes_comments_chat_cricket.php";

        StringRequest strReq = new StringRequest(Request.Method.POST, likes_url, new Response.Listener < String > () {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject responce_category = jsonObject.getJSONObject("soccer_comments");
                    String db_comments_id = responce_category.getString("comments");
                    String db_like_count = responce_category.getString("likes");
                    String db_dislike_count = responce_category.getString("dislikes");

                    Toast.makeText(main.getActivity(),"feedback submit!!!", Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
                Map<String, String> params = new HashMap<>();
                // Parameters come from the holder's current state rather than from live_data_list,
                // so they reflect the toggles just applied.
                params.put("comments", v.comments_id);
                params.put("likes", v.like_count.getText().toString());
                params.put("dislikes", v.dislike_count.getText().toString());

                return params;
            }

        };

        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);

    }
}
