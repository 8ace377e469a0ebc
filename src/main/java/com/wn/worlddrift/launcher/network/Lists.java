/*
 * Public static mutable list of Servers entries that any class can read or replace.
 */
package com.wn.worlddrift.launcher.network;

import com.wn.worlddrift.launcher.model.Servers;

import java.util.ArrayList;

public class Lists {

    public static ArrayList<Servers> serverList = new ArrayList<>();
}
