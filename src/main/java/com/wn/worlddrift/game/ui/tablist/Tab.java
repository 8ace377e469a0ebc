/*
 * Keeps the full player list as the engine reports it, plus a filtered copy that the RecyclerView
 * shows. clearStat and setStat change the full list. They, and each change of the search text,
 * call filter, which rebuilds the shown list from the current query and refreshes the adapter. The
 * close button hides the overlay before calling onTabClose.
 */
package com.wn.worlddrift.game.ui.tablist;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wn.worlddrift.databinding.WnTablistBinding;
import com.wn.worlddrift.databinding.WnTablistItemBinding;
import com.wn.worlddrift.game.Multiplayer;
import com.wn.worlddrift.game.ui.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The player list: the engine clears it and adds each player; the search keeps the players whose
 * nickname contains the text or whose id is the text. Closing it tells the engine.
 */
public class Tab {
    private final WnTablistBinding binding;
    private final List<Player> players = new ArrayList<>();
    /**
     * Holds the players the search lets through, in the order they were added; the adapter reads
     * only this list.
     */
    private final List<Player> shown = new ArrayList<>();
    private final PlayersAdapter adapter = new PlayersAdapter();

    public Tab(Activity activity) {
        binding = WnTablistBinding.inflate(activity.getLayoutInflater());
        activity.addContentView(binding.getRoot(), new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        binding.playersList.setLayoutManager(new LinearLayoutManager(activity));
        binding.playersList.setAdapter(adapter);
        binding.playersListClose.setOnClickListener(v -> {
            show(false);
            Multiplayer.getInstance().onTabClose();
        });
        // Clearing the text fires afterTextChanged, which filters again, so the full list comes
        // back without a separate call.
        binding.iconClearSearchText.setOnClickListener(v -> binding.searchView.setText(""));
        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
    }

    public void show(boolean visible) {
        if (visible) {
            Utils.ShowLayout(binding.getRoot(), true);
        } else {
            Utils.HideLayout(binding.getRoot(), true);
        }
    }

    public void clearStat() {
        players.clear();
        filter();
    }

    /** colour is the player's RGBA colour, as the game keeps it; the nickname is drawn in it. */
    public void setStat(int id, String nick, int score, int colour) {
        // colour >>> 8 drops the low alpha byte and shifts the RGB bytes into place, and the OR
        // makes the colour fully opaque. For example, 0xFF0000FF becomes 0x00FF0000 and then
        // 0xFFFF0000, opaque red, so the game's alpha is ignored. Each call adds a row, with no
        // check for an id that is already listed.
        players.add(new Player(id, nick, score, 0xFF000000 | (colour >>> 8)));
        filter();
    }

    private void filter() {
        // Matching ignores case and surrounding spaces. For example, the query 12 keeps player 12
        // and any nickname containing 12, but not player 112 unless its nickname matches.
        String query = binding.searchView.getText().toString().trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (Player player : players) {
            if (query.isEmpty() || player.nick.toLowerCase(Locale.ROOT).contains(query)
                    || String.valueOf(player.id).equals(query)) {
                shown.add(player);
            }
        }
        // The counter shows every player, not just those the search keeps.
        binding.playersListValuePlayers.setText(String.valueOf(players.size()));
        adapter.notifyDataSetChanged();
    }

    private static final class Player {
        final int id;
        final String nick;
        final int score;
        final int colour;

        Player(int id, String nick, int score, int colour) {
            this.id = id;
            this.nick = nick;
            this.score = score;
            this.colour = colour;
        }
    }

    private static final class PlayerHolder extends RecyclerView.ViewHolder {
        final WnTablistItemBinding item;

        PlayerHolder(WnTablistItemBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

    private final class PlayersAdapter extends RecyclerView.Adapter<PlayerHolder> {
        @NonNull
        @Override
        public PlayerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PlayerHolder(WnTablistItemBinding.inflate(
                    android.view.LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlayerHolder holder, int position) {
            // Positions index the filtered list, since getItemCount returns its size.
            Player player = shown.get(position);
            holder.item.playerId.setText(String.valueOf(player.id));
            holder.item.playerName.setText(player.nick);
            // colour is already opaque ARGB from setStat, so it works directly as a text colour.
            holder.item.playerName.setTextColor(player.colour);
            holder.item.playerLevel.setText(String.valueOf(player.score));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
