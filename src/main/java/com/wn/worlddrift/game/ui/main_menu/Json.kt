package com.wn.worlddrift.game.ui.main_menu

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gson helpers of the settings menu, each in the two forms its callers use.
 */
private val gson = Gson()

fun <T> String.toModel(type: Class<T>): T = gson.fromJson(this, type)

@JvmName("toModelOf")
fun <T> toModel(json: String, type: Class<T>): T = json.toModel(type)

fun <T> String.toListModel(type: Class<T>): List<T> =
    gson.fromJson(this, TypeToken.getParameterized(List::class.java, type).type)

fun Any.toStringJson(): String = gson.toJson(this)

@JvmName("toStringJsonOf")
fun toStringJson(value: Any): String = value.toStringJson()
