/*
 * Handles a click for one of two actions fixed at construction. Action 0 builds an Intent for
 * VideoToMp3Activity and passes it to host.R. Any other value calls onBackPressed on what host.f()
 * returns.
 */
package ui.media;

import android.content.Intent;
import android.view.View;

import com.jalvotia.videodownloader.activities.VideoToMp3Activity;

public final class NavClickListener implements View.OnClickListener {
    public final ConvertedMp3Fragment host;
    public final int action;

    public NavClickListener(ConvertedMp3Fragment host, int action) {
        this.action = action;
        this.host = host;
    }


    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                host.R(new Intent(host.L().getApplicationContext(), VideoToMp3Activity.class));
                break;
            }
            default:
                host.f().onBackPressed();

        }

    }
}
