/*
 * Edits voice-chat settings (playback volume, microphone gain, and the size and position of the
 * on-screen voice button) through five sliders and a save/reset pair. onCreate binds the views and
 * attaches the slider listeners. It then loads the stored values from VoiceSettingsRepository,
 * falling back to defaults with a warning toast, and pushes them into the sliders. Every slider
 * change captures all five values again and sends them to Multiplayer.previewVoiceSettings as a
 * live preview. Saving writes through the repository and finishes; leaving without saving replays
 * the loaded state in onDestroy, which undoes the preview.
 */
package com.wn.worlddrift.game.newui.voice;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.wn.worlddrift.R;
import com.wn.worlddrift.game.Multiplayer;

import io.github.ytam.customtoast.CustomToast;

public class VoiceSettingsActivity extends AppCompatActivity {
    private Slider outputVolumeSlider;
    private Slider inputGainSlider;
    private Slider buttonSizeSlider;
    private Slider buttonPosXSlider;
    private Slider buttonPosYSlider;

    private TextView outputVolumeValue;
    private TextView inputGainValue;
    private TextView buttonSizeValue;
    private TextView buttonPosXValue;
    private TextView buttonPosYValue;

    private MaterialButton saveButton;
    private MaterialButton resetButton;
    /**
     * Values loaded at start. onDestroy replays them when nothing was saved, so the live preview
     * is rolled back.
     */
    private VoiceSettingsRepository.VoiceSettingsState initialState;
    /**
     * Set only after the repository write succeeds; a failed save leaves it false, so the revert
     * still happens.
     */
    private boolean saved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wn_voice);

        bindViews();
        setupToolbar();
        // Listeners are attached before loadState so that applyState's setValue calls fire them,
        // filling the value labels and sending an initial preview.
        setupSliders();
        loadState();
        setupActions();
    }

    private void bindViews() {
        outputVolumeSlider = findViewById(R.id.voice_settings_output_slider);
        inputGainSlider = findViewById(R.id.voice_settings_input_slider);
        buttonSizeSlider = findViewById(R.id.voice_settings_size_slider);
        buttonPosXSlider = findViewById(R.id.voice_settings_x_slider);
        buttonPosYSlider = findViewById(R.id.voice_settings_y_slider);

        outputVolumeValue = findViewById(R.id.voice_settings_output_value);
        inputGainValue = findViewById(R.id.voice_settings_input_value);
        buttonSizeValue = findViewById(R.id.voice_settings_size_value);
        buttonPosXValue = findViewById(R.id.voice_settings_x_value);
        buttonPosYValue = findViewById(R.id.voice_settings_y_value);

        saveButton = findViewById(R.id.voice_settings_save_button);
        resetButton = findViewById(R.id.voice_settings_reset_button);
    }

    private void setupToolbar() {
        MaterialToolbar toolbar = findViewById(R.id.voice_settings_toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setupSliders() {
        // fromUser is ignored, so changes made by applyState also update the label and the
        // preview. For example, 72.6 is shown as "73%".
        outputVolumeSlider.addOnChangeListener((slider, value, fromUser) -> {
            outputVolumeValue.setText(Math.round(value) + "%");
            previewState();
        });
        inputGainSlider.addOnChangeListener((slider, value, fromUser) -> {
            inputGainValue.setText(Math.round(value) + "%");
            previewState();
        });
        buttonSizeSlider.addOnChangeListener((slider, value, fromUser) -> {
            buttonSizeValue.setText(Math.round(value) + " px");
            previewState();
        });
        buttonPosXSlider.addOnChangeListener((slider, value, fromUser) -> {
            // The X label is shown out of 1920 and the Y label out of 1080, matching the ranges
            // the repository clamps positions into.
            buttonPosXValue.setText(Math.round(value) + " / 1920");
            previewState();
        });
        buttonPosYSlider.addOnChangeListener((slider, value, fromUser) -> {
            buttonPosYValue.setText(Math.round(value) + " / 1080");
            previewState();
        });
    }

    /**
     * Any exception from load, including an IOException while opening the file, falls back to the
     * defaults instead of leaving the sliders unset.
     */
    private void loadState() {
        try {
            initialState = VoiceSettingsRepository.load();
        } catch (Exception e) {
            initialState = VoiceSettingsRepository.defaults();
            CustomToast.warning(getApplicationContext(), getString(R.string.voice_settings_error), Toast.LENGTH_SHORT);
        }
        applyState(initialState);
    }

    private void setupActions() {
        // Reset only changes the sliders and the preview; nothing is written until the user saves.
        resetButton.setOnClickListener(v -> {
            applyState(VoiceSettingsRepository.defaults());
            // The five setValue calls have already previewed field by field; this sends the
            // complete default state once more.
            previewState();
        });
        saveButton.setOnClickListener(v -> saveState());
    }

    private void applyState(VoiceSettingsRepository.VoiceSettingsState state) {
        outputVolumeSlider.setValue(state.outputVolume);
        inputGainSlider.setValue(state.inputGain);
        buttonSizeSlider.setValue(state.buttonSize);
        buttonPosXSlider.setValue(state.buttonPosX);
        buttonPosYSlider.setValue(state.buttonPosY);
    }

    /**
     * On failure the activity stays open with the user's edits intact, and only an error toast is
     * shown.
     */
    private void saveState() {
        VoiceSettingsRepository.VoiceSettingsState state = captureState();

        try {
            VoiceSettingsRepository.save(state);
            saved = true;
            CustomToast.info(getApplicationContext(), getString(R.string.voice_settings_saved), Toast.LENGTH_SHORT);
            finish();
        } catch (Exception e) {
            CustomToast.error(getApplicationContext(), getString(R.string.voice_settings_error), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onDestroy() {
        // initialState is assigned on both paths of loadState, so the null check matters only if
        // destruction happens before loading.
        if (!saved && initialState != null) {
            previewState(initialState);
        }
        super.onDestroy();
    }

    /**
     * Volume and gain are rounded to int (72.6 becomes 73), while size and positions keep their
     * float slider values.
     */
    private VoiceSettingsRepository.VoiceSettingsState captureState() {
        VoiceSettingsRepository.VoiceSettingsState state = new VoiceSettingsRepository.VoiceSettingsState();
        state.outputVolume = Math.round(outputVolumeSlider.getValue());
        state.inputGain = Math.round(inputGainSlider.getValue());
        state.buttonSize = buttonSizeSlider.getValue();
        state.buttonPosX = buttonPosXSlider.getValue();
        state.buttonPosY = buttonPosYSlider.getValue();
        return state;
    }

    private void previewState() {
        previewState(captureState());
    }

    /**
     * Does nothing when no Multiplayer instance exists, so the screen works without a running game
     * session.
     */
    private void previewState(VoiceSettingsRepository.VoiceSettingsState state) {
        Multiplayer instance = Multiplayer.getInstance();
        if (instance == null) {
            return;
        }
        instance.previewVoiceSettings(
                state.outputVolume,
                state.inputGain,
                state.buttonSize,
                state.buttonPosX,
                state.buttonPosY
        );
    }
}
