/*
 * Holds typed references to the views of the wn_tablist layout: a RecyclerView, a Button, an
 * EditText with two ImageViews beside it, and the rows and text around them. inflate builds the
 * tree and hands it to bind, which can also take a tree inflated elsewhere. bind first casts the
 * root to ConstraintLayout, then finds each of nine children by ID. It builds the holder only when
 * all are present and otherwise throws a NullPointerException naming the first ID not found.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

/**
 * Created only through bind; the private constructor stores views that bind has already found, so
 * none of the fields is null.
 */
public final class WnTablistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout hassleTabMain;

  @NonNull
  public final ImageView iconClearSearchText;

  @NonNull
  public final ImageView iconSearchView;

  @NonNull
  public final LinearLayout menuListCmd1;

  @NonNull
  public final RecyclerView playersList;

  @NonNull
  public final Button playersListClose;

  @NonNull
  public final LinearLayout playersListNameColumn;

  @NonNull
  public final TextView playersListValuePlayers;

  @NonNull
  public final EditText searchView;

  /**
   * Typed as plain View, so bind accepts whatever widget carries this ID, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View view;

  private WnTablistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hassleTabMain, @NonNull ImageView iconClearSearchText,
      @NonNull ImageView iconSearchView, @NonNull LinearLayout menuListCmd1,
      @NonNull RecyclerView playersList, @NonNull Button playersListClose,
      @NonNull LinearLayout playersListNameColumn, @NonNull TextView playersListValuePlayers,
      @NonNull EditText searchView, @NonNull View view) {
    this.rootView = rootView;
    this.hassleTabMain = hassleTabMain;
    this.iconClearSearchText = iconClearSearchText;
    this.iconSearchView = iconSearchView;
    this.menuListCmd1 = menuListCmd1;
    this.playersList = playersList;
    this.playersListClose = playersListClose;
    this.playersListNameColumn = playersListNameColumn;
    this.playersListValuePlayers = playersListValuePlayers;
    this.searchView = searchView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnTablistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnTablistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so inflate returns the new root that bind needs; a
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.wn_tablist, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnTablistBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-view error can arise; no break precedes the first assignment to id, so
      // id is always set when the error path reads it.
      ConstraintLayout hassleTabMain = (ConstraintLayout) rootView;

      id = R.id.icon_clear_search_text;
      ImageView iconClearSearchText = ViewBindings.findChildViewById(rootView, id);
      if (iconClearSearchText == null) {
        break missingId;
      }

      id = R.id.icon_search_view;
      ImageView iconSearchView = ViewBindings.findChildViewById(rootView, id);
      if (iconSearchView == null) {
        break missingId;
      }

      id = R.id.menu_list_cmd1;
      LinearLayout menuListCmd1 = ViewBindings.findChildViewById(rootView, id);
      if (menuListCmd1 == null) {
        break missingId;
      }

      id = R.id.players_list;
      RecyclerView playersList = ViewBindings.findChildViewById(rootView, id);
      if (playersList == null) {
        break missingId;
      }

      id = R.id.players_list_close;
      Button playersListClose = ViewBindings.findChildViewById(rootView, id);
      if (playersListClose == null) {
        break missingId;
      }

      id = R.id.players_list_name_column;
      LinearLayout playersListNameColumn = ViewBindings.findChildViewById(rootView, id);
      if (playersListNameColumn == null) {
        break missingId;
      }

      id = R.id.players_list_value_players;
      TextView playersListValuePlayers = ViewBindings.findChildViewById(rootView, id);
      if (playersListValuePlayers == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The lookup type is View, so this check only tests that the ID is present, not what widget
      // it is.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All nine lookups found a view; the root fills both rootView and hassleTabMain.
      return new WnTablistBinding((ConstraintLayout) rootView, hassleTabMain, iconClearSearchText,
          iconSearchView, menuListCmd1, playersList, playersListClose, playersListNameColumn,
          playersListValuePlayers, searchView, view);
    }
    // id still holds the ID whose lookup returned null, e.g. R.id.search_view when that EditText
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
