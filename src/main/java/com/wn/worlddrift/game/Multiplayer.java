/*
 * Runs the game screen as an Activity that the native game code drives through @Keep and native
 * methods. Calls from native code arrive off the UI thread, and each one is posted with
 * runOnUiThread to a UI helper: the dialog manager, attach editor, loading screen, HUD, client
 * settings, keyboard or tab list. Text moves in two directions: dialog strings come in as UTF-8
 * bytes, while typed input goes back to native code encoded as windows-1251. onCreate must run
 * first, since it builds every helper, publishes the static instance and starts the native client
 * with a stored or default frame rate. The back key and the back dispatcher both route to
 * onEventBackPressed.
 */
package com.wn.worlddrift.game;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Keep;

import com.wn.worlddrift.HeightProvider;
import com.wn.worlddrift.game.ui.AttachEdit;
import com.wn.worlddrift.game.ui.ClientSettings;
import com.wn.worlddrift.game.ui.HudInterface;
import com.wn.worlddrift.game.ui.LoadingScreen;
import com.wn.worlddrift.game.ui.dialog.DialogManager;
import com.wn.worlddrift.game.ui.keyboard.KeyboardStandardManager;
import com.wn.worlddrift.launcher.storage.Preferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public class Multiplayer extends Game implements HeightProvider.HeightListener
{
    private static final String TAG = "Multiplayer";

    private DialogManager mDialog;
    private AttachEdit mAttachEdit;
    private LoadingScreen mLoadingScreen;
    private HudInterface mHudInterface;
    private ClientSettings mClientSettings;
    public KeyboardStandardManager mKeyboardStandardManager = null;
    private HeightProvider mHeightProvider;
    private com.wn.worlddrift.game.ui.tablist.Tab mTab = null;

    /**
     * Set in onCreate and never cleared in the code shown, so getInstance returns null until the
     * first onCreate.
     */
    private static Multiplayer instance = null;

    /**
     * Written only on the UI thread, by toggleDialogsTemp.
     */
    public static boolean m_bTempDialog;

    public static Multiplayer getInstance() {
        return instance;
    }

    @Keep
    private void showKeyboard()
    {

    }

    @Keep
    private void hideKeyboard()
    {

    }

    @Override
    public void onHeightChanged(int height, int insetHeight) {
    }

    /**
     * Receives the text already encoded as bytes; OnInputEnd is the Java entry point that produces
     * them.
     */
    @Keep
    private native void onInputEnd(byte[] text);

    @Keep
    private void showLoadingScreen() {

    }

    private void hideLoadingScreen() {
        // mLoadingScreen is touched only on the UI thread, so the hide is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingScreen.hide();
            }
        });
    }

    @Override
    public void setPauseState(boolean pause) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On pause, the dialog and attach editor are hidden without resetting their
                // content; on resume, each one whose isShow flag is set is shown again with its
                // old content.
                if(pause)
                {
                    mDialog.hideWithoutReset();
                    mAttachEdit.hideWithoutReset();


                }
                else {
                    if (mDialog.isShow)
                        mDialog.showWithOldContent();

                    if (mAttachEdit.isShow)
                        mAttachEdit.showWithoutReset();


                }
            }
        });
    }

    @Keep
    public void exitGame()
    {
        // The task is removed from recents first, and then the process exits with status 0 so
        // native state does not outlive the screen.
        finishAndRemoveTask();
        System.exit(0);
    }

    @Keep
    public void showDialog(int dialogId, int dialogKind, byte[] caption, byte[] text, byte[] button1, byte[] button2) {

        // Decoded on the calling thread before posting, so the UI thread gets finished Strings
        // rather than the raw arrays.
        final String strCaption = new String(caption, StandardCharsets.UTF_8);
        final String strText = new String(text, StandardCharsets.UTF_8);
        final String strButton1 = new String(button1, StandardCharsets.UTF_8);
        final String strButton2 = new String(button2, StandardCharsets.UTF_8);

        this.runOnUiThread(() -> {
            mDialog.show(dialogId, dialogKind, strCaption, strText, strButton1, strButton2);
        });
    }

    public native void sendDialogResponse(int id, int button, int listitem, byte[] input);


    public void OnInputEnd(String str) {
        byte[] strBytes = null;
        try {
            // Encodes in windows-1251; if that charset is unavailable, strBytes stays null and
            // null is passed to the native method.
            strBytes = str.getBytes("windows-1251");
        } catch (UnsupportedEncodingException e) {

        }
        try {
            // An UnsatisfiedLinkError from a missing native library is logged instead of crashing
            // the keyboard callback.
            onInputEnd(strBytes);
        }catch (UnsatisfiedLinkError e) {
            Log.e(TAG,e.getMessage());
        }
    }

    private void showEditObject() {
        this.runOnUiThread(()-> {
            mAttachEdit.show();
        });
    }

    private void hideEditObject() {
        this.runOnUiThread(()-> {
            mAttachEdit.hide();
        });
    }

    public native void displayAccessState(boolean bDisplayCursor);
    public native void enterClosetVehicle(); // Усадка на авто
    public native void specialCall(int index);
    public native void onTabClose();
    public native void previewVoiceSettings(int selectedInput, int selectedOutput, float sensitivity, float volume, float playerSize);

    private native void initializeClient(int maxFPS);
    int maxFPS;
    public native void onEventBackPressed();
    public native void updateClientSettings(boolean nameTags,boolean sky);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "**** onCreate");
        super.onCreate(savedInstanceState);

        // The helpers are built before instance is published and before the native client starts,
        // so callbacks coming from the client find them already present.
        mDialog = new DialogManager(this);
        mAttachEdit = new AttachEdit(this);
        mLoadingScreen = new LoadingScreen(this);
        mHudInterface = new HudInterface(this);
        mClientSettings = new ClientSettings(this);
        mKeyboardStandardManager = new KeyboardStandardManager(this);
        mKeyboardStandardManager.selectLang(KeyboardStandardManager.LANG_RU);
        mTab = new com.wn.worlddrift.game.ui.tablist.Tab(this);

        instance = this;
        // An exception from the native handler disables this callback, so later back presses fall
        // through to the dispatcher's default handling.
        getOnBackPressedDispatcher()
                .addCallback(
                        this,
                        new OnBackPressedCallback(true) {
                          @Override
                          public void handleOnBackPressed() {
                            try {
                              onEventBackPressed();
                            } catch (Exception e) {
                              Log.e(TAG, "Error in OnBackPressedCallback: " + e.getMessage());
                              setEnabled(false);
                            }
                          }
                        });
        try {
            // The stored FPS_VALUE is parsed as an int; without that key the client starts at 60.
            if (Preferences.existKey(instance.getApplicationContext(), "FPS_VALUE"))
                initializeClient(Integer.parseInt(Preferences.getString(instance.getApplicationContext(), "FPS_VALUE")));
            else
                initializeClient(60);
        }catch (UnsatisfiedLinkError e){Log.e(TAG,e.getMessage());}
    }

    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }

    private void takeScreenshot() {
        Date now = new Date();
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        try {
            // The file name is the Date's toString value plus .jpg, inside the app's external
            // files directory.
            String mPath = this.getExternalFilesDir(null) + "/" + now + ".jpg";

            View v1 = getWindow().getDecorView().getRootView();
            // The drawing cache is turned on only long enough to copy it into a new Bitmap, so the
            // saved image does not depend on the cache once it is switched off.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            // JPEG at the maximum quality of 100; any failure in capturing or writing is caught
            // here and its stack trace printed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        Log.i(TAG, "**** onStart");
        super.onStart();
    }

    @Override
    public void onRestart() {
        Log.i(TAG, "**** onRestart");
        super.onRestart();
    }

    @Override
    public void onResume() {
        Log.i(TAG, "**** onResume");
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
    {
        // The native handler runs and the event is consumed, so the back-pressed callback doesn't
        // run it a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onEventBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onPause() {
        Log.i(TAG, "**** onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i(TAG, "**** onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "**** onDestroy");
        super.onDestroy();
    }

    public void toggleCustomHud(final boolean status)
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                mHudInterface.toggleVisibility(status);
            }
        });
    }

    public void toggleDialogsTemp(final boolean status)
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Only the flag is set here; no view changes.
                m_bTempDialog = status;
            }
        });
    }

    public void toggleG(final boolean state)
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                mHudInterface.toggleG(state);
            }
        });
    }

    public void updateWanted(final int level)
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                mHudInterface.updateWanted(level);
            }
        });
    }

    public void SetVisibleKeyboardStandard (final int  visible ,final int type){
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Each call shows or hides the keyboard and registers the enter and close handlers
                // again, replacing the previous ones.
                mKeyboardStandardManager.setVisible(visible,type,false);
                mKeyboardStandardManager.setCallableEnter(new Runnable() {
                    @Override
                    public void run() {
                        // Enter sends the current text to native code, stores it in history only
                        // if it is not empty, and then clears the field for the next line.
                        String text = mKeyboardStandardManager.keyboardTextInput.getText().toString();
                        OnInputEnd(text);
                        if (text.length() > 0)
                            mKeyboardStandardManager.addHistoryText(text);

                        mKeyboardStandardManager.keyboardTextInput.setText("");
                    }
                });

                mKeyboardStandardManager.setCallableClose(new Runnable() {
                    @Override
                    public void run() {
                        // Close hides the keyboard with visible and type set to 0 and reports an
                        // empty string, so native code sees input end with no text.
                        mKeyboardStandardManager.setVisible(0,0,false);
                        OnInputEnd("");
                    }});
            }
        });
    }

    public void showTabWindow()
    {
        runOnUiThread(()->{mTab.show(true);});
    }

    public void clearTabStat()
    {
        runOnUiThread(()->{mTab.clearStat();});
    }

    public void setTabStat(int playerid, String nick, int score, int colour)
    {
        // The arguments are captured by the lambda and applied to the tab list later on the UI
        // thread, so calls keep their order.
        runOnUiThread(()->{mTab.setStat(playerid,nick,score,colour);});
    }

    public void updateHud(final int health, final int armour, final int weapon, final int ammo, final int ammoInClip, final int money) {
        // The six values are forwarded unchanged; runHudAction supplies the thread hop and the
        // guards.
        runHudAction("updateHud", () -> mHudInterface.updateHud(health, armour, weapon, ammo, ammoInClip, money));
    }

    public void setHudCurrencyList(final String[] currencies) {
        runHudAction("setHudCurrencyList", () -> mHudInterface.setHudMoneyValues(currencies));
    }

    public void setHudCurrencyIndex(final int index) {
        runHudAction("setHudCurrencyIndex", () -> mHudInterface.setCurrentHudMoneyIndex(index));
    }

    public void showSettings()
    {
        this.runOnUiThread(() -> {
            mClientSettings.create();
        });
    }

    public void getSettings() {
        this.runOnUiThread(()-> {
            mClientSettings.sendSettings();
        });
    }

    @Keep
    public void openVoiceSettings() {
        // Starts the separate voice settings activity from the UI thread.
        runOnUiThread(() -> startActivity(new Intent(this, com.wn.worlddrift.game.newui.voice.VoiceSettingsActivity.class)));
    }

    private void runHudAction(String actionName, Runnable action) {
        runOnUiThread(() -> {
            // Skips the action when the HUD has not been built yet or the activity is finishing or
            // destroyed, so late calls from native code are dropped.
            if (mHudInterface == null || isFinishing() || isDestroyed()) return;
            try {
                action.run();
            } catch (RuntimeException exception) {
                // A RuntimeException from one HUD update is logged with its action name and does
                // not stop later updates.
                Log.e(TAG, "HUD action failed: " + actionName, exception);
            }
        });
    }
}
