/*
 * Binds the wn_launch_settings layout: a ConstraintLayout root with fourteen required children,
 * among them text views, plain buttons, image buttons and a BlurView from the blurview library.
 * inflate creates the tree and hands it to bind. bind resolves each ID in field order and either
 * builds a binding whose fields are final or throws a NullPointerException naming the first ID it
 * could not find. The root has no public field of its own and is reachable only through getRoot.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

import eightbitlab.com.blurview.BlurView;

public final class WnLaunchSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fps120;

  @NonNull
  public final TextView fps60;

  @NonNull
  public final TextView fps90;

  @NonNull
  public final TextView fpsInfo;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Button wnSettingsAdm;

  /**
   * Typed as the library BlurView, so the view with this ID in the layout must be a BlurView or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final BlurView wnSettingsBlur;

  /**
   * An ImageView rather than a button, so its type gives no button behavior.
   */
  @NonNull
  public final ImageView wnSettingsClose;

  @NonNull
  public final Button wnSettingsDown;

  @NonNull
  public final ImageButton wnSettingsDs;

  @NonNull
  public final ImageButton wnSettingsTg;

  @NonNull
  public final ImageButton wnSettingsVk;

  @NonNull
  public final ImageButton wnSettingsYt;

  private WnLaunchSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fps120,
      @NonNull TextView fps60, @NonNull TextView fps90, @NonNull TextView fpsInfo,
      @NonNull TextView textView5, @NonNull TextView textView7, @NonNull Button wnSettingsAdm,
      @NonNull BlurView wnSettingsBlur, @NonNull ImageView wnSettingsClose,
      @NonNull Button wnSettingsDown, @NonNull ImageButton wnSettingsDs,
      @NonNull ImageButton wnSettingsTg, @NonNull ImageButton wnSettingsVk,
      @NonNull ImageButton wnSettingsYt) {
    this.rootView = rootView;
    this.fps120 = fps120;
    this.fps60 = fps60;
    this.fps90 = fps90;
    this.fpsInfo = fpsInfo;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.wnSettingsAdm = wnSettingsAdm;
    this.wnSettingsBlur = wnSettingsBlur;
    this.wnSettingsClose = wnSettingsClose;
    this.wnSettingsDown = wnSettingsDown;
    this.wnSettingsDs = wnSettingsDs;
    this.wnSettingsTg = wnSettingsTg;
    this.wnSettingsVk = wnSettingsVk;
    this.wnSettingsYt = wnSettingsYt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnLaunchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the inflater creates no LayoutParams for the root until
    // a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnLaunchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that root is always the layout root, not the parent; when
    // attachToParent is true, the non-null parent receives it by hand below.
    View root = inflater.inflate(R.layout.wn_launch_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnLaunchSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before searching, so on a break id names the failing view. For
    // example, if fps120 and fps60 are found but fps90 is missing, id is R.id.fps90, and fpsInfo
    // and every later view are never searched.
    missingId: {
      id = R.id.fps120;
      TextView fps120 = ViewBindings.findChildViewById(rootView, id);
      if (fps120 == null) {
        break missingId;
      }

      id = R.id.fps60;
      TextView fps60 = ViewBindings.findChildViewById(rootView, id);
      if (fps60 == null) {
        break missingId;
      }

      id = R.id.fps90;
      TextView fps90 = ViewBindings.findChildViewById(rootView, id);
      if (fps90 == null) {
        break missingId;
      }

      id = R.id.fpsInfo;
      TextView fpsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fpsInfo == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.wnSettingsAdm;
      Button wnSettingsAdm = ViewBindings.findChildViewById(rootView, id);
      if (wnSettingsAdm == null) {
        break missingId;
      }

      id = R.id.wnSettingsBlur;
      // Resolved like every other child; a view with this ID of a different class fails at this
      // assignment with ClassCastException.
      BlurView wnSettingsBlur = ViewBindings.findChildViewById(rootView, id);
      if (wnSettingsBlur == null) {
        break missingId;
      }

      id = R.id.wnSettingsClose;
      ImageView wnSettingsClose = ViewBindings.findChildViewById(rootView, id);
      if (wnSettingsClose == null) {
        break missingId;
      }

      id = R.id.wnSettingsDown;
      Button wnSettingsDown = ViewBindings.findChildViewById(rootView, id);
      if (wnSettingsDown == null) {
        break missingId;
      }

      id = R.id.wnSettingsDs;
      ImageButton wnSettingsDs = ViewBindings.findChildViewById(rootView, id);
      if (wnSettingsDs == null) {
        break missingId;
      }

      id = R.id.wnSettingsTg;
      ImageButton wnSettingsTg = ViewBindings.findChildViewById(rootView, id);
      if (wnSettingsTg == null) {
        break missingId;
      }

      id = R.id.wnSettingsVk;
      ImageButton wnSettingsVk = ViewBindings.findChildViewById(rootView, id);
      if (wnSettingsVk == null) {
        break missingId;
      }

      id = R.id.wnSettingsYt;
      ImageButton wnSettingsYt = ViewBindings.findChildViewById(rootView, id);
      if (wnSettingsYt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all fourteen lookups succeed, so a
      // root of another type throws ClassCastException only when every child was found.
      return new WnLaunchSettingsBinding((ConstraintLayout) rootView, fps120, fps60, fps90, fpsInfo,
          textView5, textView7, wnSettingsAdm, wnSettingsBlur, wnSettingsClose, wnSettingsDown,
          wnSettingsDs, wnSettingsTg, wnSettingsVk, wnSettingsYt);
    }
    // Converts the failing ID to its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, which keeps its @NonNull
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
