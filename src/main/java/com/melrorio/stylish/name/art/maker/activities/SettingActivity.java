/*
 * Two checkboxes that mirror boolean flags in the shared preferences inherited from the base
 * activity. Each box starts from its stored value and writes the new value as soon as it is
 * toggled, so other screens see the change the next time they read the key.
 */
package com.melrorio.stylish.name.art.maker.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.facebook.ads.NativeAd;
import com.melrorio.stylish.name.art.maker.R;

public class SettingActivity extends EmilyActivity {
    private final String TAG = SettingActivity.class.getSimpleName();
    /**
     * Read with a default of true, so the option is on until the user turns it off.
     */
    public static final String URDU_KEYBOARD = "urdu_keyboard";
    /**
     * Read with a default of false, so it stays off until checked.
     */
    public static final String ALPHA_COLOR = "alpha_color";
    public static final String AD_COUNTER = "_ad_counter";
    private NativeAd nativeAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        loadBanner(findViewById(R.id.adContainer), getString(R.string.emily_admob_text_banner_id));

        AppCompatCheckBox cbKeyboardMode = findViewById(R.id.cbKeyboardMode);
        cbKeyboardMode.setChecked(sharedPreferences.getBoolean(URDU_KEYBOARD, true));
        cbKeyboardMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener is attached after setChecked, so loading the stored value does not
                // cause a write.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(URDU_KEYBOARD, isChecked);
                editor.apply();
                editor.commit();
            }
        });

        AppCompatCheckBox cbColorMode = findViewById(R.id.cbColorMode);
        cbColorMode.setChecked(sharedPreferences.getBoolean(ALPHA_COLOR, false));
        cbColorMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(ALPHA_COLOR, isChecked);
                editor.apply();
                editor.commit();
            }
        });
    }
}
