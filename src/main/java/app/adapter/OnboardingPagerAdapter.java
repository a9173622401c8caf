/*
 * Pages through an array of OnboardingPage values in a RecyclerView, with a separate layout class
 * for the first page. getItemViewType returns the position, so view type 0 means page 0.
 * onCreateViewHolder builds an OnboardingPagerFirstLayout for that type and an
 * OnboardingPagerLayout for any other. The holder stores whichever one it received, and bindItem
 * picks the matching getter by position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.sytanix.mobilbagis.view.layout.OnboardingPagerFirstLayout;
import org.sytanix.mobilbagis.view.layout.OnboardingPagerLayout;

import app.model.OnboardingPage;

public class OnboardingPagerAdapter extends RecyclerView.Adapter{
    private OnboardingPage[] pages;
    private Context context;

    public OnboardingPagerAdapter(Context context, OnboardingPage[] pages) {
        this.context = context;
        this.pages = pages;
    }

    public void bindItem(OnboardingPagerViewHolder vh,int position){
        OnboardingPage model = pages[position];
        // Position 0 is only bound to a holder created for view type 0, so getFirstLayout is
        // non-null here; every other position uses getLayout.
        if(position==0){
            vh.getFirstLayout().bindData(model);
        }else {
            vh.getLayout().bindData(model);
        }
    }

    @Override
    public OnboardingPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==0){
            return new OnboardingPagerViewHolder(new OnboardingPagerFirstLayout(context));
        }
        return new OnboardingPagerViewHolder(new OnboardingPagerLayout(context));
    }

    @Override
    public int getItemCount() {
        return pages.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position stops the first-page holder from being recycled for later pages,
        // and the other way round.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((OnboardingPagerViewHolder) vh,position);
    }


    static class OnboardingPagerViewHolder extends RecyclerView.ViewHolder{
        private OnboardingPagerLayout layout;
        private OnboardingPagerFirstLayout firstLayout;


        public OnboardingPagerViewHolder(View itemView) {
            super(itemView);
            // Exactly one of the two fields is set and the other stays null, so callers must
            // choose the getter that matches the page.
            if(itemView instanceof OnboardingPagerFirstLayout)
                firstLayout = (OnboardingPagerFirstLayout) itemView;
            else
                layout = (OnboardingPagerLayout) itemView;

        }

        public OnboardingPagerLayout getLayout(){
            return layout;
        }
        public OnboardingPagerFirstLayout getFirstLayout(){
            return firstLayout;
        }
    }
}
