/*
 * Inflates a two-button dialog layout over the activity's content once, then reuses it. create
 * fills in the caption and button labels, turns on the background blur and fades the layout in.
 * Either button fades it out and reports which one was pressed to the callback, together with the
 * ID passed to the most recent create.
 */
package com.wn.worlddrift.launcher.gui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wn.worlddrift.R;
import com.wn.worlddrift.game.ui.util.Utils;
import com.wn.worlddrift.launcher.interface_callback.OnDialogAnswer;

import eightbitlab.com.blurview.BlurView;

public class GUIDialog {
    public  Activity activity;
    public ConstraintLayout layout;

    private TextView
            dialCaption,
            buttClose,
            buttResume;

    private Integer dialogID = -1;

    private BlurView blurView;

    private OnDialogAnswer UIDialogCallback;

    public GUIDialog(Activity activity, OnDialogAnswer callback)
    {
        this.activity = activity;
        UIDialogCallback = callback;

        // Find dialog
        layout = (ConstraintLayout) activity.getLayoutInflater().inflate(R.layout.wn_launch_dialog, null);
        // The layout has to be attached to the activity before the activity-wide findViewById
        // calls below, since those lookups only search views already in the window.
        activity.addContentView(layout, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

        // Find dialog caption
        dialCaption = activity.findViewById(R.id.wnLauncherDialogText);

        // Find button and forward click event
        buttClose = activity.findViewById(R.id.wnLauncherDialogBtn0);
        // The close button answers false and the resume button answers true; both go through
        // destroy, so hiding and the callback stay in one place.
        buttClose.setOnClickListener(v -> {
            destroy(false);
        });

        buttResume = activity.findViewById(R.id.wnLauncherDialogBtn1);
        buttResume.setOnClickListener(v-> {
            destroy(true);
        });
    }

//  Show dialog
    public void create(Integer dialogId, String caption, String close, String resume)
    {
        // Kept until the next create, so the answer reported by destroy carries this ID; before
        // any create it is -1.
        dialogID = dialogId;

        // Set dialog caption
        dialCaption.setText(Utils.transformColors(caption));

        // An empty label hides the button with GONE, so passing "" for one of them yields a
        // single-button dialog.
        if(close.isEmpty()) {
            buttClose.setVisibility(View.GONE);
        } else {
            buttClose.setText(close);
            buttClose.setVisibility(View.VISIBLE);
        }

        if(resume.isEmpty()) {
            buttResume.setVisibility(View.GONE);
        } else {
            buttResume.setText(resume);
            buttResume.setVisibility(View.VISIBLE);
        }

        // Blur background
        View decorView = activity.getWindow().getDecorView();
        Drawable windowBackground = decorView.getBackground();

        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content).getRootView();

        // The blur samples the whole window root view and clears each frame with the window
        // background, so the content behind the dialog shows blurred at radius 4.5.
        blurView = activity.findViewById(R.id.wnLauncherDialogBlur);
        blurView.setVisibility(View.VISIBLE);
        blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground) // Optional
                .setBlurRadius(4.5f);

        WNUtils.ShowView(layout);
    }

//  Hide dialog
    public void destroy(Boolean answer) {
        // Hide dialog
        WNUtils.HideView(layout);

        // Send answer to callback
        if(UIDialogCallback != null)
            UIDialogCallback.onClickDialogBtn(dialogID, answer);
    }
}
