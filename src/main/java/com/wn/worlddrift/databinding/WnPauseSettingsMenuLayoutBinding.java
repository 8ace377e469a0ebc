/*
 * Holds typed references to the views of the wn_pause_settings_menu_layout layout: two
 * RecyclerViews, several ConstraintLayout containers and the Guidelines they are placed against.
 * The inflate overloads build the tree and pass it to bind, and bind can also be given a tree
 * inflated elsewhere. bind finds each required child by ID in a fixed order and builds the holder
 * only when all ten are present. Otherwise it throws a NullPointerException naming the first ID
 * not found. The root must be a ConstraintLayout and is stored both as the private root and as
 * settingsMenuLayout.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

/**
 * The constructor is private, so each holder comes from bind with all its public fields set to
 * views that were found.
 */
public final class WnPauseSettingsMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backBtn;

  @NonNull
  public final RecyclerView categoryRc;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout defaultBtn;

  @NonNull
  public final Guideline endVLine;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * The root itself, not a child; bind assigns the same object here and to rootView.
   */
  @NonNull
  public final ConstraintLayout settingsMenuLayout;

  @NonNull
  public final RecyclerView settingsRc;

  @NonNull
  public final Guideline startHLine;

  @NonNull
  public final Guideline startVLine;

  @NonNull
  public final Guideline topGl;

  private WnPauseSettingsMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backBtn, @NonNull RecyclerView categoryRc,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout defaultBtn,
      @NonNull Guideline endVLine, @NonNull LinearLayout linearLayout7,
      @NonNull ConstraintLayout settingsMenuLayout, @NonNull RecyclerView settingsRc,
      @NonNull Guideline startHLine, @NonNull Guideline startVLine, @NonNull Guideline topGl) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.categoryRc = categoryRc;
    this.content = content;
    this.defaultBtn = defaultBtn;
    this.endVLine = endVLine;
    this.linearLayout7 = linearLayout7;
    this.settingsMenuLayout = settingsMenuLayout;
    this.settingsRc = settingsRc;
    this.startHLine = startHLine;
    this.startVLine = startVLine;
    this.topGl = topGl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnPauseSettingsMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnPauseSettingsMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root for bind; a given parent only
    // shapes the root's layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.wn_pause_settings_menu_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnPauseSettingsMenuLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    // Each break leaves id at the ID just tried, e.g. a missing settings_rc exits with id equal to
    // R.id.settings_rc.
    missingId: {
      id = R.id.back_btn;
      ConstraintLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.category_rc;
      RecyclerView categoryRc = ViewBindings.findChildViewById(rootView, id);
      if (categoryRc == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.default_btn;
      ConstraintLayout defaultBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultBtn == null) {
        break missingId;
      }

      id = R.id.end_v_line;
      Guideline endVLine = ViewBindings.findChildViewById(rootView, id);
      if (endVLine == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first six
      // lookups have already run.
      ConstraintLayout settingsMenuLayout = (ConstraintLayout) rootView;

      id = R.id.settings_rc;
      RecyclerView settingsRc = ViewBindings.findChildViewById(rootView, id);
      if (settingsRc == null) {
        break missingId;
      }

      id = R.id.start_h_line;
      Guideline startHLine = ViewBindings.findChildViewById(rootView, id);
      if (startHLine == null) {
        break missingId;
      }

      id = R.id.start_v_line;
      Guideline startVLine = ViewBindings.findChildViewById(rootView, id);
      if (startVLine == null) {
        break missingId;
      }

      id = R.id.topGl;
      Guideline topGl = ViewBindings.findChildViewById(rootView, id);
      if (topGl == null) {
        break missingId;
      }

      return new WnPauseSettingsMenuLayoutBinding((ConstraintLayout) rootView, backBtn, categoryRc,
          content, defaultBtn, endVLine, linearLayout7, settingsMenuLayout, settingsRc, startHLine,
          startVLine, topGl);
    }
    // Converts the failing ID to its resource name for the message; no holder is built when any
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
