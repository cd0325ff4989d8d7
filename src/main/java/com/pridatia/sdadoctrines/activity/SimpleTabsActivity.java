/*
 * Shows song lists in six languages under a row of tabs, with a banner ad, an options menu and a
 * button that opens AboutActivity. A ViewPager with one fragment per language drives the tabs, but
 * the songs appear in a single RecyclerView whose adapter is swapped whenever a page is selected.
 * Each language has its own backing list and adapter, created once in onCreate. Selecting a tab
 * clears that list, refills it from Database by language code and notifies the adapter. Tapping a
 * row finds the current adapter, reads the matching list entry and starts SongDisplay with that
 * entry's year value as "place" and the language code as "lang".
 */
package com.pridatia.sdadoctrines.activity;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pridatia.sdadoctrines.R;
import com.pridatia.sdadoctrines.fragments.FrenchFragment;
import com.pridatia.sdadoctrines.fragments.OneFragment;
import com.pridatia.sdadoctrines.fragments.SpanishFragment;
import com.pridatia.sdadoctrines.fragments.TaglogFragment;
import com.pridatia.sdadoctrines.fragments.ThreeFragment;
import com.pridatia.sdadoctrines.fragments.TwoFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SimpleTabsActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private HomeAdapter mAdapter;
    private LugandaAdapter lAdapter;
    private KishwahiliAdapter kAdapter;
    private FrenchAdapter fAdapter;
    private SpanishAdapter sAdapter;
    private TaglogAdapter tAdapter;
    private AfrikaanAdapter afAdapter;
    /**
     * The backing lists are handed to the adapters in onCreate and then changed in place, never
     * reassigned, so each adapter keeps seeing the same list object that the prepare methods fill.
     */
    private List<song> movieList = new ArrayList<>();
    private List<verse_entry> verseList = new ArrayList<>();
    private List<song> lugandaList = new ArrayList<>();
    private List<song> kishwahiliList = new ArrayList<>();
    private List<song> frenchList = new ArrayList<>();
    private List<song> spanishList = new ArrayList<>();
    private List<song> taglogList = new ArrayList<>();
    AdView mAdView;
    /**
     * Built as a field initializer with the activity instance, so it exists before onCreate runs;
     * every prepare method reads rows through it by language code.
     */
    Database db = new Database(this);

    Button bepart;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_tabs);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar comes from the toolbar set on the previous line, so it is present when up
        // navigation is enabled here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.viewpager);
        // The pager adapter must be set before setupWithViewPager below, because the tabs take
        // their labels from its getPageTitle.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // The completion callback is empty, and the ad request below is sent without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Declared final so the anonymous page listener and click listener below can capture it.
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // All six adapters are created up front and reused on every tab switch. The prepare
        // methods call notifyDataSetChanged on them, so they must exist before any prepare call,
        // including the one just below.
        mAdapter = new HomeAdapter(movieList, verseList);
        lAdapter = new LugandaAdapter(lugandaList);
        kAdapter = new KishwahiliAdapter(kishwahiliList);
        fAdapter = new FrenchAdapter(frenchList);
        sAdapter = new SpanishAdapter(spanishList);
        tAdapter = new TaglogAdapter(taglogList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Loads the English rows directly for the first page shown, since the page listener is
        // only registered further down.
        movieList.clear();
        prepareMovieData();

        bepart = findViewById(R.id.partofproject);
        bepart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SimpleTabsActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }



            // Swap the list adapter to match the selected language tab
            @Override
            public void onPageSelected(int position) {
                Log.d("jj", "onPageSelected: "+position);
                // Positions follow the order of addFragment calls in setupViewPager: 0 English, 1
                // Luganda, 2 Swahili, 3 French, 4 Spanish, 5 Cebuan. Each branch clears its list
                // before refilling because the prepare methods only append; without the clear,
                // opening the Luganda tab twice would list every song twice. Any other position
                // leaves the adapter unchanged.
                if (position == 0) {
                    recyclerView.setAdapter(mAdapter);
                    movieList.clear();
                    prepareMovieData();
                } else if (position == 1) {
                    recyclerView.setAdapter(lAdapter);
                    lugandaList.clear();
                    preparelugandaData();
                } else if (position == 2) {
                    recyclerView.setAdapter(kAdapter);
                    kishwahiliList.clear();
                    preparekishwahiliData();
                }else if (position == 3) {
                    recyclerView.setAdapter(fAdapter);
                    frenchList.clear();
                    preparefrenchData();
                }
                else if (position == 4) {
                    recyclerView.setAdapter(sAdapter);
                    spanishList.clear();
                    preparespanishData();
                }
                else if (position == 5) {
                    recyclerView.setAdapter(tAdapter);
                    taglogList.clear();
                    preparetaglogData();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        RecyclerItemClickListener.addTo(recyclerView).setOnItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Intent i = new Intent(SimpleTabsActivity.this, SongDisplay.class);
                // The current adapter tells which list the tapped position indexes into. For
                // example, on the French tab a tap at position 2 sends frenchList.get(2).getYear()
                // as "place" and "fr" as "lang". If no adapter matches, SongDisplay starts with
                // neither extra.
                if (recyclerView.getAdapter().equals(mAdapter)){

                    i.putExtra("place", movieList.get(position).getYear());
                    i.putExtra("lang", "en") ;
                }else  if (recyclerView.getAdapter().equals(lAdapter)){

                    i.putExtra("place", lugandaList.get(position).getYear());
                    i.putExtra("lang", "lu") ;

                }
                else  if (recyclerView.getAdapter().equals(kAdapter)){

                    i.putExtra("place", kishwahiliList.get(position).getYear());
                    i.putExtra("lang", "ki") ;

                }
                else  if (recyclerView.getAdapter().equals(fAdapter)){

                    i.putExtra("place", frenchList.get(position).getYear());
                    i.putExtra("lang", "fr") ;

                }
                else  if (recyclerView.getAdapter().equals(sAdapter)){

                    i.putExtra("place", spanishList.get(position).getYear());
                    i.putExtra("lang", "es") ;

                }
                else  if (recyclerView.getAdapter().equals(tAdapter)){

                    i.putExtra("place", taglogList.get(position).getYear());
                    i.putExtra("lang", "fi") ;

                }

                // The custom enter and exit animations are built only on API 16 (JELLY_BEAN) and
                // later; the same check then picks the startActivity overload that takes the
                // options Bundle, so older versions start SongDisplay without animation.
                Bundle animation = null;

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    animation = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation, R.anim.animation2).toBundle();

                }

                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        startActivity(i, animation);

                    } else {

                        startActivity(i);

                    }
            }


        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_simple_tabs, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent launchNewIntent = new Intent(SimpleTabsActivity.this, About.class);
            startActivity(launchNewIntent);
            return true;
        }
        else  if (id == R.id.feedback) {
            // Builds a mailto URI with an empty subject and body; ACTION_SENDTO with this data is
            // handled only by apps that accept mailto.
            String uriText = "mailto:" + "feedback@mail.example"
                    + "?subject=" + Uri.encode("")
                    + "&body=" + Uri.encode("") ;

            Uri uri = Uri.parse(uriText);

            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(uri);
            // If no mail app can handle the intent, the exception is swallowed and the tap has no
            // visible effect.
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException anfe) {
            }
            return true;
        }
        else  if (id == R.id.more_apps) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
            }
            return true;
        }
        else  if (id == R.id.rate) {
            String applicationPackageName = getPackageName();
            // Tries the store app through a market URI first; when no app handles it, falls back
            // to the web listing for the same package name.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + applicationPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id="
                                + applicationPackageName)));
            }
            return true;
        }
        else  if (id == R.id.share) {
            String applicationPackageName = getPackageName();
            // Shares the store link as plain text through a system chooser whose title is the
            // given string; a missing handler is ignored.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+applicationPackageName);
            try {
                startActivity(Intent.createChooser(intent, "Select an action"));
            } catch (ActivityNotFoundException anfe) {
            }
            return true;
        }
        // Items not matched above go to the superclass.
        return super.onOptionsItemSelected(item);
    }
    /**
     * The order of tabs here fixes the page positions used by onPageSelected; adding, removing or
     * reordering a tab needs the same change in that method.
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
     * Keeps fragments and their titles in two lists that addFragment keeps index-aligned, so
     * position n yields both the page and its tab label.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so the index always falls inside
            // the list.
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
     * Appends the English songs to movieList and refills verseList with the English verses, then
     * refreshes mAdapter. Callers clear movieList first. Titles are uppercased in the device's default
     * locale, so "Amazing Grace" becomes "AMAZING GRACE"; genre, year and language are copied
     * unchanged.
     */
    private void prepareMovieData() {

        List<song> contacts = db.getAllContacts("en");
        for (song cn : contacts) {
            movieList.add(new song(cn.getTitle().toUpperCase(), cn.getGenre(), cn.getYear(), cn.getLang()));
        }
        List<verse_entry> verses = db.getAllVerses("en");
        // verseList is cleared here, unlike movieList, which callers clear, so each call leaves
        // only the English verses.
        verseList.clear();
        for (verse_entry cn : verses) {

            verseList.add(new verse_entry(cn.getVid(), cn.getVerse(), cn.getVcontent(), cn.getVlang()));
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern as prepareMovieData for code "lu" without verses: appends uppercased titles to
     * lugandaList and notifies lAdapter. The caller must clear the list first, or rows repeat.
     */
    private void preparelugandaData() {

        List<song> contacts = db.getAllContacts("lu");
        for (song cn : contacts) {

            lugandaList.add(new song(cn.getTitle().toUpperCase(), cn.getGenre(), cn.getYear(), cn.getLang()));
        }

        lAdapter.notifyDataSetChanged();
    }
    /**
     * Loads rows for code "ki" into kishwahiliList, uppercasing titles, then notifies kAdapter; it
     * appends, so the caller clears first.
     */
    private void preparekishwahiliData() {

        List<song> contacts = db.getAllContacts("ki");
        for (song cn : contacts) {

            kishwahiliList.add(new song(cn.getTitle().toUpperCase(), cn.getGenre(), cn.getYear(), cn.getLang()));
        }

        kAdapter.notifyDataSetChanged();
    }
    /**
     * Loads rows for code "fr" into frenchList with uppercased titles and notifies fAdapter; the
     * caller clears the list beforehand.
     */
    private void preparefrenchData() {

        List<song> contacts = db.getAllContacts("fr");
        for (song cn : contacts) {

            frenchList.add(new song(cn.getTitle().toUpperCase(), cn.getGenre(), cn.getYear(), cn.getLang()));
        }

        fAdapter.notifyDataSetChanged();
    }
    /**
     * Loads rows for code "es" into spanishList with uppercased titles and notifies sAdapter; it
     * appends, so the caller clears first.
     */
    private void preparespanishData() {

        List<song> contacts = db.getAllContacts("es");
        for (song cn : contacts) {

            spanishList.add(new song(cn.getTitle().toUpperCase(), cn.getGenre(), cn.getYear(), cn.getLang()));
        }

        sAdapter.notifyDataSetChanged();
    }
    /**
     * Loads rows for code "fi", the rows shown under the Cebuan tab, into taglogList and notifies
     * tAdapter; the click handler sends the same "fi" code.
     */
    private void preparetaglogData() {

        List<song> contacts = db.getAllContacts("fi");
        for (song cn : contacts) {

            taglogList.add(new song(cn.getTitle().toUpperCase(), cn.getGenre(), cn.getYear(), cn.getLang()));
        }

        tAdapter.notifyDataSetChanged();
    }

}
