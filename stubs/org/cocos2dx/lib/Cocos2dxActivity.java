package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the cocos2d-x engine activity: shows the view of onCreateView. There is no GL
 * thread here, so runOnGLThread runs its work on the UI thread.
 */
public abstract class Cocos2dxActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        setContentView(onCreateView());
    }

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
