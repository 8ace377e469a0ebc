/*
 * Wraps an inflated wn_keyboard layout in an object whose final fields point straight at its
 * views, so callers reach each key, key row and the input text view without repeated id lookups.
 * Either inflate overload builds the view tree and hands its root to bind, which looks up every
 * required child id in a fixed order and passes the results to the private constructor. bind can
 * also be called directly on a tree that was inflated elsewhere. Construction fails with a
 * NullPointerException naming the first absent id, so a finished binding has every field set. The
 * root must itself be a ConstraintLayout, since it doubles as keyboardStandard.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;
import com.wn.worlddrift.game.ui.keyboard.KeyboardInputTextView;

/**
 * Holds one reference per view in the layout. Instances can only be made through bind, because the
 * constructor is private, and the fields never change afterwards.
 */
public final class WnKeyboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as keyboardStandard.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonHistoryDown;

  @NonNull
  public final ImageView buttonHistoryUP;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView contentButtonSymbolBackspace;

  @NonNull
  public final ImageView contentButtonSymbolEnter;

  @NonNull
  public final ImageView contentButtonSymbolShift;

  @NonNull
  public final TextView contentButtonSymbolSpace;

  @NonNull
  public final Button contentButtonSymbolSpec1;

  @NonNull
  public final Button contentButtonSymbolSpec2;

  @NonNull
  public final Button contentButtonSymbolSpec3;

  @NonNull
  public final Button contentButtonSymbolSpec4;

  @NonNull
  public final Button contentButtonSymbolSpecLang;

  @NonNull
  public final LinearLayout contentButtonsContainerFunctionSymbols;

  @NonNull
  public final LinearLayout contentButtonsLines;

  @NonNull
  public final LinearLayout contentButtonsList;

  @NonNull
  public final LinearLayout contentButtonsListLineDown;

  @NonNull
  public final LinearLayout contentButtonsListLineMiddle;

  @NonNull
  public final LinearLayout contentButtonsListLineUp;

  @NonNull
  public final FrameLayout contentDesignDivisionLine;

  /**
   * The only field typed with the app's own KeyboardInputTextView class; bind casts whatever view
   * carries this id to that class.
   */
  @NonNull
  public final KeyboardInputTextView contentText;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout keyboardStandard;

  @NonNull
  public final FrameLayout visibleZone;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Stores the views that bind has already found and null-checked; it does no lookups or checks of
   * its own.
   */
  private WnKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonHistoryDown,
      @NonNull ImageView buttonHistoryUP, @NonNull LinearLayout content,
      @NonNull ImageView contentButtonSymbolBackspace, @NonNull ImageView contentButtonSymbolEnter,
      @NonNull ImageView contentButtonSymbolShift, @NonNull TextView contentButtonSymbolSpace,
      @NonNull Button contentButtonSymbolSpec1, @NonNull Button contentButtonSymbolSpec2,
      @NonNull Button contentButtonSymbolSpec3, @NonNull Button contentButtonSymbolSpec4,
      @NonNull Button contentButtonSymbolSpecLang,
      @NonNull LinearLayout contentButtonsContainerFunctionSymbols,
      @NonNull LinearLayout contentButtonsLines, @NonNull LinearLayout contentButtonsList,
      @NonNull LinearLayout contentButtonsListLineDown,
      @NonNull LinearLayout contentButtonsListLineMiddle,
      @NonNull LinearLayout contentButtonsListLineUp,
      @NonNull FrameLayout contentDesignDivisionLine, @NonNull KeyboardInputTextView contentText,
      @NonNull ConstraintLayout keyboardStandard, @NonNull FrameLayout visibleZone,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.buttonHistoryDown = buttonHistoryDown;
    this.buttonHistoryUP = buttonHistoryUP;
    this.content = content;
    this.contentButtonSymbolBackspace = contentButtonSymbolBackspace;
    this.contentButtonSymbolEnter = contentButtonSymbolEnter;
    this.contentButtonSymbolShift = contentButtonSymbolShift;
    this.contentButtonSymbolSpace = contentButtonSymbolSpace;
    this.contentButtonSymbolSpec1 = contentButtonSymbolSpec1;
    this.contentButtonSymbolSpec2 = contentButtonSymbolSpec2;
    this.contentButtonSymbolSpec3 = contentButtonSymbolSpec3;
    this.contentButtonSymbolSpec4 = contentButtonSymbolSpec4;
    this.contentButtonSymbolSpecLang = contentButtonSymbolSpecLang;
    this.contentButtonsContainerFunctionSymbols = contentButtonsContainerFunctionSymbols;
    this.contentButtonsLines = contentButtonsLines;
    this.contentButtonsList = contentButtonsList;
    this.contentButtonsListLineDown = contentButtonsListLineDown;
    this.contentButtonsListLineMiddle = contentButtonsListLineMiddle;
    this.contentButtonsListLineUp = contentButtonsListLineUp;
    this.contentDesignDivisionLine = contentDesignDivisionLine;
    this.contentText = contentText;
    this.keyboardStandard = keyboardStandard;
    this.visibleZone = visibleZone;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than plain View, narrowing the return type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static WnKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so when attachToParent is false the view is returned without being in
    // any parent.
    View root = inflater.inflate(R.layout.wn_keyboard, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true, since addView is
      // called on it directly.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id still throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Checks each required child id in declaration order and returns a binding only if every one is
   * present; a single missing view aborts the whole bind.
   */
  @NonNull
  public static WnKeyboardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named below.
    int id;
    // Each break missingId skips the return at the end of this block and falls through to the
    // throw, with id still holding the id that was not found.
    missingId: {
      id = R.id.buttonHistoryDown;
      // findChildViewById returns null when no view under rootView has this id. Because of its
      // generic return type, a view of another class under this id fails with a ClassCastException
      // here rather than yielding null.
      ImageView buttonHistoryDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistoryDown == null) {
        break missingId;
      }

      id = R.id.buttonHistoryUP;
      ImageView buttonHistoryUP = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistoryUP == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentButtonSymbolBackspace;
      ImageView contentButtonSymbolBackspace = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonSymbolBackspace == null) {
        break missingId;
      }

      id = R.id.contentButtonSymbolEnter;
      ImageView contentButtonSymbolEnter = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonSymbolEnter == null) {
        break missingId;
      }

      id = R.id.contentButtonSymbolShift;
      ImageView contentButtonSymbolShift = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonSymbolShift == null) {
        break missingId;
      }

      id = R.id.contentButtonSymbolSpace;
      TextView contentButtonSymbolSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonSymbolSpace == null) {
        break missingId;
      }

      id = R.id.contentButtonSymbolSpec1;
      Button contentButtonSymbolSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonSymbolSpec1 == null) {
        break missingId;
      }

      id = R.id.contentButtonSymbolSpec2;
      Button contentButtonSymbolSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonSymbolSpec2 == null) {
        break missingId;
      }

      id = R.id.contentButtonSymbolSpec3;
      Button contentButtonSymbolSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonSymbolSpec3 == null) {
        break missingId;
      }

      id = R.id.contentButtonSymbolSpec4;
      Button contentButtonSymbolSpec4 = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonSymbolSpec4 == null) {
        break missingId;
      }

      id = R.id.contentButtonSymbolSpecLang;
      Button contentButtonSymbolSpecLang = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonSymbolSpecLang == null) {
        break missingId;
      }

      id = R.id.contentButtonsContainerFunctionSymbols;
      LinearLayout contentButtonsContainerFunctionSymbols = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonsContainerFunctionSymbols == null) {
        break missingId;
      }

      id = R.id.contentButtonsLines;
      LinearLayout contentButtonsLines = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonsLines == null) {
        break missingId;
      }

      id = R.id.contentButtonsList;
      LinearLayout contentButtonsList = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonsList == null) {
        break missingId;
      }

      id = R.id.contentButtonsListLineDown;
      LinearLayout contentButtonsListLineDown = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonsListLineDown == null) {
        break missingId;
      }

      id = R.id.contentButtonsListLineMiddle;
      LinearLayout contentButtonsListLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonsListLineMiddle == null) {
        break missingId;
      }

      id = R.id.contentButtonsListLineUp;
      LinearLayout contentButtonsListLineUp = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonsListLineUp == null) {
        break missingId;
      }

      id = R.id.contentDesignDivisionLine;
      FrameLayout contentDesignDivisionLine = ViewBindings.findChildViewById(rootView, id);
      if (contentDesignDivisionLine == null) {
        break missingId;
      }

      id = R.id.contentText;
      KeyboardInputTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root view serves as keyboardStandard. This cast throws ClassCastException if bind is
      // given a root that is not a ConstraintLayout, and it sits between lookups, so the ids
      // before it are checked first and the ids after it are never reached.
      ConstraintLayout keyboardStandard = (ConstraintLayout) rootView;

      id = R.id.visibleZone;
      FrameLayout visibleZone = ViewBindings.findChildViewById(rootView, id);
      if (visibleZone == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all 22 id lookups succeeded; rootView is cast again for the private root
      // field.
      return new WnKeyboardBinding((ConstraintLayout) rootView, buttonHistoryDown, buttonHistoryUP,
          content, contentButtonSymbolBackspace, contentButtonSymbolEnter, contentButtonSymbolShift,
          contentButtonSymbolSpace, contentButtonSymbolSpec1, contentButtonSymbolSpec2,
          contentButtonSymbolSpec3, contentButtonSymbolSpec4, contentButtonSymbolSpecLang,
          contentButtonsContainerFunctionSymbols, contentButtonsLines, contentButtonsList,
          contentButtonsListLineDown, contentButtonsListLineMiddle, contentButtonsListLineUp,
          contentDesignDivisionLine, contentText, keyboardStandard, visibleZone, wrapper);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, such as
    // one ending in :id/wrapper when the wrapper view is absent. If the id is unknown to the
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because later ids are never checked once one lookup
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
