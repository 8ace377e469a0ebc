/*
 * Holds typed references to the views of the wn_launch_main layout that carry the IDs listed
 * below, so callers can reach the launcher screen's widgets without repeated lookups. Instances
 * come only from inflate or bind. inflate builds the view tree from the layout resource and passes
 * it to bind, which resolves each required child and hands them all to the private constructor. If
 * any one is absent, bind throws instead of returning a partial object, so every public field of a
 * returned instance is non-null. The object keeps no other state, and its fields point into the
 * same tree that getRoot returns.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and set once by the constructor.
 */
public final class WnLaunchMainBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ConstraintLayout pasxalkoOliviedes;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView811;

  @NonNull
  public final View view9;

  @NonNull
  public final View view92;

  @NonNull
  public final View view922;

  @NonNull
  public final View view99;

  @NonNull
  public final TextView wnDevStateText;

  @NonNull
  public final LinearLayout wnDonate;

  @NonNull
  public final EditText wnInputName;

  @NonNull
  public final ImageView wnLauncherBackgroundPrimary;

  @NonNull
  public final ImageView wnLauncherBackgroundSecondary;

  @NonNull
  public final RecyclerView wnListServers;

  /**
   * Same object as rootView: bind takes it by casting the root instead of searching for a child,
   * so it is the outermost ConstraintLayout of the layout.
   */
  @NonNull
  public final ConstraintLayout wnMainUI;

  @NonNull
  public final LinearLayout wnMod;

  @NonNull
  public final ImageButton wnPlay;

  @NonNull
  public final LinearLayout wnSett;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; it only stores the references.
   */
  private WnLaunchMainBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guideline7, @NonNull ImageView imageView5, @NonNull ImageView imageView7,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout9, @NonNull ConstraintLayout pasxalkoOliviedes,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView8,
      @NonNull TextView textView81, @NonNull TextView textView811, @NonNull View view9,
      @NonNull View view92, @NonNull View view922, @NonNull View view99,
      @NonNull TextView wnDevStateText, @NonNull LinearLayout wnDonate, @NonNull EditText wnInputName,
      @NonNull ImageView wnLauncherBackgroundPrimary,
      @NonNull ImageView wnLauncherBackgroundSecondary, @NonNull RecyclerView wnListServers,
      @NonNull ConstraintLayout wnMainUI, @NonNull LinearLayout wnMod, @NonNull ImageButton wnPlay,
      @NonNull LinearLayout wnSett) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout9 = linearLayout9;
    this.pasxalkoOliviedes = pasxalkoOliviedes;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView8 = textView8;
    this.textView81 = textView81;
    this.textView811 = textView811;
    this.view9 = view9;
    this.view92 = view92;
    this.view922 = view922;
    this.view99 = view99;
    this.wnDevStateText = wnDevStateText;
    this.wnDonate = wnDonate;
    this.wnInputName = wnInputName;
    this.wnLauncherBackgroundPrimary = wnLauncherBackgroundPrimary;
    this.wnLauncherBackgroundSecondary = wnLauncherBackgroundSecondary;
    this.wnListServers = wnListServers;
    this.wnMainUI = wnMainUI;
    this.wnMod = wnMod;
    this.wnPlay = wnPlay;
    this.wnSett = wnSett;
  }

  /**
   * The covariant return type narrows View to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Because there is no container, the inflater creates no LayoutParams
   * for the root, and its layout_ attributes take effect only once the caller adds it to one.
   */
  @NonNull
  public static WnLaunchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnLaunchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that fit it. Attaching is
    // forced off here and done by hand below, so root is always the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.wn_launch_main, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an ID is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree has this layout's shape, including one inflated elsewhere; the
   * root must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static WnLaunchMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a null result breaks out of this
    // block, id still names the view that was not found. Lookups follow the field order, and only
    // the first missing view is reported.
    missingId: {
      id = R.id.guideline2;
      // findChildViewById is generic and its result is cast to the declared type here, so a view
      // with this ID but another class fails with ClassCastException instead of taking the null
      // path.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.pasxalkoOliviedes;
      ConstraintLayout pasxalkoOliviedes = ViewBindings.findChildViewById(rootView, id);
      if (pasxalkoOliviedes == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView811;
      TextView textView811 = ViewBindings.findChildViewById(rootView, id);
      if (textView811 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view92;
      View view92 = ViewBindings.findChildViewById(rootView, id);
      if (view92 == null) {
        break missingId;
      }

      id = R.id.view922;
      View view922 = ViewBindings.findChildViewById(rootView, id);
      if (view922 == null) {
        break missingId;
      }

      id = R.id.view99;
      View view99 = ViewBindings.findChildViewById(rootView, id);
      if (view99 == null) {
        break missingId;
      }

      id = R.id.wnDevStateText;
      TextView wnDevStateText = ViewBindings.findChildViewById(rootView, id);
      if (wnDevStateText == null) {
        break missingId;
      }

      id = R.id.wnDonate;
      LinearLayout wnDonate = ViewBindings.findChildViewById(rootView, id);
      if (wnDonate == null) {
        break missingId;
      }

      id = R.id.wnInputName;
      EditText wnInputName = ViewBindings.findChildViewById(rootView, id);
      if (wnInputName == null) {
        break missingId;
      }

      id = R.id.wnLauncherBackgroundPrimary;
      ImageView wnLauncherBackgroundPrimary = ViewBindings.findChildViewById(rootView, id);
      if (wnLauncherBackgroundPrimary == null) {
        break missingId;
      }

      id = R.id.wnLauncherBackgroundSecondary;
      ImageView wnLauncherBackgroundSecondary = ViewBindings.findChildViewById(rootView, id);
      if (wnLauncherBackgroundSecondary == null) {
        break missingId;
      }

      id = R.id.wnListServers;
      RecyclerView wnListServers = ViewBindings.findChildViewById(rootView, id);
      if (wnListServers == null) {
        break missingId;
      }

      // The root itself fills the wnMainUI role, so it is cast rather than searched for, and no
      // null check is needed.
      ConstraintLayout wnMainUI = (ConstraintLayout) rootView;

      id = R.id.wnMod;
      LinearLayout wnMod = ViewBindings.findChildViewById(rootView, id);
      if (wnMod == null) {
        break missingId;
      }

      id = R.id.wnPlay;
      ImageButton wnPlay = ViewBindings.findChildViewById(rootView, id);
      if (wnPlay == null) {
        break missingId;
      }

      id = R.id.wnSett;
      LinearLayout wnSett = ViewBindings.findChildViewById(rootView, id);
      if (wnSett == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast a second time for
      // the rootView field, so rootView and wnMainUI end up as the same object.
      return new WnLaunchMainBinding((ConstraintLayout) rootView, guideline2, guideline3,
          guideline4, guideline5, guideline7, imageView5, imageView7, linearLayout, linearLayout2,
          linearLayout5, linearLayout6, linearLayout9, pasxalkoOliviedes, textView, textView2,
          textView8, textView81, textView811, view9, view92, view922, view99, wnDevStateText,
          wnDonate, wnInputName, wnLauncherBackgroundPrimary, wnLauncherBackgroundSecondary,
          wnListServers, wnMainUI, wnMod, wnPlay, wnSett);
    }
    // Turns the last assigned ID into its full resource name. For example, if wnDonate were
    // absent, id holds R.id.wnDonate and the message ends in a name of the form
    // package:id/wnDonate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result, so a layout mismatch shows
    // up at bind time and not at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
