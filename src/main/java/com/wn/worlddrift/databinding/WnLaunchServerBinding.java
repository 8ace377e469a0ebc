/*
 * Gives typed access to the views of the wn_launch_server layout. inflate creates the tree and
 * calls bind. bind looks up seven children by ID in field order, reuses the root itself as wnSrv,
 * and builds the instance only when all seven are found; otherwise it throws a
 * NullPointerException with the resource name of the first missing ID. The instance holds only
 * final references into that one tree.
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

import com.wn.worlddrift.R;

public final class WnLaunchServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * The root ConstraintLayout itself, not a child; it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout wnSrv;

  @NonNull
  public final TextView wnSrvName;

  @NonNull
  public final ImageView wnSrvSelectIcon;

  @NonNull
  public final TextView wnSrvSubIcon0;

  @NonNull
  public final TextView wnSrvSubIcon1;

  @NonNull
  public final TextView wnSrvSubIcon2;

  @NonNull
  public final TextView wnSrvSubName;

  private WnLaunchServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout wnSrv,
      @NonNull TextView wnSrvName, @NonNull ImageView wnSrvSelectIcon,
      @NonNull TextView wnSrvSubIcon0, @NonNull TextView wnSrvSubIcon1,
      @NonNull TextView wnSrvSubIcon2, @NonNull TextView wnSrvSubName) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.wnSrv = wnSrv;
    this.wnSrvName = wnSrvName;
    this.wnSrvSelectIcon = wnSrvSelectIcon;
    this.wnSrvSubIcon0 = wnSrvSubIcon0;
    this.wnSrvSubIcon1 = wnSrvSubIcon1;
    this.wnSrvSubIcon2 = wnSrvSubIcon2;
    this.wnSrvSubName = wnSrvSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnLaunchServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnLaunchServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that fit it, while
    // attaching stays manual, so root is always this layout's root. attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wn_launch_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnLaunchServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so a break leaves it on the failed lookup. For
    // example, if linearLayout3, wnSrvName, wnSrvSelectIcon and wnSrvSubIcon0 are found but
    // wnSrvSubIcon1 is not, the message names id/wnSrvSubIcon1 and wnSrvSubName is never searched.
    missingId: {
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The cast happens after the linearLayout3 lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here once that first child exists, before the remaining lookups
      // run.
      ConstraintLayout wnSrv = (ConstraintLayout) rootView;

      id = R.id.wnSrvName;
      TextView wnSrvName = ViewBindings.findChildViewById(rootView, id);
      if (wnSrvName == null) {
        break missingId;
      }

      id = R.id.wnSrvSelectIcon;
      ImageView wnSrvSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (wnSrvSelectIcon == null) {
        break missingId;
      }

      id = R.id.wnSrvSubIcon0;
      TextView wnSrvSubIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (wnSrvSubIcon0 == null) {
        break missingId;
      }

      id = R.id.wnSrvSubIcon1;
      TextView wnSrvSubIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (wnSrvSubIcon1 == null) {
        break missingId;
      }

      id = R.id.wnSrvSubIcon2;
      TextView wnSrvSubIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (wnSrvSubIcon2 == null) {
        break missingId;
      }

      id = R.id.wnSrvSubName;
      TextView wnSrvSubName = ViewBindings.findChildViewById(rootView, id);
      if (wnSrvSubName == null) {
        break missingId;
      }

      // wnSrv and the first argument are the same root object, cast twice.
      return new WnLaunchServerBinding((ConstraintLayout) rootView, linearLayout3, wnSrv, wnSrvName,
          wnSrvSelectIcon, wnSrvSubIcon0, wnSrvSubIcon1, wnSrvSubIcon2, wnSrvSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
