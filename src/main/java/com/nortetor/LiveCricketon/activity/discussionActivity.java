/*
 * Lets the user post a comment under a name to a chat endpoint. onCreate wires the button to
 * onClick, which rejects an empty comment with a toast and otherwise calls comments() and then
 * starts MainActivity. comments() shows a progress dialog and queues a Volley POST whose body
 * getParams builds from the two text fields. Either the response listener or the error listener
 * closes that shared dialog and shows a toast. onBackPressed chooses between sending the task to
 * the background and the normal back handling.
 */
package com.nortetor.LiveCricketon.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class discussionActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = discussionActivity.class.getSimpleName();
    private TextView   all_cmt;
    EditText comnet_txt,name_txt;
    Button comnt_btn;
    RelativeLayout Lower_layour,uper_layout;
    private String key;
    private ProgressDialog pDialog;
    @Override
    public void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discussactivity);


        all_cmt = (TextView) findViewById(R.id.all_cmt);

        comnet_txt=(EditText)findViewById(R.id.comt_edt);
        name_txt=(EditText)findViewById(R.id.name_edt);


        comnt_btn=(Button)findViewById(R.id.cmt_btn);

        comnt_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.cmt_btn:
                // Only the comment is checked, so a blank name is sent as an empty username.
                // Whitespace-only text passes because isEmpty does not trim.
                if(!comnet_txt.getText().toString().isEmpty()) {
                    // comments() only queues the request and returns, so the lines below run
                    // before any reply arrives.
                    comments();

                    Intent intent=new Intent(discussionActivity.this,MainActivity.class);
                    // setResult stores a result for a caller that used startActivityForResult.
                    // startActivity separately opens MainActivity with the same intent.
                    setResult(RESULT_OK, intent);
                    startActivity(intent);


                }else{
                    Toast.makeText(discussionActivity.this,"Fields should not be Empty!",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }




    private void comments() {
        // Tag used to cancel the request
        String tag_string_req = "req_register";

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Wating.....");
        pDialog.show();

        // Volley sends the request in the background and delivers the outcome to one of the two
        // listeners on the main thread.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ServerJsonsUrls.CHAT_COMMENTS, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The dialog is closed before parsing, so it closes even if the JSON below throws.
                pDialog.dismiss();
                Log.d(TAG, "Register Response: " + response.toString());
                try {

                    JSONObject jObj = new JSONObject(response);

                    // The reply must be a JSON object holding a "soccer_comments" object with the
                    // string keys comments, status, date and username. If any of them is missing,
                    // a JSONException is thrown and only logged, and the success toast is skipped.
                    JSONObject jobj1=jObj.getJSONObject("soccer_comments");

                    String comment=jobj1.getString("comments");

                    String status=jobj1.getString("status");

                    String date=jobj1.getString("date");

                    String user =jobj1.getString("username");


                    Toast.makeText(
                            discussionActivity.this, "Successfully submmit", Toast.LENGTH_SHORT).show();





                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                String message = null;
                // The checks run in order. NoConnectionError extends NetworkError in Volley, so
                // the first branch takes it, with the same text either way. Any other error type
                // leaves message null.
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }

                Toast.makeText(getApplicationContext(),message,
                        Toast.LENGTH_LONG).show();
                // Dismissing here as well means the dialog closes on failures too, not only on a
                // response.
                pDialog.dismiss();
            }
        }) {
            @Override

            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("status", "yes");
                params.put("comments", comnet_txt.getText().toString());
                params.put("username",name_txt.getText().toString());
                return params;

            }

        };
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }
    @Override
    public void onBackPressed() {
        int count = getFragmentManager().getBackStackEntryCount();
        // With exactly seven fragment back-stack entries, the task is moved to the background
        // instead of going back. moveTaskToBack(false) acts only if this activity is the root of
        // its task. Any other count, including zero, gets the default back handling.
        if (count == 7) {
            moveTaskToBack (false);
        }
        else {
            super.onBackPressed();
        }
    }
}
