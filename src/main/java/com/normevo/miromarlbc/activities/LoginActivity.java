/*
 * Runs the member sign-in screen. onCreate reads the configured client, wires listeners and
 * theming, and, unless started with a true SERVER_DOWN extra, fetches guest menu links and the app
 * settings from the server. The settings response is kept in settingsConfiguration and in
 * preferences. It then decides the username hint, which Member field receives the username, and
 * whether sign-up and forgot-password are offered. Sign-in validates a Member through
 * MemberManager, stores its contract record and the member in Configuration, then opens
 * MainActivity and closes this screen. Theming reads and replaces the static theme and
 * themeManager held on BaseApplication, which the text watcher and button restyling also use.
 */
package com.normevo.miromarlbc.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnClickListener;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberCD;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.api.retrofit.CallbackAdapter;
import com.normevo.miromarlbc.dao.client.ClientManager;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItemManager;
import com.normevo.miromarlbc.dao.sidemenuitem.WebPage;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialog;
import com.normevo.miromarlbc.dialogs.LoadingDialog;
import com.normevo.miromarlbc.model.member.SettingsConfiguration;
import com.normevo.miromarlbc.theme.Theme;
import com.normevo.miromarlbc.theme.ThemeManager;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;
import com.normevo.miromarlbc.utils.Utilities;
import com.transitionseverywhere.TransitionManager;

import java.util.ArrayList;

/**
 * Acts as its own click and touch listener, so one onClick switch routes every button by view id,
 * and touches on the background layout hide the keyboard.
 */
public class LoginActivity extends DockActivity implements View.OnClickListener, View.OnTouchListener
{

