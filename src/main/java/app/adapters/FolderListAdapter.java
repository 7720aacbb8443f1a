package app.adapters;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.video.player.music.player.hd.videos.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import java.util.ArrayList;

/**
 * A RecyclerView Adapter class for displaying a list of folders.
 * Implements the logic for dynamically binding data from an ArrayList
 * to the RecyclerView and handling item click events.
 */
public final class FolderListAdapter extends BaseRecyclerAdapter {

    // ArrayList to hold folder paths
    public ArrayList<String> folderPaths = new ArrayList<>();
    public final Context context;
    public final ArrayList<String> folderSizes;
    public final int viewType;

    /**
     * Constructor for initializing the Adapter with required parameters.
     *
     * @param folderPathList List of folder paths.
     * @param appContext     Application context.
     * @param folderSize     List of folder sizes.
     * @param typeCode       Type code for adapter behavior.
     */
    public FolderListAdapter(ArrayList<String> folderPathList, Context appContext, ArrayList<String> folderSize, int typeCode) {
        super();

        // The mode picks the holder. 0 uses FolderHolder; any other value uses SimpleViewHolder.
        // Both constructor branches set the same fields.
        viewType = typeCode;
        switch (typeCode) {

            case 1:
                ArrayList<String> typeCodes = new ArrayList<>();
                folderPaths = folderPathList;
                context = appContext;
                folderSizes = folderSize;
                break;
            default:
                folderPaths = folderPathList;
                context = appContext;
                folderSizes = folderSize;
                break;
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return Item count.
     */
    @Override
    public int getItemCount() {
        // In every mode the count is the number of paths; folderSizes is never consulted, so it
        // may be shorter or empty.
        switch (viewType) {

            case 1:
                return folderPaths.size();

            default:
                return folderPaths.size(); // Number of folder paths
        }
    }

    /**
     * Binds the data from the ArrayList to the views in each row of the RecyclerView.
     *
     * @param viewHolder viewHolder which will be updated to represent the contents of the item at the given position in the data set.
     * @param position   position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {

        // Switch selects by value, not by order, so mode 0 goes to case 0 even though default
        // comes first.
        switch (viewType) {
            default: {
                SimpleViewHolder simpleHolder = (SimpleViewHolder) viewHolder; // Get current ViewHolder instance

                // Extract folder path and name
                String folderPath = this.folderPaths.get(position);
                // The name is the text after the last '/', for example "/storage/emulated/0/Music"
                // gives "Music". With no slash, lastIndexOf returns -1 and the whole path is used.
                // A trailing slash gives an empty name.
                int lastSlashIndex = folderPath.lastIndexOf("/");
                String folderName = this.folderPaths.get(position).substring(lastSlashIndex + 1);

                Log.d("Folder Path", "onBindViewHolder: " + folderName);

                // Set folder name to the TextView
                simpleHolder.title.setText(folderName);

                simpleHolder.subtitle.setText("");
                try {
                    // Sizes are optional in this mode. An empty list skips the size. A list
                    // shorter than the paths, or a non-numeric entry, throws and the exception is
                    // swallowed, leaving the subtitle empty.
                    if (this.folderSizes.size() > 0 && this.folderSizes.get(position) != null) {
                        // Each size must be a decimal byte count as a string; formatFileSize turns
                        // it into a readable unit.
                        String size = Formatter.formatFileSize(context, Long.parseLong(this.folderSizes.get(position)));
                        simpleHolder.subtitle.setText(size);

                    }
                } catch (Exception ignored) {
                }

                // Set click listener for the item view
                ActionClickListener listener = new ActionClickListener(this, position, folderName, 2);
                simpleHolder.itemView.setOnClickListener(listener);

                break;
            }

            case 0: {
                FolderHolder folderHolder = (FolderHolder) viewHolder; // Get current ViewHolder instance

                // Extract folder path and name
                String folderPath = this.folderPaths.get(position);
                int lastSlashIndex = folderPath.lastIndexOf("/");
                String folderName = this.folderPaths.get(position).substring(lastSlashIndex + 1);

                Log.d("Folder Path", "onBindViewHolder: " + folderName);

                // Set folder name to the TextView
                folderHolder.titleView.setText(folderName);

                // In mode 0 there is no size check. A missing or unparsable entry is swallowed and
                // sizeView stays empty.
                folderHolder.sizeView.setText("");
                try {
                    String size = Formatter.formatFileSize(context, Long.parseLong(this.folderSizes.get(position)));
                    folderHolder.sizeView.setText(size);
                } catch (Exception ignored) {
                }

                // Set click listener for the item view
                ActionClickListener listener = new ActionClickListener(this, position, folderName, 1);
                folderHolder.itemView.setOnClickListener(listener);

                break;
            }

        }

    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new BaseViewHolder that holds a View of the given view type.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {

        // The layout follows the adapter's mode field, not the viewType argument. Both modes
        // inflate folder_tab_list and bind folder_title and folder_size.
        switch (this.viewType) {
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.folder_tab_list, parent, false);

                SimpleViewHolder baseViewHolder = new SimpleViewHolder(view);

                baseViewHolder.title = view.findViewById(R.id.folder_title);
                baseViewHolder.subtitle = view.findViewById(R.id.folder_size);

                return baseViewHolder; // Return the new ViewHolder instance
            }
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.folder_tab_list, parent, false);

                FolderHolder folderBaseViewHolder = new FolderHolder(view);
                folderBaseViewHolder.titleView = view.findViewById(R.id.folder_title);
                folderBaseViewHolder.sizeView = view.findViewById(R.id.folder_size);

                return folderBaseViewHolder; // Return the new ViewHolder instance
        }

    }
}
