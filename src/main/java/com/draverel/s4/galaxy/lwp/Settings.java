/*
 * Preference screen that hosts MyFragment, loads its options from R.xml.settings and pushes each
 * saved change into Config and App.DIRECTION. The static context is set in onCreate and cleared in
 * onDestroy. The static admanager is set by MyFragment.onCreate, and the activity's onResume and
 * onBackPressed use it. A back press finishes the screen first and then shows an interstitial.
 */
package com.draverel.s4.galaxy.lwp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.two.bit.admanager.AdApplication;
import com.two.bit.admanager.Admanager;
import com.two.bit.admanager.Utils;

/**
 * Settings screen. Changes are copied into Config and App.DIRECTION at once, so the running
 * wallpaper picks them up.
 */
public class Settings extends PreferenceActivity {
    private static PreferenceActivity context;
    private static Admanager admanager;

    @Override
    protected boolean isValidFragment(String fragmentName) {
        return MyFragment.class.getName().equals(fragmentName);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        admanager.showInterstitial(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        admanager.reloadInterstitial(this, getString(R.string.fullpage_id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which recreates a saved MyFragment after a rotation.
        context = this;
        super.onCreate(savedInstanceState);
        // replace rather than add, so a fragment restored by super.onCreate is swapped for a new
        // one instead of two being stacked.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new Settings.MyFragment()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
    }

    /**
     * Shows the settings and mirrors every change into the static config at once, so App code that
     * reads it sees the new values on its next frame. Clouds reads DIRECTION on every move, so a
     * direction change also affects clouds already on screen.
     */
    public static class MyFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
        SharedPreferences preference;
        PreferenceFragment preferenceFragment;
        private PreferenceScreen prefScreen;
        PreferenceCategory catPref;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings);
            // Registered here and unregistered in onDestroy; the listener fires on every key
            // change, not only for the keys that initPrefs reads.
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
            // Reads through the static context, which Settings.onCreate set before this fragment
            // could be created.
            preference = PreferenceManager.getDefaultSharedPreferences(context);
            preferenceFragment = this;
            initPrefs(preference);
            // share and ratethisapp must exist in R.xml.settings, or findPreference returns null
            // and setting the listener throws.
            Preference share = findPreference("share");
            share.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Utils.share(getActivity(), MyFragment.this.getResources().getString(R.string.app_name));
                    return true;
                }
            });
            Preference rate = findPreference("ratethisapp");
            rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Utils.rateThisApp(MyFragment.this.getActivity());
                    return true;
                }
            });
            // Assigned before onCreateView runs, and onCreateView loads the banner with it.
            admanager = ((AdApplication) getActivity().getApplication()).getAdmanager();
            admanager.setPreferenceData(this, "mKey");
        }

        /**
         * Uses the same mapping as App.initPrefs, plus disabling dir and speed while clouds are
         * off. For example, turning cloud off greys out both items and turning it back on
         * re-enables them, while dir values 0 and 1 map to RT_LT and LT_RT.
         */
        private void initPrefs(SharedPreferences preference) {
            Config.CLOUD = preference.getBoolean("cloud", true);
            if (!Config.CLOUD) {
                findPreference("dir").setEnabled(false);
                findPreference("speed").setEnabled(false);
            } else {
                findPreference("dir").setEnabled(true);
                findPreference("speed").setEnabled(true);
            }
            Config.CLOUD_DIR = Integer.parseInt(preference.getString("dir", "0"));
            Config.SPEED = Float.parseFloat(preference.getString("speed", "0"));
            Config.PARTICLE = preference.getBoolean("particle", true);
            Config.PARTICLE_TOUCH = preference.getBoolean("partouch", true);

            switch (Config.CLOUD_DIR) {
                case 0:
                    App.DIRECTION = App.RT_LT;
                    break;
                case 1:
                    App.DIRECTION = App.LT_RT;
                    break;
            }

        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            initPrefs(sharedPreferences);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // The custom layout is inflated here so the banner can be placed in it; it must still
            // contain the list view that PreferenceFragment expects.
            View view = inflater.inflate(R.layout.settings_layout, container, false);
            String bannerId = getResources().getString(R.string.banner_id);
            admanager.loadBanner(getActivity(), view, bannerId);
            return view;
        }
    }
}
