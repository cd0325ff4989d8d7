/*
 * Checks the list screen of SimpleTabsActivity: the English list on start, and the list each
 * language tab loads. It also checks the entry a tapped row opens and the intents started by the
 * menu items and the support control. row() idles the main looper first, so pending layout from a
 * data change has run before a child is read. getChildAt indexes the laid-out children, which
 * match adapter positions only while the list is unscrolled.
 */
package com.pridatia.sdadoctrines.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pridatia.sdadoctrines.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

    private final SimpleTabsActivity activity =
            Robolectric.buildActivity(SimpleTabsActivity.class).setup().visible().get();
    private final RecyclerView list = activity.findViewById(R.id.recycler_view);

    private String row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.getChildAt(position).findViewById(R.id.main_name)).getText().toString();
    }

    private void pickTab(int position) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent pickMenuItem(int id) {
        shadowOf(activity).clickMenuItem(id);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensOnTheEnglishList() {
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("1. HOLY SCRIPTURES", row(0));
        assertEquals("2. TRINITY", row(1));
    }

    @Test
    public void aLanguageTabShowsThatLanguagesList() throws Exception {
        pickTab(3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("1. LES SAINTES ÉCRITURES", row(0));
        pickTab(0);
        assertEquals(5, list.getAdapter().getItemCount());
        // verseList is private, so reflection reads it. After moving to tab 3 and back to tab 0,
        // its size is checked against the four English verses.
        Field verses = SimpleTabsActivity.class.getDeclaredField("verseList");
        verses.setAccessible(true);
        assertEquals(4, ((List<?>) verses.get(activity)).size());
    }

    @Test
    public void tappingARowOpensThatEntryInTheTabsLanguage() {
        pickTab(5);
        // row(1) is called only to idle the looper, so that child 1 exists before it is clicked.
        row(1);
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongDisplay.class.getName(), started.getComponent().getClassName());
        // The row at position 1 carries entry number "2", and tab 5's language code travels with
        // it, so the entry screen opens in that tab's language.
        assertEquals("2", started.getStringExtra("place"));
        assertEquals("fi", started.getStringExtra("lang"));
    }

    @Test
    public void partOfProjectOpensAboutActivity() {
        activity.findViewById(R.id.partofproject).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutItemOpensAbout() {
        assertEquals(About.class.getName(), pickMenuItem(R.id.action_settings).getComponent().getClassName());
    }

    @Test
    public void otherMenuItemsStartTheirIntents() {
        Intent feedback = pickMenuItem(R.id.feedback);
        // Feedback composes mail through ACTION_SENDTO with a mailto URI.
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());

        Intent moreApps = pickMenuItem(R.id.more_apps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", moreApps.getDataString());

        assertEquals("market://details?id=com.pridatia.sdadoctrines", pickMenuItem(R.id.rate).getDataString());

        // Share wraps the intent it shares in a chooser, so the store link is read from the inner
        // intent's EXTRA_TEXT.
        Intent share = pickMenuItem(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.pridatia.sdadoctrines",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateFallsBackToTheStorePageWithoutAStoreApp() {
        // Only a browser for https is registered, and no app handles market URIs.
        // checkActivities(true) makes starting an unresolvable intent fail, which is what sends
        // rate to its https store page.
        ComponentName browser = new ComponentName("com.example.browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals("https://play.google.com/store/apps/details?id=com.pridatia.sdadoctrines",
                pickMenuItem(R.id.rate).getDataString());
    }
}
