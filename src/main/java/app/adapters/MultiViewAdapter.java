/*
 * Serves three kinds of list with one adapter, chosen by the constructor used. These are language
 * rows (type 0, with a ConsentInfoCallback in extra), icon rows (type 1) and history rows (type 2,
 * with a HistoryListener in extra). Both onCreateViewHolder and onBindViewHolder switch on the
 * type field, not on viewType, so every row of one instance uses the same layout and holder class.
 * Clicks go to LanguageClickListener, IconClickListener or ActionClickListener, and each of them
 * is handed this adapter.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ConsentInfoCallback;
import clicks.IconClickListener;
import app.navigation.TypedDelegate;
import app.history.HistoryEntry;
import app.history.HistoryListener;
import app.history.HistoryViewHolder;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.IconModel;
import com.jalvotia.videodownloader.Models.LangModel;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public final class MultiViewAdapter extends BaseRecyclerAdapter {
    /**
     * Replaced by each constructor; it holds LangModel, IconModel or HistoryEntry objects
     * depending on type.
     */
    public List items = new ArrayList<>();
    public final Context context;
   public final int type;
   /**
    * Type 0 stores a ConsentInfoCallback here and type 2 a HistoryListener. The type-1 constructor
    * leaves it null, so a TypedDelegate must be assigned before rows are created if icon clicks
    * are to receive one.
    */
   public Object extra;

   public MultiViewAdapter(Activity fragmentactivity, ArrayList items, HistoryListener listener) {
       this.type = 2;
       this.items = new ArrayList();
       this.context = (Context) fragmentactivity;
       this.items = (List) items;
       this.extra = (Object) listener;
   }


    public MultiViewAdapter(ArrayList items, Context fragmentActivity, ConsentInfoCallback listener) {
        this.type = 0;
        this.items = (List) items;
        this.context = fragmentActivity;
        this.extra = (Object)listener;
    }
    public MultiViewAdapter(Context context, ArrayList list) {
        this.type = 1;
        this.items = (List) list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // All branches return the same list size and differ only in the cast, so a list of 3 items
        // counts 3 whatever the type.
        switch (this.type) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return this.items.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, final int position) {

        switch (type) {
            case 0: {
                LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
                // The row shows the model's label, not its language code.
                holder.languageName.setText(((LangModel)items.get(position)).label);
                // All four selection properties are set in both branches because holders are
                // recycled. Otherwise a row bound after a selected one would keep its check icon,
                // stroke and colors.
                if (((LangModel)items.get(position)).selected) {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                    holder.cardView.setStrokeWidth(2);
                    holder.cardView.setCardBackgroundColor(holder.itemView.getResources().getColor(R.color.selectbgcolor));
                    holder.itemWrapper.setBackgroundColor(holder.itemView.getResources().getColor(R.color.selectbgcolor));
                } else {
                    holder.checkIcon.setVisibility(View.GONE);
                    holder.cardView.setStrokeWidth(0);
                    holder.cardView.setCardBackgroundColor(holder.itemView.getResources().getColor(R.color.unselectbgcolor));
                    holder.itemWrapper.setBackgroundColor(holder.itemView.getResources().getColor(R.color.unselectbgcolor));
                }
                // flagResId is the flag's drawable resource id.
                holder.flagImage.setImageResource(((LangModel)items.get(position)).flagResId);
                // A new listener on each bind carries this row's position into the click.
                holder.itemView.setOnClickListener(new LanguageClickListener(this, position));
            }
            break;

            case 1: {
                // Icon rows get no listener here; it is attached once per holder in
                // onCreateViewHolder.
                IconViewHolder holder = (IconViewHolder) viewHolder;
                holder.iconImage.setImageResource(((IconModel) items.get(position)).iconResId);
                String titleText = ((IconModel) items.get(position)).label;
                holder.titleText.setText(titleText);
            }
            break;
            default: {
            HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
            holder.primaryText.setText(((HistoryEntry) this.items.get(position)).title);
            // Despite the variable name, the secondary text is the entry's filePath.
            String time  =((HistoryEntry) items.get(position)).filePath;
            holder.secondaryText.setText(time);
            // The click target is the thumbnail view, not the whole row; the listener captures
            // holder and position at bind time.
            ActionClickListener clickListener = new ActionClickListener(this, holder, position, 10);
            holder.thumbnail.setOnClickListener(clickListener);

        }
            }
    }
        @NonNull
        @Override
        public final BaseViewHolder onCreateViewHolder ( @NonNull RecyclerView parent,int viewType){
        switch (this.type) {
            case 0: {
                // Inflates with the adapter's context rather than the parent's.
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.lang_item, parent, false);
                LanguageViewHolder holder = new LanguageViewHolder(itemView);
                holder.languageName = itemView.findViewById(R.id.langmain);
                holder.flagImage = itemView.findViewById(R.id.iv_countryFlag);
                holder.checkIcon = itemView.findViewById(R.id.select_language_iv);
                holder.cardView = itemView.findViewById(R.id.wrappercardview);
                holder.itemWrapper = itemView.findViewById(R.id.itemwrapper);
                return holder;
            }

            case 1: {
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.icons_layout, parent, false);
                // extra is cast to TypedDelegate here, so for type 1 it must be a TypedDelegate or
                // null, or the cast throws.
                TypedDelegate extra = (TypedDelegate) this.extra;
                IconViewHolder holder = new IconViewHolder(itemView);
                holder.iconImage = itemView.findViewById(R.id.playback_icon);
                holder.titleText = itemView.findViewById(R.id.icon_title);
                // The listener is built once per holder and receives the holder itself, not a
                // bound position.
                View.OnClickListener listener = new IconClickListener(holder, 2, this, extra);
                itemView.setOnClickListener(listener);
                return holder;
            }
            // Type 2, and any other value, uses the history layout.
            default: {
                Context fragmentActivity = this.context;
                View itemView = LayoutInflater.from(fragmentActivity).inflate(R.layout.history_item_layout, parent, false);
                HistoryViewHolder holder = new HistoryViewHolder(itemView);
                holder.primaryText = itemView.findViewById(R.id.tv_websitelink);
                holder.secondaryText = itemView.findViewById(R.id.tv_time);
                holder.thumbnail = itemView.findViewById(R.id.iv_more);
                return holder;
            }
        }
        }
}
