package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one row's views together with the adapter position it was built for.
 */
public class ViewHolder {
    public int position;
    public RelativeLayout container;
    public TextView label;
    public ImageView icon;

    public ViewHolder(int pos){
        position = pos;
    }
}
