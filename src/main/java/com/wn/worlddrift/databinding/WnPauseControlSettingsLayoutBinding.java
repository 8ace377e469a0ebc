/*
 * Turns the wn_pause_control_settings_layout layout into an object that holds its root plus two
 * buttons and three images as final fields. The root also appears as controlSettingsLayout,
 * because it carries its own id in the layout. inflate builds the tree and bind then finds each
 * child in a fixed order, failing with the name of the first missing id.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

public final class WnPauseControlSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout controlSettingsLayout;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final ImageView shadowBg;

  private WnPauseControlSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controlSettingsLayout, @NonNull Button exitBtn,
      @NonNull Button saveBtn, @NonNull ImageView saveIcon, @NonNull ImageView shadow,
      @NonNull ImageView shadowBg) {
    this.rootView = rootView;
    this.controlSettingsLayout = controlSettingsLayout;
    this.exitBtn = exitBtn;
    this.saveBtn = saveBtn;
    this.saveIcon = saveIcon;
    this.shadow = shadow;
    this.shadowBg = shadowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnPauseControlSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnPauseControlSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind needs in order to
    // search beneath it.
    View root = inflater.inflate(R.layout.wn_pause_control_settings_layout, parent, false);
    // parent cannot be null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnPauseControlSettingsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. id always holds
    // the id of the view being searched when the jump happens.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is searched. The root is not looked up by id because
      // findChildViewById searches only below it.
      ConstraintLayout controlSettingsLayout = (ConstraintLayout) rootView;

      // From here each id is written before its search. If exit_btn and save_btn are present but
      // save_icon is missing, the error names save_icon and shadow is never searched.
      id = R.id.exit_btn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_icon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.shadow_bg;
      ImageView shadowBg = ViewBindings.findChildViewById(rootView, id);
      if (shadowBg == null) {
        break missingId;
      }

      // Receives the root twice, once for rootView and once as controlSettingsLayout.
      return new WnPauseControlSettingsLayoutBinding((ConstraintLayout) rootView,
          controlSettingsLayout, exitBtn, saveBtn, saveIcon, shadow, shadowBg);
    }
    // Maps the missing numeric id to a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
