/*
 * Feeds a ViewPager with one page per Event. instantiateItem inflates a fresh page, picks the
 * background image source by event type, loads it with Picasso, fills in the name and description,
 * and applies theme styles. destroyItem removes the page again. The event list is the one handed
 * to the constructor, so addAllItems and clearList change that caller-owned list in place and then
 * notify the pager.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.model.event.Event;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class CustomPagerAdapter extends PagerAdapter{

    Context mContext;
    LayoutInflater mLayoutInflater;

    private final OnItemClickCallback callback;


    private List<Event> events=new ArrayList<>();


    /**
     * Keeps the caller's list by reference, not as a copy. A null list gives a count of zero until
     * addAllItems creates a new one.
     */
    public CustomPagerAdapter(Context context, ArrayList<Event> eventsList, OnItemClickCallback callback){
        mContext=context;
        events=eventsList;
        this.callback=callback;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        if(events==null)
            return 0;
        return events.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is identified by the inflated root view that instantiateItem returns. The cast
        // means that root must be a RelativeLayout, or a ClassCastException follows.
        return view==(RelativeLayout)object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is inflated for every page, so nothing from an earlier page carries over.
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        View itemView = mLayoutInflater.inflate(R.layout.list_item_home_pager, container, false);

        ImageView imgBackground = (ImageView) itemView.findViewById(R.id.imgBackground);
        TextView txtEventName = (TextView) itemView.findViewById(R.id.txtEventName);
        TextView txtEventDescription = (TextView) itemView.findViewById(R.id.txtEventDescription);
        TextView txtEventDate = (TextView) itemView.findViewById(R.id.txtEventDate);
        LinearLayout linPaymentDetailsH1Bg=(LinearLayout)itemView.findViewById(R.id.linPaymentDetailsH1Bg);
        // Type 1 loads only the picture's image info, and only when both the picture and its info
        // are present; otherwise the background stays as inflated. Each load shows a transparent
        // placeholder until Picasso finishes.
        if(events.get(position).getType()==1&&events.get(position).getEventPicture()!=null&&events.get(position).getEventPicture().getImageInfo()!=null){
            if(Utilities.picasso(mContext)!=null){
                Utilities.picasso(mContext).load(events.get(position).getEventPicture().getImageInfo())
                        .placeholder(R.color.colorTransparent).into(imgBackground);
            }
        }else if(events.get(position).getType()==2){
            if(events.get(position).getImageUrl()!=null){
                if(Utilities.picasso(mContext)!=null){
                    Utilities.picasso(mContext).load(events.get(position).getImageUrl()).placeholder(R.color.colorTransparent).into(imgBackground);
                }
            }else if(events.get(position).getEventPicture()!=null){
                if(Utilities.picasso(mContext)!=null){
                    Utilities.picasso(mContext).load(events.get(position).getEventPicture().getImageInfo()).placeholder(R.color.colorTransparent).into(imgBackground);
                }
            }

        }

        txtEventName.setText(events.get(position).getEventName());
        txtEventDescription.setText(events.get(position).getDescription());
        // Marquee scrolling is turned on only when there is description text, so an empty or null
        // description, which shows as "", stays static.
        if(!txtEventDescription.getText().toString().isEmpty())
            Utilities.applyMarquee(txtEventDescription);
        // PagerAdapter expects instantiateItem to attach its own view, so the page must be added
        // to the container here.
        container.addView(itemView);
        BaseApplication.themeManager.applyH2ViewStyle(linPaymentDetailsH1Bg);
        BaseApplication.themeManager.applyH2TextStyle(txtEventName);
        BaseApplication.themeManager.applyB1TextStyle(txtEventDescription);
        BaseApplication.themeManager.applyPrimaryFontColor(txtEventDescription);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem; object is the page root that was returned there.
        container.removeView((RelativeLayout) object);
    }

    public void addAllItems(List<Event> eventList){
        // A null or empty argument is ignored and nothing is notified. Otherwise the items are
        // appended after the existing ones, so 3 held plus 2 given makes 5 pages.
        if(eventList!=null&& !eventList.isEmpty()){
            if(events==null){
                events=new ArrayList<>();
            }
            events.addAll(eventList);
            notifyDataSetChanged();
        }
    }

    public void clearList(){
        // Notifies only when a list exists; a null list is left null.
        if(events!=null){
            events.clear();
            notifyDataSetChanged();
        }
    }

}
