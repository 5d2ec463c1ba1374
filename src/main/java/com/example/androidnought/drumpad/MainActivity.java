/*
 * Shows the full-screen start screen. Its start image sets the static flag fb_main_show and opens
 * SecondActivity. onCreate also empties the shared mResults list and wires only the start button.
 */
package com.example.androidnought.drumpad;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    public ImageView start, share, overflow;
    private LinearLayout adViewLayout;

    private String gameMode;
    private int totalHours;
    private boolean dataAvailable = false;
    private long diffMills = 0;
    public static boolean fb_main_show;
    static SharedPreferences.Editor editor;
    private SharedPreferences sp;

    LinearLayout nativeAdContainer, banner_layout;

    private static final int MY_REQUEST_CODE = 100;


    /**
     * Static, so its contents outlive any single MainActivity. onCreate empties it each time this
     * screen is created.
     */
    public static ArrayList<String> mResults = new ArrayList<>();
    int index = 0;
    public RecyclerView app_list;
    public static ArrayList<String> listName = new ArrayList<>();
    public static ArrayList<String> listIcon = new ArrayList<>();
    public static ArrayList<String> listUrl = new ArrayList<>();

    private boolean isAlreadyCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The fullscreen flag hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        mResults.clear();
        start = findViewById(R.id.start);
        start.setOnClickListener(new StartClickListener());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    class StartClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The static flag is set to true just before SecondActivity starts. Nothing in this
            // class sets it back.
            fb_main_show = true;
            startActivity(new Intent(MainActivity.this,SecondActivity.class));
        }
    }
}
