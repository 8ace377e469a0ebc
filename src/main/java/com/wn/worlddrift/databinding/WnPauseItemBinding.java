/*
 * Turns one wn_pause_item layout into an object that holds its root plus a background container,
 * an image and a title text. Because the binding keeps direct references to its views, each
 * inflated row can be handled through its own binding. bind looks for the three children in a
 * fixed order and also exposes the root as mainMenuItem.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

public final class WnPauseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView mainMenuBtn;

  /**
   * Holds the root itself, so it is never null and never causes a missing-id failure.
   */
  @NonNull
  public final ConstraintLayout mainMenuItem;

  @NonNull
  public final TextView menuItemTitle;

  private WnPauseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView mainMenuBtn,
      @NonNull ConstraintLayout mainMenuItem, @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.background = background;
    this.mainMenuBtn = mainMenuBtn;
    this.mainMenuItem = mainMenuItem;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnPauseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnPauseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, and attaching is
    // deferred so bind receives the item's own root.
    View root = inflater.inflate(R.layout.wn_pause_item, parent, false);
    // Only a true flag uses parent, and then it must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnPauseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If background and main_menu_btn are found but menu_item_title is not, the break leaves id at
    // menu_item_title and the exception names it.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.main_menu_btn;
      ImageView mainMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuBtn == null) {
        break missingId;
      }

      // Taken by cast rather than search, because findChildViewById looks only below rootView.
      // Sitting between two lookups does not change id.
      ConstraintLayout mainMenuItem = (ConstraintLayout) rootView;

      id = R.id.menu_item_title;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      return new WnPauseItemBinding((ConstraintLayout) rootView, background, mainMenuBtn,
          mainMenuItem, menuItemTitle);
    }
    // id holds the last lookup that came back null, and this line turns it into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
