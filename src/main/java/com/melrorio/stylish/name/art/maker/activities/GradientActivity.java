/*
 * Lets the user pick or build a gradient and hands it back to the caller as an activity result.
 * The container starts with the template list, and the speed dial swaps it for the custom builder
 * or back again, recording which one is showing in selectedTab. Tapping a template stacks a
 * ColorFragment over the list and records its id, while the custom builder passes its result in
 * through onGradientCreated. The OK button packs the tab index, the custom bundle and the template
 * id into the result intent and finishes.
 */
package com.melrorio.stylish.name.art.maker.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.melrorio.stylish.name.art.maker.Gradientsgen.ColorFragment;
import com.melrorio.stylish.name.art.maker.Gradientsgen.GradientCustomFragment;
import com.melrorio.stylish.name.art.maker.Gradientsgen.GradientsTemplatesFragment;
import com.melrorio.stylish.name.art.maker.R;

public class GradientActivity extends EmilyActivity implements GradientCustomFragment.OnGradientCreateListener, GradientsTemplatesFragment.OnGradientClickListener {

    /**
     * Last gradient reported by the custom builder; it stays null until onGradientCreated runs.
     */
    private Bundle gradientBundle;
    private int gradientId;
    /**
     * 0 for templates and 1 for the custom builder; the default 0 matches the template list that
     * onCreate adds first.
     */
    public int selectedTab;
    public SpeedDialView speedDialView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gradient_genrator);


        // set GradientsTemplatesFragment in Container; a recreated screen gets its fragments back
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new GradientsTemplatesFragment())
                    .commit();
        }


        initSpeedDialView();
        sharedPreferences.getInt("startColor", Color.parseColor("#FFff00ff"));
        sharedPreferences.getInt("endColor", Color.parseColor("#FF00ffff"));
    }

    private void initSpeedDialView() {
        speedDialView = findViewById(R.id.speedDialGradient);
        speedDialView.inflate(R.menu.speed_dial_gradient_menu);
        speedDialView.setOnActionSelectedListener(onActionSelectedListener);
    }

    /**
     * Receives the tapped view; only btnBack and btnOk do anything, and any other id falls
     * through.
     */
    public void onGradientOption(View view) {

        switch (view.getId()) {

            case R.id.btnBack:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                break;

            case R.id.btnOk:
                // All three extras are sent whatever the tab, so the caller must read "index" to
                // tell whether "bundle" or "gradientId" applies; the unused one keeps its last or
                // default value.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("index", selectedTab);
                returnIntent.putExtra("bundle", gradientBundle);
                returnIntent.putExtra("gradientId", gradientId);
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
        }
    }


    @Override
    public void onGradientCreated(Bundle bundle) {
        gradientBundle = bundle;
    }

    @Override
    public void onGradientClick(int id) {
        gradientId = id;
        Bundle args = new Bundle();
        args.putInt(ColorFragment.ARG_PARAM_GRADIENT, id);
        // add with addToBackStack keeps the template list under the ColorFragment, so Back pops
        // the colour screen and shows the list again instead of leaving the activity.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, ColorFragment.instantiate(this, ColorFragment.class.getName(), args))
                .addToBackStack(null)
                .commit();
    }

    private SpeedDialView.OnActionSelectedListener onActionSelectedListener = new SpeedDialView.OnActionSelectedListener() {
        @Override
        public boolean onActionSelected(SpeedDialActionItem actionItem) {


            final int id = actionItem.getId();

            switch (id) {

                case R.id.customGradientSpeedMenu: {
                    selectedTab = 1;
                    // replace is not put on the back stack, so Back from here leaves the activity
                    // rather than returning to the other fragment.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, new GradientCustomFragment())
                            .commit();
                    break;
                }

                case R.id.tempGradientSpeedMenu: {
                    selectedTab = 0;
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, new GradientsTemplatesFragment())
                            .commit();
                    break;
                }

            }
            speedDialView.close(); // To close the Speed Dial with animation
            return false;
        }
    };
}
