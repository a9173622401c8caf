package app.listener;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.sytanix.mobilbagis.model.entity.data.GoodDeed;

/** Told which good-deed card was tapped, with the card's views for the shared-element transition. */
public interface GoodDeedListener {
    /**
     * The card's views are handed over so the opened screen can animate from them. carouselCard
     * tells apart the two kinds of card that share this call.
     */
    void onDeedClick(GoodDeed deed, CardView cardView, FrameLayout container, ImageView image, LinearLayout info,
                     TextView title, boolean carouselCard);
}
