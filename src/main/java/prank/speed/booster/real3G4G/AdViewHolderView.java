/*
 * Holds the three views of one promoted-app row for the grid in BackActivity: an icon image, a
 * name label and the row's container, each looked up once from the row layout.
 */
package prank.speed.booster.real3G4G;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdViewHolderView extends RecyclerView.ViewHolder {

    public ImageView appicon;
    public TextView appname;
    public RelativeLayout rel_cardList;

    public AdViewHolderView(View itemView) {
        super(itemView);

        this.appicon = itemView.findViewById(R.id.imglogo);
        this.appname = itemView.findViewById(R.id.txtname);
        this.rel_cardList = itemView.findViewById(R.id.rel_cardList);


    }

}