    /**
     * Bundle key sent with the value "1" when MainActivity is opened from the settings icon.
     */
    public static final String KEY_FROM_LOGIN = "key_from_login";
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, after setContentView, and
     * are null before that call.
     */
    @BindView(R.id.edtUserName)
    AnyEditTextView edtUserName;
    @BindView(R.id.edtPassword)
    AnyEditTextView edtPassword;
    @BindView(R.id.edtFirstName)
    AnyEditTextView edtFirstName;
    @BindView(R.id.edtLastName)
    AnyEditTextView edtLastName;
    @BindView(R.id.edtEmailAddress)
    AnyEditTextView edtEmailAddress;
    @BindView(R.id.edtPhoneNo)
    AnyEditTextView edtPhoneNo;
    @BindView(R.id.txtForgotPassword)
    AnyTextView txtForgotPassword;
    @BindView(R.id.txtOR)
    TextView txtOR;
    @BindView(R.id.imgClubLogo)
    ImageView imgClubLogo;
    @BindView(R.id.imgSettings)
    ImageView imgSettings;
    @BindView(R.id.btnSignIn)
    Button btnSignIn;
    @BindView(R.id.btnSignUp)
    Button btnSignUp;
    @BindView(R.id.btnLink1)
    Button btnLink1;
    @BindView(R.id.btnLink2)
    Button btnLink2;
    @BindView(R.id.btnLink3)
    Button btnLink3;
    @BindView(R.id.linBackground)
    RelativeLayout linBackground;
    /**
     * Container of the form fields and buttons; swapTransition reorders its children and
     * handleWebView anchors its Snackbar to it.
     */
    @BindView(R.id.linFieldsBox)
    ViewGroup viewLayout;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.imgEye)
    ImageView imgEye;
    private LoadingDialog loadingDialog;
    /**
     * Null until getAppConfigurations gets a valid response; loadView, the sign-in logic,
     * forgotLinkDialog and swapTransition read it.
     */
    private SettingsConfiguration settingsConfiguration;
    private Object appTheme;
    BasePreferenceHelper basePreferenceHelper;

    /**
     * Read from Configuration in onCreate; a null client makes the screen finish at once, before
     * any other setup runs.
     */
    Client client = null;

    MemberManager memberManager;
    ClientManager clientManager;

    private Typeface fontMontserratBold;

    /**
     * Chooses what btnSignIn does: true submits the credentials, false swaps the sign-in and
     * sign-up buttons back and sets it to true again.
     */
    private boolean isSignIn = true;
    /**
     * True while the password is masked, which matches the ic_eye_show icon that applyTheme sets
     * first.
     */
    private boolean isPasswordHide = true;

    /**
     * Set from the SERVER_DOWN intent extra; when true, the server calls are skipped, a timeout
     * message is shown and applyTheme falls back to a fresh default Theme.
     */
    boolean serverDownFlag = false;

    /**
     * Starts empty and is replaced by the guest menu response; index 0, 1 and 2 belong to
     * btnLink1, btnLink2 and btnLink3.
     */
    private ArrayList<SideMenuItem> menuLinks = new ArrayList<>();

    @Override
    public int getContentFrameId()
    {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try
        {
            // The no-title feature has to be requested before any content is set, so this comes
            // ahead of super.onCreate and setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_login);
            // Publishes this activity in the static BaseApplication.dockActivity field for code
            // that reads it from there.
            BaseApplication.dockActivity = this;
            fontMontserratBold = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Bold.otf");
            ButterKnife.bind(this);

            client = Configuration.getInstance().getClient();

            // Every later step relies on client or on the managers created below, so a missing
            // client ends the screen with a toast instead.
            if (client == null)
            {
                Toast.makeText(getApplicationContext(), "Client not found", Toast.LENGTH_LONG).show();
                finish();
            }
            else
            {
                // Creates a default theme and manager only when none is shared yet; applyTheme
                // later builds a new ThemeManager in either case.
                if (BaseApplication.theme == null)
                {
                    BaseApplication.theme = new Theme();
                    BaseApplication.themeManager = new ThemeManager(BaseApplication.theme, getApplicationContext());
                }

                memberManager = new MemberManager(this);

                clientManager = new ClientManager(this);

                basePreferenceHelper = new BasePreferenceHelper(this);

                btnSignIn.setOnClickListener(this);
                btnSignUp.setOnClickListener(this);
                btnLink1.setOnClickListener(this);
                btnLink2.setOnClickListener(this);
                btnLink3.setOnClickListener(this);
                imgSettings.setOnClickListener(this);
                linBackground.setOnTouchListener(this);
                imgEye.setOnClickListener(this);
                initProgressBar();

                // The extra is read only if present, so an intent without it leaves serverDownFlag
                // false and the server calls below run.
                if (getIntent().hasExtra("SERVER_DOWN"))
                {
                    serverDownFlag = getIntent().getExtras().getBoolean("SERVER_DOWN");
                }

                // The forgot-password and OR text colours come from the shared theme's login
                // section; in server-down mode the link is hidden and nothing is fetched.
                if (!serverDownFlag)
                {
                    txtForgotPassword.setTextColor(Color.parseColor(BaseApplication.theme.getMemberLoginTheme().getPrimaryFontColor().getColorCode()));
                    txtOR.setTextColor(Color.parseColor(BaseApplication.theme.getMemberLoginTheme().getPrimaryFontColor().getColorCode()));

                    loadGuestMenuItems();
                    getAppConfigurations();
                }
                else
                {
                    txtForgotPassword.setVisibility(View.GONE);
                }


                setEditDoneListener();

                // The settings icon is hidden here on every path, whatever the loaded settings
                // say.
                imgSettings.setVisibility(View.GONE);
                // Runs after serverDownFlag is known, because applyTheme swaps in a default Theme
                // when the server is down.
                applyTheme();

                // Both fields share one watcher, so editing either one restyles btnSignIn from the
                // current contents of both.
                edtUserName.addTextChangedListener(loginTextWatcher);
                edtPassword.addTextChangedListener(loginTextWatcher);

                // A bundle stored under KEY_FORGOT_PASSWORD carries a message under the same key;
                // it is shown in a dialog whose click callback does nothing.
                if (getIntent() != null && getIntent().getBundleExtra(Constants.KEY_FORGOT_PASSWORD) != null)
                {
                    showDialog(getIntent().getBundleExtra(Constants.KEY_FORGOT_PASSWORD).getString(Constants.KEY_FORGOT_PASSWORD), new OnItemClickCallback()
                    {
                        @Override
                        public void onItemClicked(Object item)
                        {

                        }
                    });
                }

                // Checked after setup so the timeout message is shown over a fully themed screen.
                if (isServerDownFlag())
                {
                    showDialog(CallbackAdapter.NETWORK_ERROR_CONNECTION_TIMOEUT);
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the loader until the callback arrives. On success the settings go to the field and to
     * preferences before loadView reads them; on failure only the forgot-password link is hidden.
     */
    private void getAppConfigurations()
    {
        showLoader();
        memberManager.getAppSettingsConfigurations(0, new OnFetchData()
        {
            @Override
            public void receivedData(Response response)
            {
                hideLoader();
                if (response.isValid())
                {
                    settingsConfiguration = (SettingsConfiguration) response.getResponse();
                    basePreferenceHelper.putSettingsConfiguration((SettingsConfiguration) response.getResponse());
                    loadView();
                }
                else
                {
                    txtForgotPassword.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Applies the loaded settings to the screen: the sign-up button, background and logo images,
     * the username hint and the forgot-password link.
     */
    private void loadView()
    {
        try
        {
            // Sign-up is only switched on here; when mobile sign-up is off, the layout's own
            // visibility for txtOR and btnSignUp stays.
            if (settingsConfiguration != null && settingsConfiguration.isMobileSignUp())
            {
                enableSignup();
            }

            // The background URL is an empty string when no background is configured, so
            // displayImage is still called with it.
            Utilities.displayImage(this, getLoginBackgroundLogoUrl(), imgBackground);

            Utilities.displayImage(this, getLoginLogo(), imgClubLogo);

            // The same TYPE_EMAIL test in loginMember decides whether the typed value is sent as
            // primary email or as member number.
            if (settingsConfiguration.getLoginVia() == Constants.TYPE_EMAIL)
            {
                edtUserName.setHint("Email");
            }
            else
            {
                edtUserName.setHint("Member Number");
            }

            if (settingsConfiguration != null)
            {
                // The link is shown only when hiding is off and the URL is non-empty; both other
                // cases leave it GONE.
                if (!settingsConfiguration.getHideForgotPassword())
                {
                    if (settingsConfiguration.getForgotPasswordUrl() != null && !settingsConfiguration.getForgotPasswordUrl().isEmpty())
                    {
                        txtForgotPassword.setVisibility(View.VISIBLE);
                        // The click listener is attached only here, so the link reacts to taps
                        // only after settings with a URL have loaded.
                        txtForgotPassword.setOnClickListener(this);
                    }
                    else
                    {
                        txtForgotPassword.setVisibility(View.GONE);
                    }
                }
                else
                {
                    txtForgotPassword.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Uses the configured login logo's imageInfo when present; otherwise builds a PictureServlet
     * URL under the client's application root.
     */
    private String getLoginLogo()
    {
        if (settingsConfiguration != null && settingsConfiguration.getLoginLogo() != null)
        {
            return settingsConfiguration.getLoginLogo().getImageInfo();
        }
        else
        {
            return client.getApplicationRootURL() + "/servlet/PictureServlet?referenceId=0&referenceType=33";
        }

    }

    /**
     * Returns the configured background's imageInfo, or an empty string when settings or the
     * background are missing.
     */
    private String getLoginBackgroundLogoUrl()
    {
        if (settingsConfiguration != null && settingsConfiguration.getLoginBg() != null)
        {
            return settingsConfiguration.getLoginBg().getImageInfo();
        }
        return "";
    }

    /**
     * Fetches the guest menu links and shows up to three of them on the link buttons; an invalid
     * response leaves the buttons as they are.
     */
    private void loadGuestMenuItems()
    {
        new SideMenuItemManager(this).loadGuestMenuItems(new OnFetchData()
        {
            @Override
            public void receivedData(Response response)
            {
                if (response.isValid())
                {
                    menuLinks = (ArrayList<SideMenuItem>) response.getResponse();

                    if (menuLinks != null)
                    {
                        // For example, a size of 2 enters at case 2 and sets btnLink2 and then
                        // btnLink1, leaving btnLink3 untouched; a size of 0 or above 3 matches no
                        // case, so no button changes.
                        int size = menuLinks.size();
                        // Falls through so every link up to the list size is shown
                        switch (size)
                        {
                            case 3:
                                btnLink3.setVisibility(View.VISIBLE);
                                btnLink3.setText(menuLinks.get(2).getAppMenuItemName());
                            case 2:
                                btnLink2.setVisibility(View.VISIBLE);
                                btnLink2.setText(menuLinks.get(1).getAppMenuItemName());
                            case 1:
                                btnLink1.setVisibility(View.VISIBLE);
                                btnLink1.setText(menuLinks.get(0).getAppMenuItemName());
                        }
                    }
                }
            }
        });

    }

    /**
     * Dispatches by view id; each branch either acts on this screen or starts another activity.
     */
    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        switch (id)
        {
            case R.id.btnSignIn:
                // With isSignIn true the tap submits the form; otherwise the flag is reset first
                // so swapTransition styles btnSignIn as the active button.
                if (isSignIn)
                {
                    validateAndLogin();
                }
                else
                {
                    isSignIn = true;
                    View viewSignUp = viewLayout.findViewById(R.id.btnSignUp);
                    swapTransition(view, viewSignUp);
                }
                break;
            // Sign-up opens RegistrationActivity instead of using the sign-up fields on this
            // screen.
            case R.id.btnSignUp:

                startActivity(new Intent(this, RegistrationActivity.class));
                break;
            // Each link button reads the menuLinks entry at its own position, the same index used
            // when its label was set.
            case R.id.btnLink1:
                handleWebView(menuLinks.get(0));
                break;
            case R.id.btnLink2:
                handleWebView(menuLinks.get(1));
                break;
            case R.id.btnLink3:
                handleWebView(menuLinks.get(2));
                break;
            case R.id.imgSettings:
                // Opening MainActivity from here needs a network connection; without one, the
                // no-connection error message is shown instead.
                if (Utilities.isNetworkAvailable(BaseApplication.getAppContext()))
                {
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_FROM_LOGIN, "1");
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else
                {
                    showDialog(CallbackAdapter.NETWORK_ERROR_NO_INTERNET_CONNECTION);
                }
                break;

            case R.id.txtForgotPassword:
                forgotLinkDialog();
                break;

            // Flips the mask state, then sets the matching icon, and a null transformation method
            // shows the password as plain text. The cursor is moved to the end of the text after
            // the toggle.
            case R.id.imgEye:
                isPasswordHide = !isPasswordHide;
                applyEyeIcon((isPasswordHide) ? R.drawable.ic_eye_show : R.drawable.ic_eye_hide);
                edtPassword.setTransformationMethod(isPasswordHide ? new PasswordTransformationMethod() : null);
                edtPassword.setSelection(edtPassword.length());
                break;
        }
    }

    /**
     * Wraps the configured forgot-password URL in a SideMenuItem with a WebPage so it opens
     * through the same handleWebView path as the menu links; an empty URL does nothing.
     */
    private void forgotLinkDialog()
    {
        if (settingsConfiguration.getForgotPasswordUrl() != null && !settingsConfiguration.getForgotPasswordUrl().isEmpty())
        {
            SideMenuItem sideMenuItem = new SideMenuItem();
            WebPage webPage = new WebPage();
            sideMenuItem.setAppMenuItemName("Forget Password");
            webPage.setUrl(settingsConfiguration.getForgotPasswordUrl());
            sideMenuItem.setWebPage(webPage);
            handleWebView(sideMenuItem);
        }
    }

    /**
     * Swaps the positions of two children of viewLayout and restyles the form for the current
     * isSignIn value. For example, with v1 at index 2 and v2 at 3: removing v1 moves v2 to 2, v1
     * is added at 3, then v2 is removed and re-added at 2, so v2 ends at 2 and v1 at 3.
     */
    private void swapTransition(View v1, View v2)
    {
        int index1 = viewLayout.indexOfChild(v1);
        int index2 = viewLayout.indexOfChild(v2);

        // Started before the changes, so the library animates the reordering and the visibility
        // changes that follow.
        TransitionManager.beginDelayedTransition(linBackground);

        viewLayout.removeView(v1);
        viewLayout.addView(v1, index2);

        viewLayout.removeView(v2);
        viewLayout.addView(v2, index1);

        // Here the link depends on the URL alone, not on the hideForgotPassword setting that
        // loadView also checks.
        if(settingsConfiguration.getForgotPasswordUrl()!=null && !settingsConfiguration.getForgotPasswordUrl().isEmpty())
        {
            txtForgotPassword.setVisibility(View.VISIBLE);
        }
        else
        {
            txtForgotPassword.setVisibility(View.GONE);
        }

        // Sign-in mode shows only the username field; sign-up mode hides it and shows the name and
        // email fields.
        edtUserName.setVisibility(isSignIn ? View.VISIBLE : View.GONE);

        edtFirstName.setVisibility(isSignIn ? View.GONE : View.VISIBLE);
        edtLastName.setVisibility(isSignIn ? View.GONE : View.VISIBLE);
        edtEmailAddress.setVisibility(isSignIn ? View.GONE : View.VISIBLE);

        // The phone field is switched only when the settings require a phone number; otherwise its
        // visibility is left as it was.
        if (settingsConfiguration.isPhoneRequiredForSignUp())
        {
            edtPhoneNo.setVisibility(isSignIn ? View.GONE : View.VISIBLE);
        }

        // The active button gets the palette accent colour and primary font colour; the other
        // button gets the literal colour string and the background font colour.
        if (isSignIn)
        {
            BaseApplication.themeManager.setShapeBackgroundColor(btnSignUp.getBackground(), "#00000000");
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnSignUp.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColor(btnSignIn.getBackground(), BaseApplication.theme.getPalette().getAccentColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnSignIn.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        }
        else
        {
            BaseApplication.themeManager.setShapeBackgroundColor(btnSignIn.getBackground(), "#00000000");
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnSignIn.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColor(btnSignUp.getBackground(), BaseApplication.theme.getPalette().getAccentColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnSignUp.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        }
    }


    /**
     * Logs in only when validateFields accepts both fields; otherwise it returns without any
     * message.
     */
    private void validateAndLogin()
    {
        if (validateFields())
        {
            String userName = edtUserName.getText().toString().trim();
            String password = edtPassword.getText().toString().trim();
            loginMember(userName, password);
        }
    }

    /**
     * On success both fields are cleared and the server's message string is shown; on failure the
     * response message is shown.
     */
    private void forgotPassword(String username)
    {
        showLoader();
        memberManager.forgotPassword(username, new OnFetchData()
        {

            @Override
            public void receivedData(Response response)
            {
                hideLoader();

                if (response.isValid())
                {
                    edtUserName.setText("");
                    edtPassword.setText("");
                    String message = (String) response.getResponse();
                    showDialog(message);

                }
                else
                {
                    showDialog(response.getResponseMessage());
                }
            }
        });
    }

    /**
     * Returns true when the trimmed username is non-empty; the password field is not checked.
     */
    private boolean validatePasswordField()
    {
        String userName = edtUserName.getText().toString().trim();
        if (userName.equalsIgnoreCase(""))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Builds the Member to validate: the username goes to email or member number depending on
     * loginVia, and when settings are null neither field is set.
     */
    private void loginMember(String userName, String password)
    {
        showLoader();

        int companyId = client.getCompanyId();
        int siteId = client.getSiteId();

        Member member = new Member();
        if (settingsConfiguration != null)
        {
            if (settingsConfiguration.getLoginVia() == Constants.TYPE_EMAIL)
            {
                member.setPrimaryEmail(userName);
            }
            else
            {
                member.setMemberNumber(userName);
            }
        }

        // The password is the trimmed value from validateAndLogin, so leading or trailing spaces
        // are never sent.
        member.setPassword(password);
        member.setCompanyId(companyId);
        member.setSiteId(siteId);

        memberManager.validateMember(member, new OnFetchData()
        {
            @Override
            public void receivedData(Response response)
            {
                hideLoader();

                if (response.isValid())
                {
                    // The member from the response is completed locally: its id is copied to
                    // memberUK, the typed password is put back and the current client id is
                    // attached.
                    Member member = (Member) response.getResponse();

                    if (member != null)
                    {
                        member.setMemberUK(member.getMemberId());

                        member.setPassword(password);

                        member.setClientId(Configuration.getInstance().getClient().getClientId());

                        // The stored contract is deleted before the new one is saved, so only the
                        // contract from this response is kept.
                        MemberCD newContract = member.getMemberCd();
                        memberManager.deleteMemberCD(newContract);
                        memberManager.saveMemberCD(newContract);

                        // The member is stored in Configuration before MainActivity starts, and
                        // finish removes this screen from the back stack.
                        Configuration.getInstance().setMember(member);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }
                    else if (response != null)
                    {
                        showDialog(response.getResponseMessage());
                    }
                    else
                    {
                        showDialog("Please try again");
                    }
                }
                else
                {
                    showDialog(response.getResponseMessage());
                }
            }
        });

    }

    /**
     * Both trimmed values must be non-empty; for example a password of only spaces trims to "" and
     * returns false.
     */
    private boolean validateFields()
    {
        String userName = edtUserName.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();

        if (userName.equalsIgnoreCase(""))
        {
            return false;
        }
        else if (password.equalsIgnoreCase(""))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    private boolean validated()
    {
        return true;
    }

    /**
     * Requires non-blank first name, last name and email, and a phone number too when the settings
     * demand one.
     */
    private boolean validateSignupFields()
    {
        String userName = edtFirstName.getText().toString().trim();
        String password = edtLastName.getText().toString().trim();

        if (userName.equalsIgnoreCase(""))
        {
            return false;
        }
        else if (password.equalsIgnoreCase(""))
        {
            return false;
        } else if (edtEmailAddress.getText().toString().trim().equalsIgnoreCase(""))
        {
            return false;
        }
        if (settingsConfiguration.isPhoneRequiredForSignUp())
        {
            if (edtPhoneNo.getText().toString().trim().equalsIgnoreCase(""))
            {
                return false;
            }
        }

            return true;
    }

    /**
     * Creates the LoadingDialog instance once during onCreate.
     */
    private void initProgressBar()
    {
        loadingDialog = new LoadingDialog();
    }

    /**
     * Shows a GenericConfirmationDialog with an empty title and cancel label and an "Ok" button;
     * the three callbacks do nothing, and the dialog is tagged with its simple class name.
     */
    public void showDialog(String message)
    {
        GenericConfirmationDialog genericConfirmationDialog = new GenericConfirmationDialog();
        String title = "", cancel_info = "", succes_info = "Ok";
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("info", message);
        bundle.putString("cancel_info", cancel_info);
        bundle.putString("okay_info", succes_info);
        genericConfirmationDialog.setArguments(bundle);
        genericConfirmationDialog.setCallBack(new OnClickListener()
        {
            @Override
            public void onCancelledPressed()
            {

            }

            @Override
            public void onCrossClicked()
            {
            }

            @Override
            public void onOkayPressed()
            {
            }
        });
        genericConfirmationDialog.show(getSupportFragmentManager(), genericConfirmationDialog.getClass().getSimpleName());
    }

    @Override
    public void onBackStackChanged()
    {

    }

    /**
     * Enter or Done on the username field moves focus to the password field; returning false
     * leaves the default editor handling in place.
     */
    private void setEditDoneListener()
    {

        edtUserName.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event)
            {
                if ((event != null && event.getKeyCode() == (KeyEvent.KEYCODE_ENTER)) || keyCode == EditorInfo.IME_ACTION_DONE)
                {
                    edtPassword.requestFocus();
                }
                return false;
            }
        });

        edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event)
            {
                // The second parameter carries the editor action id. A null event, from an IME
                // action, or only the key-down half of a hardware Enter triggers the login, so a
                // key press and its release do not submit twice.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && ((event != null && event.getKeyCode() == (KeyEvent.KEYCODE_ENTER)) || keyCode == EditorInfo.IME_ACTION_DONE))
                {
                    validateAndLogin();
                }
                return false;
            }
        });

    }

    /**
     * A press on the background hides the keyboard; returning false lets the touch continue to
     * other handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            Utilities.hideKeyboard(LoginActivity.this);
        }
        return false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // While registered, any local broadcast with this action closes the screen; the receiver
        // is removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishBroadCastReceiver, new IntentFilter("com.miromarlbc.finishactivity"));
    }

    private BroadcastReceiver finishBroadCastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            finish();
        }
    };

    @Override
    protected void onDestroy()
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishBroadCastReceiver);
        super.onDestroy();
    }

    /**
     * Restyles btnSignIn whenever either field changes. Shape state 2 and the accent font colour
     * are used only when both fields are non-empty after trimming; for example "abc" with an empty
     * password gives state 1 with the divider colour.
     */
    private TextWatcher loginTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            String userName = edtUserName.getText().toString().trim();
            String password = edtPassword.getText().toString().trim();


            if (userName.isEmpty() && password.isEmpty())
            {
                BaseApplication.themeManager.applyCustomFontColor(btnSignIn, (BaseApplication.theme.getMemberLoginTheme().getDividerColor()));
                applySignInShape(btnSignIn, 1);
            }
            else if (!userName.isEmpty() && !password.isEmpty())
            {
                BaseApplication.themeManager.applyCustomFontColor(btnSignIn, (BaseApplication.theme.getMemberLoginTheme().getAccentFontColor()));
                applySignInShape(btnSignIn, 2);
            }
            else
            {
                BaseApplication.themeManager.applyCustomFontColor(btnSignIn, (BaseApplication.theme.getMemberLoginTheme().getDividerColor()));
                applySignInShape(btnSignIn, 1);
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    };

    /**
     * Rebuilds the shared ThemeManager on each call and, in server-down mode, first replaces the
     * shared theme with a default Theme, so the login colours below come from it.
     */
    private void applyTheme()
    {
        if (isServerDownFlag())
        {
            BaseApplication.theme = new Theme();
        }

        BaseApplication.themeManager = new ThemeManager(BaseApplication.theme, getApplicationContext());

        BaseApplication.themeManager.applyCustomFontColor(edtUserName, (BaseApplication.theme.getMemberLoginTheme().getPrimaryFontColor()));

        edtUserName.setHintTextColor(Color.parseColor(BaseApplication.theme.getMemberLoginTheme().getDividerColor().getColorCode()));
        edtPassword.setHintTextColor(Color.parseColor(BaseApplication.theme.getMemberLoginTheme().getDividerColor().getColorCode()));

        // One underline drawable is tinted with the divider colour for both the username and
        // password backgrounds.
        Drawable underLine = Utilities.getDrawableForViews(this, R.drawable.ic_under_line_field);

        edtUserName.setBackground(BaseApplication.themeManager.getColoredDrawable(underLine, BaseApplication.theme.getMemberLoginTheme().getDividerColor().getColorCode()));
        edtPassword.setBackground(BaseApplication.themeManager.getColoredDrawable(underLine, BaseApplication.theme.getMemberLoginTheme().getDividerColor().getColorCode()));

        // The sign-up fields use fixed white text instead of theme colours.
        BaseApplication.themeManager.applyCustomFontColor(edtFirstName, "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(edtLastName, "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(edtEmailAddress, "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(edtPhoneNo, "#ffffff");

        BaseApplication.themeManager.applyCustomFontColor(edtPassword, (BaseApplication.theme.getMemberLoginTheme().getPrimaryFontColor()));
        BaseApplication.themeManager.applyCustomFontColor(btnSignUp, (BaseApplication.theme.getMemberLoginTheme().getAccentFontColor()));
        BaseApplication.themeManager.applyCustomFontColor(btnLink1, (BaseApplication.theme.getMemberLoginTheme().getAccentFontColor()));
        BaseApplication.themeManager.applyCustomFontColor(btnLink2, (BaseApplication.theme.getMemberLoginTheme().getAccentFontColor()));
        BaseApplication.themeManager.applyCustomFontColor(btnLink3, (BaseApplication.theme.getMemberLoginTheme().getAccentFontColor()));
        BaseApplication.themeManager.applyCustomFontColor(txtOR, (BaseApplication.theme.getMemberLoginTheme().getPrimaryFontColor().getColorCode()));
        BaseApplication.themeManager.applyCustomFontColor(txtForgotPassword, (BaseApplication.theme.getMemberLoginTheme().getPrimaryFontColor().getColorCode()));

        BaseApplication.themeManager.applyButtonStyle(btnSignUp);
        BaseApplication.themeManager.applyButtonStyle(btnLink1);
        BaseApplication.themeManager.applyButtonStyle(btnLink2);
        BaseApplication.themeManager.applyButtonStyle(btnLink3);
        BaseApplication.themeManager.applyB2Style(txtOR);

        // The first icon matches isPasswordHide starting as true.
        applyEyeIcon(R.drawable.ic_eye_show);

        BaseApplication.themeManager.setBackgroundColor(linBackground, BaseApplication.theme.getMemberLoginTheme().getSplashBackgroundColor().getColorCode());

        BaseApplication.themeManager.applyButtonStyle(btnSignIn);

        // btnSignIn starts in the same divider-colour state 1 that the text watcher uses while a
        // field is empty.
        BaseApplication.themeManager.applyCustomFontColor(btnSignIn, (BaseApplication.theme.getMemberLoginTheme().getDividerColor()));

        applySignInShape(btnSignIn, 1);
        applyShape(btnSignUp);
        applyShape(btnLink1);
        applyShape(btnLink2);
        applyShape(btnLink3);

        BaseApplication.themeManager.setBackgroundColor(viewLayout, BaseApplication.theme.getMemberLoginTheme().getBackgroundColor().getColorCode());
    }

    /**
     * Sets the eye icon and tints it with the login divider colour, so each toggle keeps the theme
     * tint.
     */
    private void applyEyeIcon(int drawable)
    {
        imgEye.setImageResource(drawable);
        BaseApplication.themeManager.applyIconsColorFilter(imgEye, BaseApplication.theme.getMemberLoginTheme().getDividerColor().getColorCode());
    }

    /**
     * Loads a fresh drawable from the resource before colouring it, so each button's background is
     * coloured separately.
     */
    private void applyShape(Button button)
    {
        button.setBackground(Utilities.getDrawableForViews(this, R.drawable.shape_circled_cornered_white_very_small_transparent_radius));
        BaseApplication.themeManager.setShapeBackgroundColor(button.getBackground(), BaseApplication.theme.getMemberLoginTheme().getAccentColor().getColorCode());
        BaseApplication.themeManager.setShapeBackgroundColorEditText(button.getBackground(), BaseApplication.theme.getMemberLoginTheme().getAccentFontColor().getColorCode());
    }

    /**
     * Both states use the same accent fill; state 1 pairs it with the divider colour and any other
     * state with the accent font colour.
     */
    private void applySignInShape(Button button, int state)
    {
        if (state == 1)
        {
            button.setBackground(Utilities.getDrawableForViews(this, R.drawable.shape_circled_cornered_white_very_small_transparent_radius));
            BaseApplication.themeManager.setShapeBackgroundColor(button.getBackground(), BaseApplication.theme.getMemberLoginTheme().getAccentColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(button.getBackground(), BaseApplication.theme.getMemberLoginTheme().getDividerColor().getColorCode());
        }
        else
        {
            button.setBackground(Utilities.getDrawableForViews(this, R.drawable.shape_circled_cornered_white_very_small_transparent_radius));
            BaseApplication.themeManager.setShapeBackgroundColor(button.getBackground(), BaseApplication.theme.getMemberLoginTheme().getAccentColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(button.getBackground(), BaseApplication.theme.getMemberLoginTheme().getAccentFontColor().getColorCode());
        }
    }

    /**
     * Shows the OR text and the sign-up button, which loadView calls only when mobile sign-up is
     * enabled.
     */
    private void enableSignup()
    {
        txtOR.setVisibility(View.VISIBLE);
        btnSignUp.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the whole menu item to WebViewActivity as a Gson JSON string; a null item or one
     * without a web page shows a Snackbar instead.
     */
    public void handleWebView(SideMenuItem sideMenuItem)
    {
        if (sideMenuItem != null && sideMenuItem.getWebPage() != null)
        {
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            intent.putExtra(Constants.KEY_WEB_VIEW, new Gson().toJson(sideMenuItem));
            startActivity(intent);
        }
        else
        {
            Snackbar.make(viewLayout, "Content not found", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Reports the flag read from the SERVER_DOWN extra, which onCreate and applyTheme check.
     */
    public boolean isServerDownFlag()
    {
        return serverDownFlag;
    }

    public void setServerDownFlag(boolean serverDownFlag)
    {
        this.serverDownFlag = serverDownFlag;
    }
}
