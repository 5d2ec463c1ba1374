/*
 * Reads the public Music directory once in onCreate and keeps parallel lists of files and their
 * names. A tap answers with RESULT_OK and the file's absolute path, then finishes.
 */
package com.example.androidnought.drumpad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the files in the music folder by name; tapping one returns its path as "song_uri".
 * Back returns RESULT_CANCELED.
 */
public class SongPickerActivity extends AppCompatActivity {

    /**
     * Parallel to the names shown in the list, so a list position indexes the same file here.
     */
    ArrayList<File> songs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_picker);

        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles();
        ArrayList<String> names = new ArrayList<>();
        // listFiles returns null when the directory is missing or unreadable, and the list is then
        // simply empty.
        if (files != null) {
            // File sorts by pathname, so rows appear in that order.
            Arrays.sort(files);
            for (File file : files) {
                // Subfolders are skipped, which keeps both lists the same length.
                if (file.isFile()) {
                    songs.add(file);
                    names.add(file.getName());
                }
            }
        }
        ListView list = findViewById(R.id.song_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new SongClickListener());
    }

    class SongClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            setResult(RESULT_OK, new Intent().putExtra("song_uri", songs.get(position).getAbsolutePath()));
            finish();
        }
    }
}
