/*
 * Connects the app to a club: the user enters a club ID, the client is loaded and stored in
 * Configuration, then the club's theme and font list are set up before the next screen opens.
 * Control runs as a chain of asynchronous callbacks, getClient, then getAppTheme, then optionally
 * getFontFamily, then handleLoginFlow, each started from the previous result. The theme lives in
 * BaseApplication's static theme field. The font list is cached in preferences so that a later
 * connect can skip the download while the list still covers every font the theme names.
 * handleLoginFlow re-checks a stored default member and opens MainActivity on success, otherwise
 * LoginActivity.
 */
package com.normevo.miromarlbc.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnClickListener;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberCD;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.client.ClientManager;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialog;
import com.normevo.miromarlbc.theme.Font;
import com.normevo.miromarlbc.theme.Theme;
import com.normevo.miromarlbc.theme.ThemeManager;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;

import java.util.ArrayList;

public class ConnectLoginActivity extends DockActivity implements View.OnClickListener{
    @BindView(R.id.edtClubId)
    AnyEditTextView edtClubId;
    @BindView(R.id.btnConnect)
    Button btnConnect;
    @BindView(R.id.linRoot)
    RelativeLayout linRoot;
    /**
     * Created only once a client loads in getClient; handleLoginFlow depends on it having been set
     * by then.
     */
    MemberManager memberManager;
    ClientManager clientManager;
    private Typeface fontMontserratBold;
    private BasePreferenceHelper preferenceHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, otherwise Android throws,
        // so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_login);
        preferenceHelper=new BasePreferenceHelper(this);
        // Publishes this activity through BaseApplication's static field for code that holds no
        // reference to it.
        BaseApplication.dockActivity=this;
        // Binding must follow setContentView because it looks views up in the inflated layout;
        // btnConnect is used on the next line.
        ButterKnife.bind(this);
        btnConnect.setOnClickListener(this);
        clientManager=new ClientManager(getApplicationContext());
        fontMontserratBold =Typeface.createFromAsset(getAssets(),"fonts/Montserrat-Bold.otf");
        edtClubId.setText("");
        edtClubId.setTextColor(Color.parseColor("#FFFFFF"));
        setEditDoneListener();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btnConnect){
            validateAndLoginClient();
        }
    }

    private void validateAndLoginClient(){
        // No request is sent unless validateField accepts the field.
        if (validateField(edtClubId)) {
            String clubId = getText(edtClubId);
            getClient(clubId);
        }
    }

    private void getClient(String clubId) {
        // Each request shows the loader, and its callback hides it first, whatever the outcome.
        showLoader();
        clientManager.loadCient(clubId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if(response.isValid()){
                    Client client= (Client) response.getResponse();
                    if(client!=null){
                        // clientUK is filled from clientId before the client is stored and saved.
                        client.setClientUK(client.getClientId());
                        Configuration.getInstance().setClient(client);
                        memberManager=new MemberManager(ConnectLoginActivity.this);
                        // The save is not awaited and its callback is empty, so a failed save does
                        // not stop the theme step.
                        clientManager.saveClient(client, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                            }
                        });
                        getAppTheme(client);
                    }
                    else {
                        // The response was valid but carried no client.
                        showDialog("You have entered an invalid Club ID, please contact your club to get the correct ID");
                    }
                }
                else {
                    showDialog(response.getResponseMessage());
                }
            }
        });

    }


    private void setEditDoneListener() {
        edtClubId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on a DONE action with no key event, or on the ENTER key-down. A hardware
                // ENTER sends both down and up events, and only the down event passes, so
                // validation runs once per press.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE))) {
                    validateAndLoginClient();
                }
                // Returning false leaves the event unconsumed, so the system still applies its
                // default handling.
                return false;

            }
        });
    }

    public void showDialog(String message) {
        GenericConfirmationDialog dialog = new GenericConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Alert");
        bundle.putString("info", message);
        bundle.putString("cancel_info", "");
        bundle.putString("okay_info", "Ok");

        dialog.setArguments(bundle);
        // Every callback is a no-op; the dialog only informs the user.
        dialog.setCallBack(new com.normevo.miromarlbc.callbacks.OnClickListener() {

            @Override
            public void onCrossClicked() {

            }

            @Override
            public void onOkayPressed() {

            }

            @Override
            public void onCancelledPressed() {

            }

        });
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    public int getContentFrameId() {
        return 0;
    }

    @Override
    public void onBackStackChanged() {

    }


    public void getAppTheme(final Client client){
        showLoader();

        // The literal "2" is sent as is; getFontFamily sends the same value.
        clientManager.getAppTheme("2", new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if(response.isValid()){
                    // Every branch sets BaseApplication.theme, falling back to a default Theme, so
                    // the later steps find a theme object.
                    if(response.getResponse()!=null)
                        BaseApplication.theme= (Theme) response.getResponse();
                    else
                        BaseApplication.theme=new Theme();
                }
                else{
                    BaseApplication.theme=new Theme();
                }

                // true when the cached font list can be used as is
                boolean isFontDownloadRequired=true;
                ArrayList<Font> fontList=null;
                // A missing or empty cached list leaves the flag false, which routes control to
                // getFontFamily.
                if(preferenceHelper.getClientFontFamily()==null) {
                    isFontDownloadRequired=false;
                }else {
                    if (preferenceHelper.getClientFontFamily() == null || preferenceHelper.getClientFontFamily().isEmpty()) {
                        isFontDownloadRequired=false;
                    } else {
                        fontList = preferenceHelper.getClientFontFamily();
                        if(BaseApplication.theme!=null && BaseApplication.theme.getTypography()!=null ){
                            // Every font must be found in the cached list for the flag to stay
                            // true.
                            isFontDownloadRequired=validateFonts(BaseApplication.theme.getTypography().getFontStyle().getB1().getFontName(),fontList);
                            isFontDownloadRequired&=validateFonts(BaseApplication.theme.getTypography().getFontStyle().getB2().getFontName(),fontList);
                            isFontDownloadRequired&=validateFonts(BaseApplication.theme.getTypography().getFontStyle().getButton().getFontName(),fontList);
                            isFontDownloadRequired&=validateFonts(BaseApplication.theme.getTypography().getFontStyle().getH1().getFontName(),fontList);
                            isFontDownloadRequired&=validateFonts(BaseApplication.theme.getTypography().getFontStyle().getH2().getFontName(),fontList);
                            isFontDownloadRequired&=validateFonts(BaseApplication.theme.getTypography().getFontStyle().getTopBar().getFontName(),fontList);
                        }
                        else {
                            // A theme without typography also clears the flag and forces a
                            // download.
                            isFontDownloadRequired=false;
                        }

                    }
                }

                // Example: if the theme names six fonts and five are in the cache, one &= yields
                // false, the flag ends false, and the list is fetched again.
                if(isFontDownloadRequired==false){
                    getFontFamily(client);
                } else {
                    // The cached list is attached to the theme, and no download takes place.
                    BaseApplication.theme.getTypography().getFontFamily().setFontList(fontList);
                    handleLoginFlow(client);

                }
            }
        });
    }

    private void getFontFamily(final Client client) {
        showLoader();
        clientManager.getClientFontFamily(Integer.toString(2), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if(response.isValid()){
                    // The new list is cached in preferences for the next check in getAppTheme,
                    // then attached to the theme.
                    preferenceHelper.putClientFontFamily((ArrayList<Font>) response.getResponse());
                    BaseApplication.theme.getTypography().getFontFamily().setFontList((ArrayList<Font>) response.getResponse());
                    handleLoginFlow(client);
                }
                else {
                    // On failure login still proceeds; the theme keeps whatever font list it
                    // already had.
                    handleLoginFlow(client);
                }
            }
        });
    }

    private void handleLoginFlow(final Client client){
        // Built from the theme that getAppTheme set, which happens before either path reaches
        // here.
        BaseApplication.themeManager=new ThemeManager(BaseApplication.theme,getApplicationContext());
        // The stored default member is re-checked with its saved number and password plus the
        // client's company and site.
        if(memberManager.getDefaultMember(client.getClientId())!=null){
            MemberCD defaultMember = memberManager.getDefaultMember(client.getClientId());
            Member member=new Member();
            member.setMemberNumber(defaultMember.getMemberNumber());
            member.setPassword(defaultMember.getPassword());
            member.setCompanyId(client.getCompanyId());
            member.setSiteId(client.getSiteId());
            memberManager.validateMember(member, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // A member the club refuses (its password changed) signs in on the sign-in
                    // screen, as one with no stored member does.
                    if (response.isValid()) {
                        Member member1 = (Member) response.getResponse();
                        if (member1 != null) {
                            member1.setMemberUK(member1.getMemberId());
                            member1.setClientId(client.getClientId());
                            MemberCD mem = member1.getMemberCd();
                            // The refreshed server record replaces the stored copy before the main
                            // screen opens.
                            memberManager.updateMember(mem);
                            // The member is stored for the screens, as the sign-in screen does.
                            Configuration.getInstance().setMember(member1);
                            startActivity(new Intent(ConnectLoginActivity.this, MainActivity.class));
                            // finish() removes this screen, so pressing back does not return to
                            // the club ID entry.
                            finish();

                        } else {
                            startActivity(new Intent(ConnectLoginActivity.this, LoginActivity.class));
                            finish();

                        }
                    } else {
                        startActivity(new Intent(ConnectLoginActivity.this, LoginActivity.class));
                        finish();
                    }
                }
            });
        }
        else{
            // No stored member for this client, so the user signs in manually.
            startActivity(new Intent(this, LoginActivity.class));
            finish();

        }
    }
}
