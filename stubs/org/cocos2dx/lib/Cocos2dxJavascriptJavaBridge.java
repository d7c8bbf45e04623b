package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the cocos2d-x script engine bridge: the game's scripts are not here, so it logs the script it was given. */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
