/*
 * Lists the lines of a bundled text file and returns the tapped one to the caller. The "content"
 * extra picks both the file and the title: 0 gives poetry.txt, and any other value gives
 * quoto.txt. Each line becomes one list item, and the selection goes back as the "poetry" result
 * extra.
 */
package com.melrorio.stylish.name.art.maker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrorio.stylish.name.art.maker.R;
import com.melrorio.stylish.name.art.maker.adapters.PoetryAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class PoetryActivity extends EmilyActivity implements AdapterView.OnItemClickListener {

    TextView titleTxt;
    int content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        titleTxt = findViewById(R.id.title);

        initComponents(false);
        loadBanner(findViewById(R.id.adContainer), getString(R.string.emily_admob_text_banner_id));
    }


    /**
     * Reads the intent each time it runs, so the list always matches the "content" extra.
     */
    private void initComponents(boolean refreshAdapter) {
        content = getIntent().getIntExtra("content", 0);
        if (content == 0) {
            titleTxt.setText("Select Poetry");
        } else {
            titleTxt.setText("Select Aqual e Zareen");
        }
        ListView listView = findViewById(R.id.lvContent);
        listView.setAdapter(new PoetryAdapter(this, readFile(content == 0 ? "poetry.txt" : "quoto.txt"), refreshAdapter, content));
        listView.setOnItemClickListener(this);
    }

    /**
     * Each line is trimmed and kept, blank ones included; if opening or reading fails, the error
     * is logged and the lines read so far are returned, which may be none.
     */
    private ArrayList<String> readFile(String path) {
        ArrayList<String> lines = new ArrayList<>();
        try (InputStream is = getAssets().open(path)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                lines.add(line);
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return lines;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = (String) parent.getItemAtPosition(position);
        if (content == 0) {
            // Poetry lines keep verses apart with the Urdu full stop, and each one becomes a line
            // break, so "a۔b" comes back as "a" and "b" on two lines.
            item = item.replace("۔", "\n");
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("poetry", item);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
