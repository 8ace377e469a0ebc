/*
 * Converts a view's pixel rectangle into a 640 by 480 Data, scaling against the real screen size
 * from Utils.screenSize.
 */
package com.wn.worlddrift.game.ui.util

object ConvertViewCoordsToGta {

    class Data(
        var x: Float = 0f,
        var y: Float = 0f,
        var width: Float = 0f,
        var height: Float = width,
    )

    // Maps a view rectangle in screen pixels onto the 640x480 game coordinate space
    fun convertCoordsToGta(data: Data) : Data {
        val gtaData = Data()
        val screenWidth = Utils.screenSize.first
        val screenHeight = Utils.screenSize.second
        /**
         * For a 1920-wide screen, x=900 and width=120 give relativeX (900+60)/1920 = 0.5, so the
         * result's x is 320.
         */
        val relativeX = (data.x + (data.width / 2)) / screenWidth.toFloat()
        val relativeY = (data.y + (data.height / 2.2f)) / screenHeight.toFloat()
        gtaData.x = relativeX * 640
        gtaData.y = relativeY * 480
        gtaData.width = ((data.width / 2) / screenWidth.toFloat()) * 640
        gtaData.height = ((data.height / 3.333f) / screenHeight.toFloat()) * 480
        return gtaData
    }
}
