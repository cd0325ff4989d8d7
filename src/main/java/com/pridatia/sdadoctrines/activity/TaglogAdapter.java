/*
 * Binds a list of song records to rows built from the taglog layout, three text views per row. It
 * keeps the caller's list reference without copying it, so the row count and bound values follow
 * that list each time the RecyclerView asks.
 */
package com.pridatia.sdadoctrines.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.sdadoctrines.R;

import java.util.List;

public class TaglogAdapter extends RecyclerView.Adapter<TaglogAdapter.MyViewHolder> {

    private List<song> moviesList;

    /**
     * Caches the row's three views so that binding a recycled row does not search the layout
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, genre, year;


        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.main_name);
            genre = view.findViewById(R.id.alt_nme);
            year = view.findViewById(R.id.friend_online_imageview);
        }
    }


    public TaglogAdapter(List<song> moviesList) {
        this.moviesList = moviesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.taglog, parent, false);




        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        song movie = moviesList.get(position);
        // The year value serves as the row number: year "7" with title "Hope" shows "7. Hope", and
        // the third view repeats "7".
        holder.title.setText(movie.getYear()+". "+movie.getTitle());
        holder.genre.setText(movie.getGenre());
        holder.year.setText(movie.getYear());


    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}
