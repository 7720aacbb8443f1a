/*
 * Handles clicks on the download home screen, with one listener instance per button and the type
 * given at construction choosing the action. Types 0 to 6 each set the static siteMode on
 * DownloadHomeFragment, write a fixed start address into the fragment's web field and open
 * VideoDownloadActivity with that address as the link extra. Any other type opens an email chooser
 * for sending feedback. The fragment's binding must exist before a click, which onCreateView
 * ensures by building it before it attaches these listeners.
 */
package ui.media;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.activities.MainActivity;
import com.jalvotia.videodownloader.activities.VideoDownloadActivity;

public final class DownloadHomeClickListener implements View.OnClickListener {
    /**
     * Matches the index that DownloadHomeFragment.onCreateView passes for each button, 0 to 7
     * there.
     */
    public final int type;
    public final DownloadHomeFragment fragment;

    public DownloadHomeClickListener(DownloadHomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Types 2, 3 and 5 set mode 1, while types 0, 1, 4 and 6 set mode 0.
                DownloadHomeFragment.siteMode = 0;
                // Casting a null host yields null, so the page is not opened when the fragment has
                // no activity; a host of another type would throw ClassCastException.
                if (((MainActivity) fragment.f()) != null) {
                    fragment.binding.web.setText("https://m.facebook.com/");
                    // The link extra is read back from the web field, so it is exactly the address
                    // written there one step earlier.
                    fragment.startActivity(new Intent(fragment.K(), VideoDownloadActivity.class).putExtra("link", fragment.binding.web.getText().toString()));
                }
                break;
            case 1:
                DownloadHomeFragment.siteMode = 0;
                if (((MainActivity) fragment.f()) != null) {
                    fragment.binding.web.setText("https://www.instagram.com/");
                    fragment.startActivity(new Intent(fragment.K(), VideoDownloadActivity.class).putExtra("link", fragment.binding.web.getText().toString()));
                }
                break;
            case 2:
                DownloadHomeFragment.siteMode = 1;
                if (((MainActivity) fragment.f()) != null) {
                    fragment.binding.web.setText("https://twitter.com/");
                    fragment.startActivity(new Intent(fragment.K(), VideoDownloadActivity.class).putExtra("link", fragment.binding.web.getText().toString()));

                }
                break;
            case 3:
                DownloadHomeFragment.siteMode = 1;
                if (((MainActivity) fragment.f()) != null) {
                    fragment.binding.web.setText("https://www.tiktok.com/");
                    fragment.startActivity(new Intent(fragment.K(), VideoDownloadActivity.class).putExtra("link", fragment.binding.web.getText().toString()));

                }
                break;
            case 4:
                DownloadHomeFragment.siteMode = 0;
                if (((MainActivity) fragment.f()) != null) {
                    fragment.binding.web.setText("https://likee.video/trending");
                    fragment.startActivity(new Intent(fragment.K(), VideoDownloadActivity.class).putExtra("link", fragment.binding.web.getText().toString()));

                }
                break;
            case 5:
                DownloadHomeFragment.siteMode = 1;
                if (((MainActivity) fragment.f()) != null) {
                    fragment.binding.web.setText("https://www.dailymotion.com");
                    fragment.startActivity(new Intent(fragment.K(), VideoDownloadActivity.class).putExtra("link", fragment.binding.web.getText().toString()));

                }
                break;
            case 6:
                DownloadHomeFragment.siteMode = 0;
                if (((MainActivity) fragment.f()) != null) {
                    fragment.binding.web.setText("https://vimeo.com/");
                    fragment.startActivity(new Intent(fragment.K(), VideoDownloadActivity.class).putExtra("link", fragment.binding.web.getText().toString()));
                }
                break;
            // Reached by type 7, the feedback text, and by any other value outside 0 to 6.
            default:
                // The subject is the app name followed by " Feedback", and the body is empty.
                String subject = fragment.L().getResources().getString(R.string.app_name) + " Feedback";
                String body = "";

                String email1 = "support@feedback.example";
                Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                // Each part is URI-encoded, so a space in the app name becomes %20 inside the
                // mailto address.
                selectorIntent.setData(Uri.parse("mailto:" + Uri.encode(email1) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body)));

                final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                // The mailto selector limits the chooser to apps that handle mailto, while the
                // send intent still carries the recipient, subject and body as extras.
                emailIntent.setSelector(selectorIntent);

                fragment.startActivity(Intent.createChooser(emailIntent, "Send email"));

                break;
        }
    }
}
