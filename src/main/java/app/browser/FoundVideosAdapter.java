/*
 * Adapts FoundVideos.items to the list: a() gives the item count, h() inflates a row and wraps it
 * in a FoundVideoViewHolder, and g() fills that holder from the item at the given position. The
 * adapter keeps selectedIndex, the one expanded row or -1 for none, which the holders read and
 * update on clicks.
 */
package app.browser;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.video.player.music.player.hd.videos.R;

import app.videos.FoundVideos;
import i1.l0_2;
import i1.l1_2;

public final class FoundVideosAdapter extends l0_2 {
    public final FoundVideos parent;
    public int selectedIndex = -1;

    public FoundVideosAdapter(FoundVideos foundVideos) {
        this.parent = foundVideos;
    }

    @Override
    public final int a() {
        return this.parent.items.size();
    }

    @Override
    public final l1_2 h(RecyclerView recyclerView, int viewType) {
        // The row is inflated against the list for its layout parameters but not attached, leaving
        // placement to the list.
        return new FoundVideoViewHolder(this, LayoutInflater.from(this.parent.activity).inflate(R.layout.videos_found_item, recyclerView, false));
    }

    @Override
    public final void g(l1_2 viewHolder, int position) {
        FoundVideoViewHolder foundVideoViewHolder = (FoundVideoViewHolder) viewHolder;
        ListItem listItem = this.parent.items.get(position);
        String str = listItem.size;
        TextView textView = foundVideoViewHolder.sizeView;
        if (str != null) {
            // A non-null size must be a decimal byte count, or parseLong throws
            // NumberFormatException. A null size shows a blank space.
            textView.setText(Formatter.formatShortFileSize(foundVideoViewHolder.adapter.parent.activity, Long.parseLong(str)));
        } else {
            textView.setText(" ");
        }
        // The type is shown with a leading dot, so "mp4" appears as ".mp4".
        foundVideoViewHolder.extView.setText("." + listItem.type);
        foundVideoViewHolder.checkBox.setChecked(listItem.checked);
        foundVideoViewHolder.nameView.setText(listItem.name);
        // Details text is shown only inside the expanded panel.
        View view = listItem.expanded ? foundVideoViewHolder.expandView : null;
        if (view != null) {
            foundVideoViewHolder.expandView.setVisibility(View.VISIBLE);
            AppCompatTextView videoFoundDetailsText = (AppCompatTextView) view.findViewById(R.id.videoFoundDetailsText);
            videoFoundDetailsText.setVisibility(View.VISIBLE);
            videoFoundDetailsText.setText(listItem.details);
        } else {
            foundVideoViewHolder.expandView.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, and the holder's onClick tells the four buttons apart
        // by comparing the clicked view with each of them.
        foundVideoViewHolder.expandView.findViewById(R.id.videoFoundRename).setOnClickListener(foundVideoViewHolder);
        foundVideoViewHolder.expandView.findViewById(R.id.videoFoundDownload).setOnClickListener(foundVideoViewHolder);
        foundVideoViewHolder.expandView.findViewById(R.id.videoFoundDelete).setOnClickListener(foundVideoViewHolder);
        foundVideoViewHolder.expandView.findViewById(R.id.videoFoundDetailsBtn).setOnClickListener(foundVideoViewHolder);
    }
}
