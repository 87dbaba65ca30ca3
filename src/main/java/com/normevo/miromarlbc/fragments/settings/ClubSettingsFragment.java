/*
 * Shows the stored clubs, with the member's allowed sites listed under the default club, and lets
 * the user switch club or site or delete a club. onCreate creates the managers and the shared
 * listClients. onViewCreated fills listClients from clientManager and only then builds the
 * SettingsBinder over it. Row clicks come back through onClick and either delete a club or go to
 * handleClient. Switching writes the choice through clientManager and Configuration, then restarts
 * at SplashActivityCC and finishes the main activity.
 */
package com.normevo.miromarlbc.fragments.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.SplashActivityCC;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.client.ClientManager;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.MemberSite;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.VerticalSpaceItemDecoration;
import com.normevo.miromarlbc.viewbinders.recyclerviews.SettingsBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ClubSettingsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;


    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    /**
     * Flat rows for the adapter: each club followed by its site rows; filled by loadClients and
     * shrunk by deleteClient.
     */
    private ArrayList<Client> listClients;
    private SettingsBinder adapterSettings;
    View view;
    ClientManager clientManager;
    MemberManager memberManager;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listClients = new ArrayList<>();
        clientManager = new ClientManager(getActivity());
        memberManager = new MemberManager(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_club_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        // Runs before initViews so the adapter is created over an already filled listClients.
        getClients();
        initViews();

    }


    private void getClients() {
        // Read straight from clientManager; a null or empty result leaves listClients as it was.
        ArrayList<Client> clients = clientManager.listClient();
        loadClients(clients);
    }


    // Lists every client followed by the allowed sites of the member when the client is the default one.
    private void loadClients(final ArrayList<Client> clients) {
        if (clients != null && !clients.isEmpty()) {
            // Every client first gets an entry with an empty child list, so clubs without sites
            // still appear as rows.
            Map<Client, ArrayList<Client>> mapClients = new HashMap<>();
            for (Client client : clients) {
                ArrayList<Client> children = new ArrayList<>();
                mapClients.put(client, children);
            }
            if (clients.size() > 0) {
                for (Client client : clients) {
                    // Site rows are added only under a client whose isDefault is 1, and only when
                    // the current member has allowed sites; other clients keep an empty list.
                    if (getMember() != null && getMember().getAllowedSites() != null && client.getIsDefault() == 1) {
                        for (MemberSite site : getMember().getAllowedSites()) {
                            Client childClient = new Client();
                            childClient.setSiteId(site.getSiteId());
                            childClient.setClientName(site.getSiteName());
                            // Marks the site row matching the club's current site id; e.g. a club
                            // on site 5 with allowed sites 5 and 7 gets rows site 5 (isDefault 1)
                            // and site 7.
                            if (site.getSiteId() == client.getSiteId()) {
                                childClient.setIsDefault(1);
                            }
                            ArrayList<Client> children = mapClients.get(client);
                            children.add(childClient);
                        }
                    }
                }
                // Cleared before refilling so a reload does not duplicate rows.
                listClients.clear();
                // HashMap gives no iteration order, so clubs may come out in any order, but each
                // is directly followed by its own site rows, e.g. A, site 5, site 7, B or B, A,
                // site 5, site 7.
                Set<Map.Entry<Client, ArrayList<Client>>> entrySet = mapClients.entrySet();
                for (Map.Entry<Client, ArrayList<Client>> entry : entrySet) {
                    Client key = entry.getKey();
                    listClients.add(key);
                    ArrayList<Client> value = entry.getValue();
                    for (Client clientValue : value) {
                        listClients.add(clientValue);
                    }
                }
            }
        }
    }

    private void initViews() {
        final LinearLayoutManager lm
                = new LinearLayoutManager(getActivity());
        lm.setOrientation(RecyclerView.VERTICAL);
        listRecyclerSettings.setLayoutManager(lm);
        listRecyclerSettings.addItemDecoration(new VerticalSpaceItemDecoration(1));
        adapterSettings = new SettingsBinder(listClients, this);
        listRecyclerSettings.setAdapter(adapterSettings);
    }

    /**
     * Deletes the club from storage, then the extended data of that club's default member looked
     * up by client id, then the row.
     */
    private void deleteClient(Client client) {
        clientManager.deleteClient(client);
        memberManager.deleteMemberExtended(memberManager.getDefaultMember(client.getClientId()));

        // The index is read before removal because notifyItemRemoved needs the position the row
        // had.
        int index = listClients.indexOf(client);
        listClients.remove(client);
        adapterSettings.notifyItemRemoved(index);
    }


    @Override
    protected void setEventListeners() {

    }
    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(ClubSettingsFragment.class.getSimpleName());
    }

    public static BaseFragment newInstance() {
        return new ClubSettingsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(final CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Clubs");
    }

    @Override
    public void onClick(View view) {
        // Ignores the click when clickedAgain() reports a repeat; otherwise stamps the click time
        // used for the next check.
        if (clickedAgain()) {
            return;
        }
        setmLastClickTime(getSystemClockTime());
        switch (view.getId()) {
            case R.id.linParentB:
                // The clicked row's Client is taken from the view tag.
                final Client selectedClient = (Client) view.getTag();
                handleClient(selectedClient);
                break;
            case R.id.linParentDeleteB:
                final Client selectedClientDelete = (Client) view.getTag();
                deleteClient(selectedClientDelete);
                break;
        }
    }

    public void showDialog() {
        final ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        confirmationDialog.show(getActivity().getSupportFragmentManager(), confirmationDialog.getClass().getSimpleName());
    }


    /**
     * A positive client id marks a club row; anything else is handled as a site row of the current
     * club.
     */
    private void handleClient(final Client selectedClient) {
        if (selectedClient.getClientId() > 0) {
            // Nothing happens when no club is configured or when the selected club's unique id
            // matches the current one, compared ignoring case.
            if (Configuration.getInstance().getClient() != null && !Configuration.getInstance().getClient().getUniqueId().equalsIgnoreCase(selectedClient.getUniqueId())) {
                clientManager.setAsDefault(selectedClient);
                Configuration.getInstance().setClient(selectedClient);
                // The stored member is cleared together with the club switch, before restarting
                // from SplashActivityCC.
                Configuration.getInstance().setMember(null);
                startActivity(new Intent(getMainActivity(), SplashActivityCC.class));
                getMainActivity().finish();
            }
        } else {
            if (Configuration.getInstance().getClient() != null) {
                // The site row's id is written onto the current club object, which is then made
                // default and saved.
                Configuration.getInstance().getClient().setSiteId(selectedClient.getSiteId());
                clientManager.setAsDefault(Configuration.getInstance().getClient());
                // The save result is ignored, and the restart below does not wait for the
                // callback.
                clientManager.saveClient(Configuration.getInstance().getClient(), new OnFetchData() {
                    @Override
                    public void receivedData(final Response response) {

                    }
                });
                startActivity(new Intent(getMainActivity(), SplashActivityCC.class));
                getMainActivity().finish();
            }
        }
    }


}
