/*
 * Binds the wn_hud layout, giving typed fields for its btn views, the hudAmmo, hudAmmoIn, hudMoney
 * and hudFist views, two RoundCornerProgressBar widgets, six star images, three LinearLayouts and
 * a guideline. inflate creates the view tree and calls bind. bind checks twenty-four child ids in
 * a fixed order and only builds the binding when all are present; otherwise it throws with the
 * resource name of the first one missing. The root ConstraintLayout is reachable both through
 * getRoot and through the wnHudmain field, which hold the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

import moe.dormetro.roundcornerprogressbar.RoundCornerProgressBar;

public final class WnHudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAlt, btnN, btnSl, btnTab and btnY are typed as plain View, so only View methods such as
   * setting click listeners work without a cast.
   */
  @NonNull
  public final View btnAlt;

  /**
   * btnG and btnGameChangecamera are ImageView, unlike the other btn fields, so image methods can
   * be called on them directly.
   */
  @NonNull
  public final ImageView btnG;

  @NonNull
  public final ImageView btnGameChangecamera;

  @NonNull
  public final View btnN;

  @NonNull
  public final View btnSl;

  @NonNull
  public final View btnTab;

  @NonNull
  public final View btnY;

  @NonNull
  public final LinearLayout buttonPanelLayout;

  /**
   * A Guideline is a ConstraintLayout positioning helper. It is still a view in the tree and is
   * required like every other child.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView hudAmmo;

  @NonNull
  public final LinearLayout hudAmmoD;

  @NonNull
  public final TextView hudAmmoIn;

  /**
   * hudArmour and hudHp come from the imported RoundCornerProgressBar class, not from the platform
   * ProgressBar, so their API is that library's.
   */
  @NonNull
  public final RoundCornerProgressBar hudArmour;

  @NonNull
  public final ImageView hudFist;

  @NonNull
  public final RoundCornerProgressBar hudHp;

  @NonNull
  public final TextView hudMoney;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * The stars are six separate fields, starHud0 to starHud5, with no array, so code that walks
   * them must name each one.
   */
  @NonNull
  public final ImageView starHud0;

  @NonNull
  public final ImageView starHud1;

  @NonNull
  public final ImageView starHud2;

  @NonNull
  public final ImageView starHud3;

  @NonNull
  public final ImageView starHud4;

  @NonNull
  public final ImageView starHud5;

  /**
   * Same object as rootView. bind fills it by casting the root, so it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout wnHudmain;

  /**
   * Parameter order must match the argument order in bind exactly. Many parameters share a type,
   * so a swap would still compile but bind the wrong view.
   */
  private WnHudBinding(@NonNull ConstraintLayout rootView, @NonNull View btnAlt,
      @NonNull ImageView btnG, @NonNull ImageView btnGameChangecamera, @NonNull View btnN,
      @NonNull View btnSl, @NonNull View btnTab, @NonNull View btnY,
      @NonNull LinearLayout buttonPanelLayout, @NonNull Guideline guideline3,
      @NonNull TextView hudAmmo, @NonNull LinearLayout hudAmmoD, @NonNull TextView hudAmmoIn,
      @NonNull RoundCornerProgressBar hudArmour, @NonNull ImageView hudFist,
      @NonNull RoundCornerProgressBar hudHp, @NonNull TextView hudMoney,
      @NonNull ImageView imageView8, @NonNull LinearLayout linearLayout7,
      @NonNull ImageView starHud0, @NonNull ImageView starHud1, @NonNull ImageView starHud2,
      @NonNull ImageView starHud3, @NonNull ImageView starHud4, @NonNull ImageView starHud5,
      @NonNull ConstraintLayout wnHudmain) {
    this.rootView = rootView;
    this.btnAlt = btnAlt;
    this.btnG = btnG;
    this.btnGameChangecamera = btnGameChangecamera;
    this.btnN = btnN;
    this.btnSl = btnSl;
    this.btnTab = btnTab;
    this.btnY = btnY;
    this.buttonPanelLayout = buttonPanelLayout;
    this.guideline3 = guideline3;
    this.hudAmmo = hudAmmo;
    this.hudAmmoD = hudAmmoD;
    this.hudAmmoIn = hudAmmoIn;
    this.hudArmour = hudArmour;
    this.hudFist = hudFist;
    this.hudHp = hudHp;
    this.hudMoney = hudMoney;
    this.imageView8 = imageView8;
    this.linearLayout7 = linearLayout7;
    this.starHud0 = starHud0;
    this.starHud1 = starHud1;
    this.starHud2 = starHud2;
    this.starHud3 = starHud3;
    this.starHud4 = starHud4;
    this.starHud5 = starHud5;
    this.wnHudmain = wnHudmain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnHudBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnHudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for the root's layout params. addView below has no null check, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.wn_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnHudBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run top to bottom. With btn_alt present but btn_g and hudHp both missing, the block
      // exits at btn_g and the message names btn_g.
      id = R.id.btn_alt;
      View btnAlt = ViewBindings.findChildViewById(rootView, id);
      if (btnAlt == null) {
        break missingId;
      }

      id = R.id.btn_g;
      ImageView btnG = ViewBindings.findChildViewById(rootView, id);
      if (btnG == null) {
        break missingId;
      }

      id = R.id.btn_game_changecamera;
      ImageView btnGameChangecamera = ViewBindings.findChildViewById(rootView, id);
      if (btnGameChangecamera == null) {
        break missingId;
      }

      id = R.id.btn_n;
      View btnN = ViewBindings.findChildViewById(rootView, id);
      if (btnN == null) {
        break missingId;
      }

      id = R.id.btn_sl;
      View btnSl = ViewBindings.findChildViewById(rootView, id);
      if (btnSl == null) {
        break missingId;
      }

      id = R.id.btn_tab;
      View btnTab = ViewBindings.findChildViewById(rootView, id);
      if (btnTab == null) {
        break missingId;
      }

      id = R.id.btn_y;
      View btnY = ViewBindings.findChildViewById(rootView, id);
      if (btnY == null) {
        break missingId;
      }

      id = R.id.buttonPanelLayout;
      LinearLayout buttonPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanelLayout == null) {
        break missingId;
      }

      // The guideline is found by id like the widgets, so removing it from the layout makes bind
      // throw here.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.hudAmmo;
      TextView hudAmmo = ViewBindings.findChildViewById(rootView, id);
      if (hudAmmo == null) {
        break missingId;
      }

      id = R.id.hudAmmoD;
      LinearLayout hudAmmoD = ViewBindings.findChildViewById(rootView, id);
      if (hudAmmoD == null) {
        break missingId;
      }

      id = R.id.hudAmmoIn;
      TextView hudAmmoIn = ViewBindings.findChildViewById(rootView, id);
      if (hudAmmoIn == null) {
        break missingId;
      }

      // Both progress bars are fetched through the same generic lookup, which returns whatever
      // type the receiving variable declares.
      id = R.id.hudArmour;
      RoundCornerProgressBar hudArmour = ViewBindings.findChildViewById(rootView, id);
      if (hudArmour == null) {
        break missingId;
      }

      id = R.id.hudFist;
      ImageView hudFist = ViewBindings.findChildViewById(rootView, id);
      if (hudFist == null) {
        break missingId;
      }

      id = R.id.hudHp;
      RoundCornerProgressBar hudHp = ViewBindings.findChildViewById(rootView, id);
      if (hudHp == null) {
        break missingId;
      }

      id = R.id.hudMoney;
      TextView hudMoney = ViewBindings.findChildViewById(rootView, id);
      if (hudMoney == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // Each star id is checked separately. If only starHud3 were missing, the first three checks
      // would pass and the error would name starHud3.
      id = R.id.starHud0;
      ImageView starHud0 = ViewBindings.findChildViewById(rootView, id);
      if (starHud0 == null) {
        break missingId;
      }

      id = R.id.starHud1;
      ImageView starHud1 = ViewBindings.findChildViewById(rootView, id);
      if (starHud1 == null) {
        break missingId;
      }

      id = R.id.starHud2;
      ImageView starHud2 = ViewBindings.findChildViewById(rootView, id);
      if (starHud2 == null) {
        break missingId;
      }

      id = R.id.starHud3;
      ImageView starHud3 = ViewBindings.findChildViewById(rootView, id);
      if (starHud3 == null) {
        break missingId;
      }

      id = R.id.starHud4;
      ImageView starHud4 = ViewBindings.findChildViewById(rootView, id);
      if (starHud4 == null) {
        break missingId;
      }

      id = R.id.starHud5;
      ImageView starHud5 = ViewBindings.findChildViewById(rootView, id);
      if (starHud5 == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout wnHudmain = (ConstraintLayout) rootView;

      // rootView is cast again for the first argument, so the private rootView and wnHudmain refer
      // to one view.
      return new WnHudBinding((ConstraintLayout) rootView, btnAlt, btnG, btnGameChangecamera, btnN,
          btnSl, btnTab, btnY, buttonPanelLayout, guideline3, hudAmmo, hudAmmoD, hudAmmoIn,
          hudArmour, hudFist, hudHp, hudMoney, imageView8, linearLayout7, starHud0, starHud1,
          starHud2, starHud3, starHud4, starHud5, wnHudmain);
    }
    // id keeps the value from the failed check, so the message names that view's full resource
    // name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
