/*
 * Lets the user arrange a lottery request's times by dragging rows, then reports the result.
 * onCreate parses a LotteryTime from the arguments. initViews wraps each timing string in an
 * unselected LotteryTimeData if no such list exists, then hands the LotteryTime to a drag-and-drop
 * adapter attached through an ItemTouchHelper. The dismiss icon closes the dialog only when at
 * least the mandatory number of times is selected. On any dismissal with a callback set, the
 * timings strings are rewritten to follow the LotteryTimeData order, and the whole LotteryTime
 * goes to the callback.
 */
package com.normevo.miromarlbc.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.RecyclerDragAndDropAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.callbacks.onDragStopped;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.teetime.LotteryTime;
import com.normevo.miromarlbc.dao.teetime.LotteryTimeData;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTime;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;
import com.normevo.miromarlbc.utils.OnStartDragListener;
import com.normevo.miromarlbc.utils.SimpleItemTouchHelperCallback;

import java.util.ArrayList;

public class BookTeePlayersDialog extends BaseDialog implements View.OnClickListener, OnStartDragListener, onDragStopped{
    /**
     * Argument key for the LotteryTime JSON, which must be present. Without a Bundle onCreate
     * throws, and without a value Gson returns null, so initViews then throws on getLotteryTime().
     */
    public static final String KEY_LOTTERY_TIME = "key_lottery_time";


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.imgDismiss)
    ImageView imgDismiss;

    @BindView(R.id.txtBookTeeTimeLable)
    AnyTextView txtBookTeeTimeLable;

    ScrollListenerListView listPlayers;

    View view;
    int totalSelection=1;
    int minimumSelection=1;

    RecyclerDragAndDropAdapter adapter;
    private ArrayList<ReservationTeeTime> listReservationTeeTime;
    private OnItemClickCallback callback;
    private ItemTouchHelper mItemTouchHelper;
    private LotteryTime lotteryTime=null;

    public BookTeePlayersDialog() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_tee_time_drag_drop, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        String str = b.getString(KEY_LOTTERY_TIME);
        Gson gson = new Gson();
        setLotteryTime( gson.fromJson(str, LotteryTime.class) );
    }


    private void initViews() {
        // The per-time list is built only when the parsed object has none, so selection flags
        // already present in the JSON are kept. validateTimings and onDismiss read selection and
        // order from this list.
        if(getLotteryTime().getLotteryTimeDatas()==null)
        {
            getLotteryTime().setLotteryTimeDatas(getLotteryTimeData(getLotteryTime().getTimings()));
        }
        adapter = new RecyclerDragAndDropAdapter(this.getActivity(), this, getLotteryTime());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // This dialog is passed along with the adapter as the onDragStopped listener, whose method
        // redraws the whole list.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter, this);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        BaseApplication.themeManager.applyCustomFontColor(txtBookTeeTimeLable, "#000000");
    }

    /**
     * Wraps each string in an unselected LotteryTimeData, keeping order: ["a", "b"] gives two
     * entries, both with selected false. An empty list gives an empty result, while a null list
     * throws NullPointerException.
     */
    public ArrayList<LotteryTimeData> getLotteryTimeData(ArrayList<String> ltr){
        ArrayList<LotteryTimeData> data=new ArrayList<>();
        for(String str:ltr){
            data.add(new LotteryTimeData(str, false));
        }
        return data;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setEventListeners();
    }

    private void setEventListeners() {
        imgDismiss.setOnClickListener(this);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public ArrayList<ReservationTeeTime> getListReservationTeeTime() {
        return listReservationTeeTime;
    }


    @Override
    public void onClick(View v) {
        int id= v.getId();
        switch (id)
        {
            case R.id.imgDismiss:

                // Only the icon path is validated. The dialog stays cancelable, so a back press
                // still closes it without this check.
                if( validateTimings() )
                    dismiss();

                break;
        }
    }

    /**
     * Counts the selected entries and compares the total with the mandatory count. For example,
     * three entries with one selected and a mandatory count of 2 show the toast and return false,
     * while two selected return true. A mandatory count of 0 always passes.
     */
    private boolean validateTimings(){

        ArrayList<LotteryTimeData> timings = lotteryTime.getLotteryTimeDatas();

        int total = 0;
        for(int i=0;i<timings.size();i++){
            if(timings.get(i).isSelected())
                total++;
        }

        if(total<lotteryTime.getMandatoryNumberOfAlternateTimes()){
            Toast.makeText(getActivity(), "Please enter mendatory timings", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }


    public OnItemClickCallback getCallback() {
        return callback;
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        lotteryTime.getTimings();
    }

    public LotteryTime getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(LotteryTime lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    @Override
    public void onDragStopped(Object object) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on every dismissal, whether it comes from the validated icon or from a cancel, and does
     * nothing without a callback. The timings list is cleared and refilled in place, so it must be
     * non-null and modifiable, and any other holder of it sees the new order. For example, data
     * entries ordered "b", "a" leave timings as ["b", "a"].
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(getCallback()!=null)
        {
            // Rebuild the timings list in the order the user arranged them
            lotteryTime.getTimings().clear();
            for(LotteryTimeData time:getLotteryTime().getLotteryTimeDatas())
            {
                lotteryTime.getTimings().add(time.getTime());
            }
            getCallback().onItemClicked(getLotteryTime());
        }
    }
}
