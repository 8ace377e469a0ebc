/*
 * Binds the wn_client_settings layout: a ConstraintLayout root, a text view called closeMenuClient
 * and two FlexibleSwitch widgets. Callers either inflate the layout with one of the inflate
 * methods or pass an existing tree to bind. Both paths end in bind, which resolves the three
 * children by id and returns a binding only when all are found; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codersroute.flexiblewidgets.FlexibleSwitch;
import com.wn.worlddrift.R;

public final class WnClientSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeMenuClient;

  @NonNull
  public final FlexibleSwitch switcher1;

  @NonNull
  public final FlexibleSwitch switcher2;

  private WnClientSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeMenuClient, @NonNull FlexibleSwitch switcher1,
      @NonNull FlexibleSwitch switcher2) {
    this.rootView = rootView;
    this.closeMenuClient = closeMenuClient;
    this.switcher1 = switcher1;
    this.switcher2 = switcher2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnClientSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnClientSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params. When attachToParent is true, parent
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.wn_client_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnClientSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeMenuClient;
      TextView closeMenuClient = ViewBindings.findChildViewById(rootView, id);
      if (closeMenuClient == null) {
        break missingId;
      }

      // switcher1 is checked before switcher2, so when both are absent the error names switcher1.
      id = R.id.switcher1;
      FlexibleSwitch switcher1 = ViewBindings.findChildViewById(rootView, id);
      if (switcher1 == null) {
        break missingId;
      }

      id = R.id.switcher2;
      FlexibleSwitch switcher2 = ViewBindings.findChildViewById(rootView, id);
      if (switcher2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other root type passes the child checks and then
      // throws ClassCastException here.
      return new WnClientSettingsBinding((ConstraintLayout) rootView, closeMenuClient, switcher1,
          switcher2);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
