/*
 * Gives typed references to the views of the testlauncher layout: a button, an image view, five
 * text views and the ConstraintLayout at its root. inflate builds the layout and delegates to
 * bind. bind looks up each child by id in a fixed order and stops at the first one absent, so a
 * binding is only created when every view is present. The root is exposed twice, through getRoot
 * and through the public root field, and both hold the same object.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

public final class TestlauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView: bind fills it by casting the view it was given, not by an id lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView323;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  private TestlauncherBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull ConstraintLayout root, @NonNull TextView textView3,
      @NonNull TextView textView323, @NonNull TextView textView33, @NonNull TextView textView4,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.root = root;
    this.textView3 = textView3;
    this.textView323 = textView323;
    this.textView33 = textView33;
    this.textView4 = textView4;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestlauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestlauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params for the root; addView below
    // is called on it without a null check, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.testlauncher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestlauncherBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the passed view itself. rootView must be a ConstraintLayout, or this cast
      // throws ClassCastException before any text view is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in field order. If textView3 and textView6 were both absent, the block exits
      // here and the error names textView3, not textView6.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView323;
      TextView textView323 = ViewBindings.findChildViewById(rootView, id);
      if (textView323 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new TestlauncherBinding((ConstraintLayout) rootView, button, imageView, root, textView3,
          textView323, textView33, textView4, textView6);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
