/*
 * Turns the wn_pause_map layout into an object that holds its root, a back button and a shadow
 * image. bind finds the two children by id and reuses the root as menuMapLayout, then builds the
 * binding. If either child is absent it throws a NullPointerException with that child's resource
 * name.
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

public final class WnPauseMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtnFRST;

  @NonNull
  public final ImageView bottomShadow;

  /**
   * Assigned from the same cast of the root as rootView, so the two always match.
   */
  @NonNull
  public final ConstraintLayout menuMapLayout;

  private WnPauseMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button backBtnFRST,
      @NonNull ImageView bottomShadow, @NonNull ConstraintLayout menuMapLayout) {
    this.rootView = rootView;
    this.backBtnFRST = backBtnFRST;
    this.bottomShadow = bottomShadow;
    this.menuMapLayout = menuMapLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnPauseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnPauseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attaching is left to the following step.
    View root = inflater.inflate(R.layout.wn_pause_map, parent, false);
    // The caller must pass a non-null parent whenever it asks to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnPauseMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // back_btn_fRST is looked up first. If it is missing, the error names it even when
    // bottom_shadow is also absent.
    missingId: {
      id = R.id.back_btn_fRST;
      Button backBtnFRST = ViewBindings.findChildViewById(rootView, id);
      if (backBtnFRST == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      ImageView bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById only looks beneath
      // rootView. This cast is not checked and throws ClassCastException for a
      // non-ConstraintLayout root.
      ConstraintLayout menuMapLayout = (ConstraintLayout) rootView;

      return new WnPauseMapBinding((ConstraintLayout) rootView, backBtnFRST, bottomShadow,
          menuMapLayout);
    }
    // Resolves the failed id to its name for a readable exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
