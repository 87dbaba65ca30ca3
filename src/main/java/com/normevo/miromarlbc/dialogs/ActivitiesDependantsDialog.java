/*
 * Shows members in a titled dialog and lets the user pick one of them. The members arrive as a
 * JSON string in the fragment arguments and are parsed in onCreate. onCreateView inflates and
 * binds the layout, then onViewCreated builds the list and applies the theme colours and text
 * style. A tap on a row panel marks that member selected and clears all the others. It then
 * redraws the list and, when the selection actually changed, passes the member to the callback set
 * with setCallback.
 */
package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;
import com.normevo.miromarlbc.viewbinders.recyclerviews.ActivitiesDependantsBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ActivitiesDependantsDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Argument key whose value must be a JSON array of Member objects, placed in the Bundle that
     * getArguments later returns.
     */
    public static final String KEY_DEPENDANTS_LIST="key_dependants_list";

    @BindView(R.id.listDependants)
    RecyclerView listDependants;

    @BindView(R.id.linH2Bg)
    LinearLayout linH2Bg;

    @BindView(R.id.txtTitle)
    AnyTextView txtTitle;

    private ArrayList<Member> members;
    View view;
    private ArrayListAdapter <ReservationTeeTimeExtended>adapter;

    private OnItemClickCallback callback;
    private ActivitiesDependantsBinder dependantsAdapter;

    public ActivitiesDependantsDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(true);
        // The title feature is requested before the returned view becomes the dialog's content,
        // since a window feature can only be requested before content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_activities_dependants, container, false);
        // Fills the @BindView fields from the inflated view; initViews and applyTheme, called from
        // onViewCreated, rely on them being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try
        {
            Bundle args=getArguments();
            String json_str=args.getString(KEY_DEPENDANTS_LIST);
            Gson gson = new Gson();
            // TypeToken keeps the element type that erasure removes, so Gson builds Member objects
            // instead of generic maps.
            Type type=new TypeToken<ArrayList<Member>>(){}.getType();
            setMembers((ArrayList<Member>) gson.fromJson(json_str, type));

        }catch (Exception es){
            es.printStackTrace();
        }
    }

    private void initViews() {
        try
        {
            BaseApplication.themeManager.applySecondaryColor(linH2Bg);
            LinearLayoutManager verticalManager = new LinearLayoutManager(getActivity());
            verticalManager.setOrientation(RecyclerView.VERTICAL);
            listDependants.setLayoutManager(verticalManager);
            // The dialog itself is passed to the binder. onClick handles only views with id
            // linPanel and reads their Member from the view tag.
            dependantsAdapter = new ActivitiesDependantsBinder(members, this, getActivity());
            listDependants.setAdapter(dependantsAdapter);

        }catch (Exception es){
            es.printStackTrace();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setEventListeners();
        applyTheme();
    }

    private void setEventListeners() {
    }

    private void applyTheme() {
        BaseApplication.themeManager.applyH2TextStyle(txtTitle);
        BaseApplication.themeManager.applyPrimaryColor(txtTitle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Any id other than the row panel falls through with no effect; a null tag is ignored by
        // manageMember.
        int id=v.getId();
        switch (id)
        {
            case R.id.linPanel:
                Member m=(Member)v.getTag();
                manageMember(m);
                break;
        }
    }

    /**
     * Keeps a single selection: the entry equal to m is marked selected and every other entry is
     * cleared. For example, with members A, B and C and A selected, tapping B clears A and C,
     * selects B and fires the callback. Tapping B again clears A and C, leaves B selected and
     * fires nothing. The adapter is refreshed in both cases.
     */
    private void manageMember(Member m) {
        if(m!=null)
        {
            try
            {
                boolean callbackRequired=false;
                for (Member dependant : members) {
                    if(dependant!=null && dependant.equals(m))
                    {
                        if(!m.isSelected())
                        {
                            m.setSelected(true);
                            callbackRequired=true;
                        }
                    }else{
                        dependant.setSelected(false);
                    }
                }
                // The callback fires only when m went from unselected to selected, so repeated
                // taps on the current choice are not reported again.
                if(callbackRequired)
                {
                    if(getCallback()!=null)
                    {
                        getCallback().onItemClicked(m);
                    }
                }
                dependantsAdapter.notifyDataSetChanged();

            }catch (Exception is){
                is.printStackTrace();
            }

        }
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    public ArrayList<Member> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<Member> members) {
        this.members = members;
    }
}
