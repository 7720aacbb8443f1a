// Stand-in for an equalizer fragment library: a panel with one slider per band of an
// android.media.audiofx.Equalizer attached to the audio session given in the "audio_session_id"
// argument; a slider sets its band's level. themeColor tints the title and the sliders.
package app.equalizer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class EqualizerFragment extends Fragment {
    public static int themeColor = Color.BLUE;
    private Equalizer equalizer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        panel.setBackgroundColor(Color.argb(0xE0, 0x20, 0x20, 0x20));
        TextView title = new TextView(context);
        title.setText("Equalizer");
        title.setTextColor(themeColor);
        title.setTextSize(18);
        panel.addView(title);
        int session = w == null ? 0 : w.getInt("audio_session_id");
        equalizer = new Equalizer(0, session);
        equalizer.setEnabled(true);
        short[] range = equalizer.getBandLevelRange();
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            final short index = band;
            int hz = equalizer.getCenterFreq(band) / 1000;
            TextView label = new TextView(context);
            label.setTextColor(Color.WHITE);
            label.setText(hz >= 1000 ? hz / 1000 + " kHz" : hz + " Hz");
            panel.addView(label);
            SeekBar slider = new SeekBar(context);
            slider.setMax(range[1] - range[0]);
            // A new equalizer starts flat: each band at 0 mB, or the nearest level its range has.
            short flat = (short) Math.max(range[0], Math.min(range[1], 0));
            equalizer.setBandLevel(band, flat);
            slider.setProgress(flat - range[0]);
            slider.setProgressTintList(ColorStateList.valueOf(themeColor));
            slider.setThumbTintList(ColorStateList.valueOf(themeColor));
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    equalizer.setBandLevel(index, (short) (progress + range[0]));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            panel.addView(slider);
        }
        return panel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (equalizer != null) {
            equalizer.release();
            equalizer = null;
        }
    }
}
