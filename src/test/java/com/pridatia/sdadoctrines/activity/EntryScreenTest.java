/*
 * Opens SongDisplay with a "place" entry number and a "lang" code in its intent. The tests check
 * the title, text and verse line shown, and how the language tabs switch the same entry number to
 * another language. They also check the verse dialog and the up arrow. pickTab idles the main
 * looper so that work posted by the tab change has run before any view is read.
 */
package com.pridatia.sdadoctrines.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pridatia.sdadoctrines.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryScreenTest {

    private SongDisplay open(String place, String lang) {
        // The entry number goes in as a String, matching the String numbers that the database
        // queries take.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("place", place).putExtra("lang", lang);
        return Robolectric.buildActivity(SongDisplay.class, intent).setup().visible().get();
    }

    private static String text(SongDisplay activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void pickTab(SongDisplay activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheEntryInItsLanguage() {
        SongDisplay activity = open("2", "es");
        assertEquals("2. LA TRINIDAD", text(activity, R.id.title));
        assertTrue(text(activity, R.id.details).startsWith("Hay un solo Dios"));
        assertEquals("Deut. 6:4; Mat. 28:19", text(activity, R.id.verses));
    }

    @Test
    public void anotherTabShowsTheSameNumberInItsLanguage() {
        SongDisplay activity = open("4", "en");
        // Tab 2's language has entry 4 but no verses for it, so the verse line stays empty. Tab
        // 1's language lacks entry 4 altogether, which gives a placeholder title and empty text.
        pickTab(activity, 2);
        assertEquals("4. MUNGU MWANA", text(activity, R.id.title));
        assertEquals("", text(activity, R.id.verses));

        pickTab(activity, 1);
        assertEquals("Content Coming Soon", text(activity, R.id.title));
        assertEquals("", text(activity, R.id.details));
    }

    @Test
    public void frenchWithoutAVerseSaysItIsComing() {
        SongDisplay activity = open("2", "en");
        // Unlike tab 2, tab 3 shows a placeholder on the verse line when the entry has no verse.
        pickTab(activity, 3);
        assertEquals("2. LA TRINITÉ", text(activity, R.id.title));
        assertEquals("Verse Coming Soon", text(activity, R.id.verses));
    }

    @Test
    public void tappingTheVerseLineShowsTheVerses() {
        // Entry 2 has verses, so the tap opens a dialog with their text; entry 5 has none, so a
        // toast shows instead.
        open("2", "en").findViewById(R.id.verses).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Verses", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Hear, O Israel"));

        open("5", "en").findViewById(R.id.verses).performClick();
        assertEquals("none", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upReturnsToTheList() {
        SongDisplay activity = open("1", "en");
        // The host brings the parent forward; Robolectric only shows that the arrow was handled.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // The parent comes from the activity's declared parent, which must be SimpleTabsActivity
        // for up to return to the list.
        assertEquals(SimpleTabsActivity.class.getName(),
                activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
