// Stand-in for Lottie's LottieAnimationView: an ImageView showing its LottieDrawable x, which plays
// (e, play), pauses (pause), stops (c) and repeats (x.d.setRepeatCount) over the length and size
// that the animation's JSON gives, drawing a placeholder instead of the animation.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;

public class LottieAnimationView extends ImageView {
    public final LottieDrawable x = new LottieDrawable();

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(x);
    }

    /** Loads a Lottie JSON raw resource: w, h, and the length from frames ip..op at fr per second. */
    public void setAnimation(int rawRes) {
        // The JSON is parsed synchronously on the caller's thread here, whereas Lottie loads a raw
        // resource in a background task and sets the composition when that task finishes.
        try (InputStreamReader in = new InputStreamReader(getResources().openRawResource(rawRes))) {
            JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
            long ms = Math.round((json.get("op").getAsDouble() - json.get("ip").getAsDouble()) * 1000 / json.get("fr").getAsDouble());
            x.setComposition(json.get("w").getAsInt(), json.get("h").getAsInt(), Math.max(1, ms));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to parse composition", e);
        }
        setImageDrawable(null);
        setImageDrawable(x);
    }

    /** playAnimation(): starts, or goes on from a pause. */
    public void e() {
        if (x.d.isPaused()) {
            x.d.resume();
        } else {
            x.d.start();
        }
    }

    /** cancelAnimation(). */
    public void c() {
        x.d.cancel();
    }

    public void play() {
        e();
    }

    public void pause() {
        x.d.pause();
    }
}
