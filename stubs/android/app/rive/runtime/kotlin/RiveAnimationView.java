/*
 * Stand-in for RiveAnimationView of the Rive runtime (app.rive:rive-android). The served version
 * draws through a native library built for Android devices, which cannot load on the JVM that runs
 * the tests; this view draws nothing and keeps the state-machine inputs it is given.
 */
package app.rive.runtime.kotlin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class RiveAnimationView extends FrameLayout {

    private final Map<String, Float> numberStates = new HashMap<>();
    private boolean autoplay = true;

    public RiveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public void setNumberState(String stateMachineName, String inputName, float value) {
        numberStates.put(stateMachineName + "/" + inputName, value);
    }
}
