/*
 * Wraps the wn_voice layout so the voice settings screen can reach its views as typed fields. Both
 * inflate overloads end in bind, which looks up thirteen child views by id: five sliders, five
 * text views, two buttons and a toolbar. If every view is found, bind builds an immutable holder
 * whose root is the layout's top-level FrameLayout. If one is missing, bind stops at the first gap
 * and throws an exception naming that id's resource. There is no state beyond the final view
 * references.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.wn.worlddrift.R;

public final class WnVoiceBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed out by getRoot; bind casts it to FrameLayout, so a layout
   * with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each slider field is paired with the TextView field that follows it, for input, output, size,
   * X and Y in turn.
   */
  @NonNull
  public final Slider voiceSettingsInputSlider;

  @NonNull
  public final TextView voiceSettingsInputValue;

  @NonNull
  public final Slider voiceSettingsOutputSlider;

  @NonNull
  public final TextView voiceSettingsOutputValue;

  @NonNull
  public final MaterialButton voiceSettingsResetButton;

  @NonNull
  public final MaterialButton voiceSettingsSaveButton;

  @NonNull
  public final Slider voiceSettingsSizeSlider;

  @NonNull
  public final TextView voiceSettingsSizeValue;

  @NonNull
  public final MaterialToolbar voiceSettingsToolbar;

  @NonNull
  public final Slider voiceSettingsXSlider;

  @NonNull
  public final TextView voiceSettingsXValue;

  @NonNull
  public final Slider voiceSettingsYSlider;

  @NonNull
  public final TextView voiceSettingsYValue;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private WnVoiceBinding(@NonNull FrameLayout rootView, @NonNull Slider voiceSettingsInputSlider,
      @NonNull TextView voiceSettingsInputValue, @NonNull Slider voiceSettingsOutputSlider,
      @NonNull TextView voiceSettingsOutputValue, @NonNull MaterialButton voiceSettingsResetButton,
      @NonNull MaterialButton voiceSettingsSaveButton, @NonNull Slider voiceSettingsSizeSlider,
      @NonNull TextView voiceSettingsSizeValue, @NonNull MaterialToolbar voiceSettingsToolbar,
      @NonNull Slider voiceSettingsXSlider, @NonNull TextView voiceSettingsXValue,
      @NonNull Slider voiceSettingsYSlider, @NonNull TextView voiceSettingsYValue) {
    this.rootView = rootView;
    this.voiceSettingsInputSlider = voiceSettingsInputSlider;
    this.voiceSettingsInputValue = voiceSettingsInputValue;
    this.voiceSettingsOutputSlider = voiceSettingsOutputSlider;
    this.voiceSettingsOutputValue = voiceSettingsOutputValue;
    this.voiceSettingsResetButton = voiceSettingsResetButton;
    this.voiceSettingsSaveButton = voiceSettingsSaveButton;
    this.voiceSettingsSizeSlider = voiceSettingsSizeSlider;
    this.voiceSettingsSizeValue = voiceSettingsSizeValue;
    this.voiceSettingsToolbar = voiceSettingsToolbar;
    this.voiceSettingsXSlider = voiceSettingsXSlider;
    this.voiceSettingsXValue = voiceSettingsXValue;
    this.voiceSettingsYSlider = voiceSettingsYSlider;
    this.voiceSettingsYValue = voiceSettingsYValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, because in that case
    // LayoutInflater would return the parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.wn_voice, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnVoiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block used as a single exit: a lookup that finds nothing breaks out with id still
    // set to that view's id, and the code after the block reports it.
    missingId: {
      // The lookups run in a fixed order, so if several views are missing only the first one in
      // this order is reported.
      id = R.id.voice_settings_input_slider;
      Slider voiceSettingsInputSlider = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsInputSlider == null) {
        break missingId;
      }

      id = R.id.voice_settings_input_value;
      TextView voiceSettingsInputValue = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsInputValue == null) {
        break missingId;
      }

      id = R.id.voice_settings_output_slider;
      Slider voiceSettingsOutputSlider = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsOutputSlider == null) {
        break missingId;
      }

      id = R.id.voice_settings_output_value;
      TextView voiceSettingsOutputValue = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsOutputValue == null) {
        break missingId;
      }

      id = R.id.voice_settings_reset_button;
      MaterialButton voiceSettingsResetButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsResetButton == null) {
        break missingId;
      }

      id = R.id.voice_settings_save_button;
      MaterialButton voiceSettingsSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsSaveButton == null) {
        break missingId;
      }

      id = R.id.voice_settings_size_slider;
      Slider voiceSettingsSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsSizeSlider == null) {
        break missingId;
      }

      id = R.id.voice_settings_size_value;
      TextView voiceSettingsSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsSizeValue == null) {
        break missingId;
      }

      id = R.id.voice_settings_toolbar;
      MaterialToolbar voiceSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsToolbar == null) {
        break missingId;
      }

      id = R.id.voice_settings_x_slider;
      Slider voiceSettingsXSlider = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsXSlider == null) {
        break missingId;
      }

      id = R.id.voice_settings_x_value;
      TextView voiceSettingsXValue = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsXValue == null) {
        break missingId;
      }

      id = R.id.voice_settings_y_slider;
      Slider voiceSettingsYSlider = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsYSlider == null) {
        break missingId;
      }

      id = R.id.voice_settings_y_value;
      TextView voiceSettingsYValue = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsYValue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new WnVoiceBinding((FrameLayout) rootView, voiceSettingsInputSlider,
          voiceSettingsInputValue, voiceSettingsOutputSlider, voiceSettingsOutputValue,
          voiceSettingsResetButton, voiceSettingsSaveButton, voiceSettingsSizeSlider,
          voiceSettingsSizeValue, voiceSettingsToolbar, voiceSettingsXSlider, voiceSettingsXValue,
          voiceSettingsYSlider, voiceSettingsYValue);
    }
    // Turns the numeric id into its full resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
