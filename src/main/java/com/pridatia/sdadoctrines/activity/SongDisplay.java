/*
 * Shows one numbered entry, picked by the "place" intent extra, in one of six languages, starting
 * from the language in the "lang" extra and switching whenever the user moves to another tab.
 * onCreate builds the toolbar, ad banner, six-page tab pager and text views, then calls one of the
 * prepare methods. Each prepare method asks Database for the entry and its verse reference under a
 * language code and writes them into the same three TextViews. Those views belong to the activity
 * layout, not to the tab fragments, so each call replaces what the last language wrote. Tapping
 * the verse text opens a dialog with the stored verse content.
 */
package com.pridatia.sdadoctrines.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pridatia.sdadoctrines.R;
import com.pridatia.sdadoctrines.fragments.FrenchFragment;
import com.pridatia.sdadoctrines.fragments.OneFragment;
import com.pridatia.sdadoctrines.fragments.SpanishFragment;
import com.pridatia.sdadoctrines.fragments.TaglogFragment;
import com.pridatia.sdadoctrines.fragments.ThreeFragment;
import com.pridatia.sdadoctrines.fragments.TwoFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SongDisplay extends AppCompatActivity {
    Button bepart;


    private TabLayout tabLayout;
    private ViewPager viewPager;

    private KishwahiliAdapter kAdapter;
    private TaglogAdapter tAdapter;
    private LugandaAdapter lAdapter;
    private FrenchAdapter fAdapter;
    private HomeAdapter mAdapter;
    /**
     * These lists start empty and are handed to the adapters built in onCreate; nothing in this
     * class adds to them.
     */
    private List<song> movieList = new ArrayList<>();
    private List<verse_entry> verseList = new ArrayList<>();
    private List<song> lugandaList = new ArrayList<>();
    private List<song> kishwahiliList = new ArrayList<>();
    private List<song> frenchList = new ArrayList<>();
    private List<song> taglogList = new ArrayList<>();

    /**
     * Shared by every language: the prepare methods and the verse dialog all read or write these
     * three views.
     */
    TextView titled, details, versestxt;
    /**
     * Built when the activity instance is constructed, before onCreate, with the activity itself
     * as the context.
     */
    Database db = new Database(this);
    Toolbar toolbar;
    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_display);
        Log.d("jj", "onCreate: hey well");

        // The completion callback is empty, and the ad request below goes out straight away
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Log.d("jj", "onCreate: "+adRequest);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.viewpager);
        // The pager needs its adapter before setupWithViewPager, because the tabs take their
        // labels from the adapter's getPageTitle.
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        titled = findViewById(R.id.title);
        details = findViewById(R.id.details);
        versestxt = findViewById(R.id.verses);


        mAdapter = new HomeAdapter(movieList, verseList);

        lAdapter = new LugandaAdapter(lugandaList);
        kAdapter = new KishwahiliAdapter(kishwahiliList);
        fAdapter = new FrenchAdapter(frenchList);
        tAdapter = new TaglogAdapter(taglogList);


        Intent intent = getIntent();
        // The "place" value is the keyword passed to every database lookup and shown before each
        // title; the launching intent must also supply "lang", because a missing extra makes the
        // equals calls below throw a NullPointerException.
        String message = intent.getStringExtra("place");
        String language = intent.getStringExtra("lang");

        // The code picks the page: en 0, lu 1, ki 2, fr 3, es 4, fi 5. The page-change listener is
        // only added further down, so moving the pager here loads nothing, and each branch must
        // load its data itself.
        if (language.equals("en")){
            //this msg is for english
            viewPager.setCurrentItem(0);
            prepareMovieData(message);
        }
        else if (language.equals("lu")){
            //this msg is for luganda
            viewPager.setCurrentItem(1);
            preparelugandaData(message);
        }
        else if (language.equals("ki")){
            viewPager.setCurrentItem(2);
            preparekishwahiliData(message);
            //this msg is for kiswahili
        }
        else if (language.equals("fr")){
            //this msg is for french
            viewPager.setCurrentItem(3);
            preparefrenchData(message);
        }
        else if (language.equals("es")){
            //this msg is for Spanish
            viewPager.setCurrentItem(4);
            preparespanishData(message);
        }
        else if (language.equals("fi")){
            //this msg is for Taglog
            viewPager.setCurrentItem(5);
            preparetaglogData(message);
        }
        else {
            // Any other code, for example "de", shows the English page and English data, but the
            // verse dialog still queries with the original code.
            viewPager.setCurrentItem(0);
            prepareMovieData(message);
        }



        // The button opens AboutActivity over this screen.
        bepart = findViewById(R.id.partofproject);
        bepart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SongDisplay.this, AboutActivity.class);
                startActivity(intent);
            }
        });

        // Each ad callback is empty, so a failed or clicked ad changes nothing on this screen.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }
        });

        versestxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queries with the language from the launching intent, not the current tab, so the
                // dialog content does not change after swiping to another language.
                List<verse_entry> contacts = db.getVerse(message, language);

                // With no matching verse the user gets a short "none" toast instead of a dialog.
                if (contacts.isEmpty()) {
                    Toast.makeText(SongDisplay.this, "none", Toast.LENGTH_SHORT).show();
                } else {
                    // Opens one dialog per matching entry; with two entries, two dialogs open and
                    // the last one lies on top.
                    for (verse_entry cn : contacts) {


                        AlertDialog.Builder builder = new AlertDialog.Builder(SongDisplay.this);
                        builder.setTitle("Verses");
                        // The content is parsed as HTML, so tags stored in the database show as
                        // formatting rather than as raw text.
                        builder.setMessage(Html.fromHtml(cn.getVcontent()));
                        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });

                        // The handler is empty; pressing a dialog button closes the dialog without
                        // further action.
                        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        builder.create();

                        builder.show();


                    }
                }
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("jj", "onPageSelected: "+position);
                // These positions follow the order of addFragment calls in setupViewPager and the
                // code table in onCreate; reordering the tabs means changing all three. Positions
                // outside 0 to 5 load nothing.
                if (position == 0){
                    prepareMovieData(message);
                }
                else if (position == 1){
                    preparelugandaData(message);
                }
                else if (position == 2){
                    preparekishwahiliData(message);
                }
                else if (position == 3){
                    preparefrenchData(message);
                }
                else if (position == 4){
                    preparespanishData(message);
                }
                else if (position == 5){
                    preparetaglogData(message);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * The order of the addFragment calls sets each page's index, which onCreate and onPageSelected
     * map to language codes; the sixth tab, labelled "Cebuan", loads the "fi" data.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OneFragment(), "English");
        adapter.addFragment(new TwoFragment(), "Luganda");
        adapter.addFragment(new ThreeFragment(), "Swahili");
        adapter.addFragment(new FrenchFragment(), "French");
        adapter.addFragment(new SpanishFragment(), "Spanish");
        adapter.addFragment(new TaglogFragment(), "Cebuan");
        viewPager.setAdapter(adapter);
    }


    /**
     * Keeps fragments and tab titles in two parallel lists, so index i in one matches index i in
     * the other; addFragment appends to both to keep them in step.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added in setupViewPager rather than building a new fragment.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * Loads the English ("en") entry. If the query returns several rows, each pass overwrites the
     * views, so the last row's values stay. With keyword "3" and title "Grace", the title view
     * reads "3. GRACE".
     */
    private void prepareMovieData(String keyword) {
        List<song> contacts = db.getContact(keyword, "en");

        if (contacts.isEmpty()) {
            titled.setText("Content Coming Soon");
            details.setText("");

        } else {
            for (song cn : contacts) {

                titled.setText(keyword + ". " + cn.getTitle().toUpperCase());
                details.setText(cn.getGenre());

            }
        }




        // The verse reference is looked up separately, so a title can show while the verse line
        // stays blank.
        List<verse_entry> verses = db.getVerse(keyword, "en");

        // A blank verse line is clickable too; tapping it then runs the same query and shows the
        // "none" toast.
        if (verses.isEmpty()) {
            versestxt.setText("");
        } else {
            for (verse_entry cn : verses) {

                versestxt.setText(cn.getVerse());

            }
        }


    }

    /**
     * Same steps as the English loader, using code "lu" for page 1.
     */
    private void preparelugandaData(String keyword) {
        List<song> contacts = db.getContact(keyword, "lu");

        if (contacts.isEmpty()) {
            titled.setText("Content Coming Soon");
            details.setText("");

        } else {
            for (song cn : contacts) {

                titled.setText(keyword + ". " + cn.getTitle().toUpperCase());
                details.setText(cn.getGenre());

            }
        }




        List<verse_entry> verses = db.getVerse(keyword, "lu");

        if (verses.isEmpty()) {
            versestxt.setText("");
        } else {
            for (verse_entry cn : verses) {

                versestxt.setText(cn.getVerse());

            }
        }


    }

    /**
     * Same steps as the English loader, using code "ki" for page 2.
     */
    private void preparekishwahiliData(String keyword) {
        List<song> contacts = db.getContact(keyword, "ki");

        if (contacts.isEmpty()) {
            titled.setText("Content Coming Soon");
            details.setText("");

        } else {
            for (song cn : contacts) {

                titled.setText(keyword + ". " + cn.getTitle().toUpperCase());
                details.setText(cn.getGenre());

            }
        }




        List<verse_entry> verses = db.getVerse(keyword, "ki");

        if (verses.isEmpty()) {
            versestxt.setText("");
        } else {
            for (verse_entry cn : verses) {

                versestxt.setText(cn.getVerse());

            }
        }


    }

    /**
     * Same steps as the English loader, using code "fr" for page 3.
     */
    private void preparefrenchData(String keyword) {
        List<song> contacts = db.getContact(keyword, "fr");

        if (contacts.isEmpty()) {
            titled.setText("Content Coming Soon");
            details.setText("");

        } else {
            for (song cn : contacts) {

                titled.setText(keyword + ". " + cn.getTitle().toUpperCase());
                details.setText(cn.getGenre());

            }
        }

        List<verse_entry> verses = db.getVerse(keyword, "fr");

        // Only the French loader fills a missing verse with placeholder text instead of leaving it
        // blank.
        if (verses.isEmpty()) {
            versestxt.setText("Verse Coming Soon");
        } else {
            for (verse_entry cn : verses) {
                versestxt.setText(cn.getVerse());

            }
        }


    }

    /**
     * Same steps as the English loader, using code "es" for page 4.
     */
    private void preparespanishData(String keyword) {


        List<song> contacts = db.getContact(keyword, "es");

        if (contacts.isEmpty()) {
            titled.setText("Content Coming Soon");
            details.setText("");

        } else {
            for (song cn : contacts) {

                titled.setText(keyword + ". " + cn.getTitle().toUpperCase());
                details.setText(cn.getGenre());

            }
        }

        List<verse_entry> verses = db.getVerse(keyword, "es");

        if (verses.isEmpty()) {
            versestxt.setText("");
        } else {
            for (verse_entry cn : verses) {

                versestxt.setText(cn.getVerse());

            }
        }

    }

    /**
     * Same steps as the English loader, using code "af"; none of the six pages maps to this code.
     */
    private void prepareafrikaanData(String keyword) {


        List<song> contacts = db.getContact(keyword, "af");

        if (contacts.isEmpty()) {
            titled.setText("Content Coming Soon");
            details.setText("");

        } else {
            for (song cn : contacts) {

                titled.setText(keyword + ". " + cn.getTitle().toUpperCase());
                details.setText(cn.getGenre());

            }
        }

        List<verse_entry> verses = db.getVerse(keyword, "af");

        if (verses.isEmpty()) {
            versestxt.setText("");
        } else {
            for (verse_entry cn : verses) {

                versestxt.setText(cn.getVerse());

            }
        }


    }

    /**
     * Same steps as the English loader, using code "fi" for page 5, the tab labelled "Cebuan".
     */
    private void preparetaglogData(String keyword) {
        List<song> contacts = db.getContact(keyword, "fi");

        if (contacts.isEmpty()) {
            titled.setText("Content Coming Soon");
            details.setText("");

        } else {
            for (song cn : contacts) {
                titled.setText(keyword + ". " + cn.getTitle().toUpperCase());
                details.setText(cn.getGenre());

            }
        }

        List<verse_entry> verses = db.getVerse(keyword, "fi");

        if (verses.isEmpty()) {
            versestxt.setText("");
        } else {
            for (verse_entry cn : verses) {

                versestxt.setText(cn.getVerse());

            }
        }



    }


}
