/*
 * Robolectric tests of the Settings screen. Each test opens the activity and finds its preference
 * fragment. The tests then check the defaults shown, that each change reaches Config or App at
 * once, the share and rate intents, and that back closes the screen.
 */
package com.draverel.s4.galaxy.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Settings settings;
    private Settings.MyFragment fragment;

    @Before
    public void open() {
        settings = Robolectric.buildActivity(Settings.class).setup().get();
        // The fragment is placed in the activity's content view, so it is looked up by
        // android.R.id.content.
        fragment = (Settings.MyFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private void click(String key) {
        Preference preference = fragment.findPreference(key);
        // Calls the click listener directly rather than going through the list view, so no row
        // layout or touch is needed.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void showsThePreferencesWithTheCodesDefaults() {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        // Seven rows are expected, counting every entry the list adapter exposes.
        assertEquals(7, list.getAdapter().getCount());
        assertTrue(((CheckBoxPreference) fragment.findPreference("cloud")).isChecked());
        assertEquals("0", ((ListPreference) fragment.findPreference("dir")).getValue());
        assertEquals("0", ((ListPreference) fragment.findPreference("speed")).getValue());
        assertTrue(((CheckBoxPreference) fragment.findPreference("particle")).isChecked());
        assertTrue(((CheckBoxPreference) fragment.findPreference("partouch")).isChecked());
        // Direction "0" maps to RT_LT, which matches the clouds moving left in LauncherTest.
        assertEquals(App.RT_LT, App.DIRECTION);
    }

    @Test
    public void everyChangeAppliesAtOnce() {
        CheckBoxPreference cloud = (CheckBoxPreference) fragment.findPreference("cloud");
        // setChecked fires the change listener, so Config updates without leaving the screen.
        // Turning clouds off also disables dir and speed.
        cloud.setChecked(false);
        assertFalse(Config.CLOUD);
        assertFalse(fragment.findPreference("dir").isEnabled());
        assertFalse(fragment.findPreference("speed").isEnabled());

        // Clouds are turned back on first, and the assertions below expect dir and speed to be
        // enabled again.
        cloud.setChecked(true);
        ((ListPreference) fragment.findPreference("dir")).setValue("1");
        ((ListPreference) fragment.findPreference("speed")).setValue("2");
        ((CheckBoxPreference) fragment.findPreference("particle")).setChecked(false);
        ((CheckBoxPreference) fragment.findPreference("partouch")).setChecked(false);
        assertTrue(Config.CLOUD);
        assertTrue(fragment.findPreference("dir").isEnabled());
        assertTrue(fragment.findPreference("speed").isEnabled());
        assertEquals(1, Config.CLOUD_DIR);
        assertEquals(App.LT_RT, App.DIRECTION);
        // The speed value "2" arrives in Config.SPEED as the float 2.
        assertEquals(2f, Config.SPEED, 0f);
        assertFalse(Config.PARTICLE);
        assertFalse(Config.PARTICLE_TOUCH);
    }

    @Test
    public void shareSendsTheAppNameAndRateOpensTheStorePage() {
        click("share");
        // Reusing LauncherTest's checks holds both screens to the same share and store intents.
        LauncherTest.assertSharesAppName(settings, shadowOf(settings).getNextStartedActivity());
        click("ratethisapp");
        LauncherTest.assertStorePage(settings, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void backClosesTheScreenThroughTheInterstitial() {
        settings.onBackPressed();
        // isFinishing() is true once finish() has been called, which shows that back closed the
        // screen without a real window going away.
        assertTrue(settings.isFinishing());
    }
}
