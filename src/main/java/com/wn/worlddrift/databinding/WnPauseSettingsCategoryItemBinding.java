/*
 * Turns one wn_pause_settings_category_item layout into an object that holds its ConstraintLayout
 * root, which is also exposed as settingsCategoryItem, and the single category text view. inflate
 * builds the view tree and bind then looks up the one child, throwing a NullPointerException with
 * its resource name if it is absent.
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

import com.wn.worlddrift.R;

public final class WnPauseSettingsCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout settingsCategoryItem;

  @NonNull
  public final TextView settingsCategoryText;

  private WnPauseSettingsCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingsCategoryItem, @NonNull TextView settingsCategoryText) {
    this.rootView = rootView;
    this.settingsCategoryItem = settingsCategoryItem;
    this.settingsCategoryText = settingsCategoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnPauseSettingsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnPauseSettingsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the item's own root is what reaches bind.
    View root = inflater.inflate(R.layout.wn_pause_settings_category_item, parent, false);
    // Requires a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnPauseSettingsCategoryItemBinding bind(@NonNull View rootView) {
    // Written before the only lookup, so if the search fails it names settings_category_text for
    // the message below.
    int id;
    missingId: {
      // findChildViewById never matches the root itself, so the root's alias comes from a cast,
      // which fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout settingsCategoryItem = (ConstraintLayout) rootView;

      id = R.id.settings_category_text;
      TextView settingsCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (settingsCategoryText == null) {
        break missingId;
      }

      return new WnPauseSettingsCategoryItemBinding((ConstraintLayout) rootView,
          settingsCategoryItem, settingsCategoryText);
    }
    // Reached only when the text view is missing, so the message always names
    // settings_category_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
