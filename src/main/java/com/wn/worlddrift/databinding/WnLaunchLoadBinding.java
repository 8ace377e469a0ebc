/*
 * Binds the wn_launch_load layout, giving final-field access to its background image, progress bar
 * and four status text views, plus further image, layout and plain View fields. inflate builds the
 * tree and hands the root to bind. bind looks up twelve child ids in a fixed order, stops at the
 * first absent one and throws a NullPointerException naming it. The root itself becomes the
 * private rootView and must be a ConstraintLayout.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.wn.worlddrift.R;

public final class WnLaunchLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Typed as plain View, so bind accepts any view class under this id; the same holds for view92,
   * view922 and view99.
   */
  @NonNull
  public final View view9;

  @NonNull
  public final View view92;

  @NonNull
  public final View view922;

  @NonNull
  public final View view99;

  @NonNull
  public final ImageView wnDownloadBackground;

  /**
   * A RoundCornerProgressBar from the roundcornerprogressbar library; bind only locates it and
   * sets no progress value.
   */
  @NonNull
  public final RoundCornerProgressBar wnLoadBar;

  @NonNull
  public final TextView wnLoadTextFile;

  @NonNull
  public final TextView wnLoadTextInfo;

  @NonNull
  public final TextView wnLoadTextState;

  @NonNull
  public final TextView wnLoadTextStats;

  /**
   * Only stores references; every argument was null-checked in bind before this runs.
   */
  private WnLaunchLoadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView6,
      @NonNull LinearLayout linearLayout4, @NonNull View view9, @NonNull View view92,
      @NonNull View view922, @NonNull View view99, @NonNull ImageView wnDownloadBackground,
      @NonNull RoundCornerProgressBar wnLoadBar, @NonNull TextView wnLoadTextFile,
      @NonNull TextView wnLoadTextInfo, @NonNull TextView wnLoadTextState,
      @NonNull TextView wnLoadTextStats) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.linearLayout4 = linearLayout4;
    this.view9 = view9;
    this.view92 = view92;
    this.view922 = view922;
    this.view99 = view99;
    this.wnDownloadBackground = wnDownloadBackground;
    this.wnLoadBar = wnLoadBar;
    this.wnLoadTextFile = wnLoadTextFile;
    this.wnLoadTextInfo = wnLoadTextInfo;
    this.wnLoadTextState = wnLoadTextState;
    this.wnLoadTextStats = wnLoadTextStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnLaunchLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnLaunchLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.wn_launch_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static WnLaunchLoadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named below.
    int id;
    // Lookups run in field order. Each failed one breaks out of this block, skipping the return,
    // with id left set to the missing view's id.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.view9;
      // With the target type View, this lookup cannot fail on the view's class, only on its
      // absence.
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

      id = R.id.wnDownloadBackground;
      ImageView wnDownloadBackground = ViewBindings.findChildViewById(rootView, id);
      if (wnDownloadBackground == null) {
        break missingId;
      }

      id = R.id.wnLoadBar;
      // The assignment casts to RoundCornerProgressBar, so a different view class under this id
      // throws ClassCastException instead of reaching the null check.
      RoundCornerProgressBar wnLoadBar = ViewBindings.findChildViewById(rootView, id);
      if (wnLoadBar == null) {
        break missingId;
      }

      id = R.id.wnLoadTextFile;
      TextView wnLoadTextFile = ViewBindings.findChildViewById(rootView, id);
      if (wnLoadTextFile == null) {
        break missingId;
      }

      id = R.id.wnLoadTextInfo;
      TextView wnLoadTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (wnLoadTextInfo == null) {
        break missingId;
      }

      id = R.id.wnLoadTextState;
      TextView wnLoadTextState = ViewBindings.findChildViewById(rootView, id);
      if (wnLoadTextState == null) {
        break missingId;
      }

      id = R.id.wnLoadTextStats;
      TextView wnLoadTextStats = ViewBindings.findChildViewById(rootView, id);
      if (wnLoadTextStats == null) {
        break missingId;
      }

      // The root is cast here rather than before the lookups, so a root that is not a
      // ConstraintLayout is only detected after all twelve ids were found.
      return new WnLaunchLoadBinding((ConstraintLayout) rootView, imageView6, linearLayout4, view9,
          view92, view922, view99, wnDownloadBackground, wnLoadBar, wnLoadTextFile, wnLoadTextInfo,
          wnLoadTextState, wnLoadTextStats);
    }
    // getResourceName yields the id's full resource name for the message; it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
