/*
 * Gson-mapped server entry with a name, an integer hide flag and a list of sub-icons, each
 * carrying a text and a background tint string. The @SerializedName keys are the JSON field names.
 * Every constructor chains into the three-argument one, which swaps a null list for an empty one.
 */
package com.wn.worlddrift.launcher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Servers {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("hide")
    @Expose
    private int hide;
    @SerializedName("subIcons")
    @Expose
    private ArrayList<ServerSubIcon> subIcons;

    public Servers(String name) {
        this(name, 0, new ArrayList<>());
    }

    public Servers(String name, int hide) {
        this(name, hide, new ArrayList<>());
    }

    public Servers(String name, int hide, ArrayList<ServerSubIcon> subIcons) {
        this.name = name;
        this.hide = hide;
        this.subIcons = subIcons == null ? new ArrayList<>() : subIcons;
    }

    public String getName() {
        return name;
    }

    public int getHide() {
        return hide;
    }

    public ArrayList<ServerSubIcon> getSubIcons() {
        // Gson can build instances without calling any constructor, which leaves subIcons null
        // when the JSON lacks it, so this check still matters.
        return subIcons != null ? subIcons : new ArrayList<>();
    }

    /**
     * Only a hide value of exactly 0 is visible; 1, -1 or any other number hides the entry.
     */
    public boolean isVisible() {
        return hide == 0;
    }

    public static class ServerSubIcon {
        @SerializedName("text")
        @Expose
        private String text;
        @SerializedName("backgroundTint")
        @Expose
        private String backgroundTint;

        public String getText() {
            return text;
        }

        public String getBackgroundTint() {
            return backgroundTint;
        }
    }
}
