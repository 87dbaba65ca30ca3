/*
 * Builds and shows an inline form for adding or updating an external guest on a tee-time
 * reservation, then hands the resulting MemberBuddy back to the host through the member search
 * holder and the OnReceivedCallBack. The full constructor stores its collaborators, inflates the
 * layout, binds the views and calls applyProperties, which uses the TeeTimeProperties to decide
 * which fields, dropdowns and save-for-future switch appear and wires the add/update button. One
 * NextGenPicker is shared by the guest-type, country and state lists; picker callbacks route on
 * the picker type, and the chosen positions are kept in typeIndex, countryIndex and stateIndex.
 * The add path checks the name against existing guests before addPlayer builds the buddy, while
 * the edit path, started by setEditableValues, writes into the cached memberBuddy1 and may save it
 * on the server before it is handed back.
 */
package com.normevo.miromarlbc.customviews.teetimemembersearch.externalguestview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.customviews.SwitchPlus;
import com.normevo.miromarlbc.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.miromarlbc.customviews.nextgenpicker.NextGenPicker;
import com.normevo.miromarlbc.customviews.teetimemembersearch.MSearchVOps;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.lookup.Country;
import com.normevo.miromarlbc.dao.lookup.LookUpManager;
import com.normevo.miromarlbc.dao.lookup.State;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.miromarlbc.dao.teetime.TeeTimeManager;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.fragments.teetime.multireservationteetime.TeeTimeVOps;
import com.normevo.miromarlbc.model.chat.BuddyTags;
import com.normevo.miromarlbc.model.member.Address;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

/**
 * Acts as the guest form itself, as the callback of its own picker, and as the touch listener on
 * the inflated root so that touching the form hides the keyboard.
 */
public class ExternalGuestView extends LinearLayout implements GuestVOperations , View.OnClickListener, CallbackNextGenPicker , View.OnTouchListener {

	/**
	 * Inflation constructor: only the context is set before initMemberSearch, so
	 * teeTimeProperties, reservationVOps and mSearchVOps stay null and applyProperties(null) only
	 * reveals the additional-guests row.
	 */
	public ExternalGuestView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAppContext(context);
		initMemberSearch(context);

		if (attrs != null) {
			initAttrs(context, attrs);
		}
	}

	/**
	 * Same as the two-argument inflation constructor, with a default style attribute passed on to
	 * LinearLayout.
	 */
	public ExternalGuestView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setAppContext(context);
		initMemberSearch(context);
		if (attrs != null) {
			initAttrs(context, attrs);
		}
	}

	/**
	 * Values compared with getMakeEmptyRowsTBDorAdditionalGuestOnline: 1 lets the user choose
	 * whether the guest is saved for future use, while 2 and 3, like
	 * isMemberOrGuestMandatoryForReservation, force that choice on and hide the switch.
	 */
	protected int makeEmptyRowsAdditionalGuest = 1;
	protected int makeEmptyRowsTBD = 2;
	protected int makeEmptyRowsEmpty = 3;

	/**
	 * Host view operations used for loaders, messages and hiding the keyboard.
	 */
	private TeeTimeVOps reservationVOps;
	private TeeTimeProperties teeTimeProperties;
	private int memberId;
	private int type;
	private TeeSheetNewTheme theme;
	/**
	 * Notified with the member search holder and code 4 whenever a guest is added, reused or
	 * updated; when null, addPlayer still sets the holder's searched member but nobody is notified
	 * and resetEditPlayer is skipped.
	 */
	private OnReceivedCallBack callBack;
	private ReservationTeeTimeMemberSearchMultiReservation reservation;
	/**
	 * Search panel operations: source of the existing external guests, of the member to edit and
	 * of the holder passed back; it also shows loaders and messages during an update and returns
	 * to the guest search menu.
	 */
	private MSearchVOps mSearchVOps;
	private Context appContext;

    /**
     * The add/update button branches by comparing its current label with BTN_TEXT_ADD, so these
     * two strings decide which path a click takes; setEditableValues switches to the update label
     * and resetEditPlayer switches back.
     */
    private String BTN_TEXT_UPDATE = "Update Guest";
    private String BTN_TEXT_ADD = "Add Guest";

	/**
	 * Full constructor: every collaborator is assigned before initMemberSearch because initViews
	 * and applyProperties read teeTimeProperties while the view is being built.
	 */
	public ExternalGuestView(Context context, TeeTimeVOps reservationVOps, MSearchVOps mSearchVOps, int memberId, int type, TeeSheetNewTheme theme, TeeTimeProperties teeTimeProperties, OnReceivedCallBack callBack, ReservationTeeTimeMemberSearchMultiReservation reservation) {
		super(context);
		setAppContext(context);
		setReservationVOps(reservationVOps);
		this.memberId = memberId;
		this.type = type;
		this.theme = theme;
		this.teeTimeProperties = teeTimeProperties;
		this.callBack = callBack;
		this.reservation = reservation;
		this.mSearchVOps = mSearchVOps;
		initMemberSearch(context);
	}

    /**
     * With attachToRoot true the inflater adds the layout to this view and returns this view, so
     * the touch listener goes on the form itself. bindViews must run first because initViews and
     * applyProperties dereference the bound fields.
     */
    private void initMemberSearch(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_member_search,
                this, true);
        view.setOnTouchListener(this);
        bindViews();
        initViews();
        applyProperties(teeTimeProperties);
        initPresenters();
    }

	private void initViews(){
		try {
            // Gaining focus in any text field closes the shared picker, so a list does not stay
            // open while the user types.
            edtTextGuestName.setOnFocusChangeListener(new OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        hidePicker();
                    }
                }
            });
            edtTextGuestEmail.setOnFocusChangeListener(new OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        hidePicker();
                    }
                }
            });
            edtPhoneNo.setOnFocusChangeListener(new OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        hidePicker();
                    }
                }
            });
			// Email and phone inputs appear only when the properties ask for them; hidden fields
			// stay empty, so addPlayer skips them.
			if(teeTimeProperties.isShowPlayersEmail()){
                edtTextGuestEmail.setVisibility(View.VISIBLE);
            }
            else{
                edtTextGuestEmail.setVisibility(View.GONE);
            }
            if(teeTimeProperties.isShowPlayersPhone()){
                edtPhoneNo.setVisibility(VISIBLE);
            }
            else{
                edtPhoneNo.setVisibility(GONE);
            }
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	LinearLayout linAdultChild;
	RelativeLayout linRootElement;
	LinearLayout pickerGeneral;
	LinearLayout linForFutureUsage;
	LinearLayout linAdditionalGuests;
	EditText edtPhoneNo;
	TextView txtMemberType;
	TextView txtLabel;
	private TextView txtBack;
	ImageView imgContacts;
	SwitchPlus imgSaveForFuture;
    EditText edtTextGuestName;
	EditText edtTextGuestEmail;
	Button btnAddGuestNew;
	LinearLayout linAddress;
	TextView txtCountry;
	TextView txtState;
	LinearLayout linCountryRow;
	EditText edtCity;
	EditText edtZipCode;
	/**
	 * Loaded once by getCountriesList and null until that lookup answers; the country and state
	 * clicks do nothing while it is null.
	 */
	private ArrayList<Country> countries;
	/**
	 * Address being edited: picker choices and the city and zip writes in addPlayer go into this
	 * object, which handleAddress and setEditableValues set to an existing Address rather than to
	 * a copy.
	 */
	private Address address;

	/**
	 * One picker serves three lists; the type constants below are passed to setType and come back
	 * in every callback so the handlers know which field the value belongs to.
	 */
	private NextGenPicker nextGenPicker;
	private static final int PICKER_MEMBER_TYPES = 1;
	private static final int PICKER_MEMBER_COUNTRY = 2;
	private static final int PICKER_MEMBER_STATE = 3;

	private void bindViews() {
		try {
			linRootElement = findViewById(R.id.linRootElement);
            txtBack = findViewById(R.id.txtBack);
			linAdultChild=findViewById(R.id.linAdultChild);
            linAdditionalGuests=findViewById(R.id.linAdditionalGuests);
            linForFutureUsage=findViewById(R.id.linForFutureUsage);
            pickerGeneral=findViewById(R.id.pickerGeneral);
            edtTextGuestName=findViewById(R.id.edtTextGuestName);
            edtTextGuestEmail=findViewById(R.id.edtTextGuestEmail);
			edtPhoneNo=findViewById(R.id.edtPhoneNo);
			txtMemberType=findViewById(R.id.txtMemberType);
			txtLabel=findViewById(R.id.txtLabel);
			imgContacts=findViewById(R.id.imgContacts);
			imgSaveForFuture=findViewById(R.id.imgSaveForFuture);
            btnAddGuestNew = findViewById(R.id.btnAddGuestNew);
			linAddress=findViewById(R.id.linAddress);
			linCountryRow=findViewById(R.id.linCountryRow);
            txtCountry=findViewById(R.id.txtCountry);
			txtState=findViewById(R.id.txtState);
			edtCity=findViewById(R.id.edtCity);
			edtZipCode=findViewById(R.id.edtZipCode);

			// Created once here and reused for every list; it reports back to this view through
			// CallbackNextGenPicker.
			nextGenPicker = new NextGenPicker(appContext,this,pickerGeneral);
            pickerGeneral.addView(nextGenPicker);
			// Each dropdown text gets a tinted down arrow as its right-hand drawable; onShowPicker
			// swaps in the up arrow and onHidePicker restores this one.
			Utilities.setViewDrawablesLTRB(getAppContext(), txtMemberType, null, null,
					BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_down_arrow_white), Constants.TEE_SHEET_TOP_BAR_COLOR), null);

			Utilities.setViewDrawablesLTRB(getAppContext(), txtCountry, null, null,
					BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_down_arrow_white), Constants.TEE_SHEET_TOP_BAR_COLOR), null);

			Utilities.setViewDrawablesLTRB(getAppContext(), txtState, null, null,
					BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_down_arrow_white), Constants.TEE_SHEET_TOP_BAR_COLOR), null);

			applyTheme();
			setEventListeners();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	private void applyTheme(){
		BaseApplication.themeManager.applyIconsColorFilter(imgContacts,"#000000");
	}

	public Context getAppContext() {
		return appContext;
	}

	public void setAppContext(Context appContext) {
		this.appContext = appContext;
	}

    @Override
    public void showLoaders() {
        getReservationVOps().showLoaders();
    }

    @Override
    public void hideLoaders() {
        getReservationVOps().hideLoaders();
    }

    @Override
    public void showMessage(String message) {
        // Exceptions, such as those from a missing reservationVOps, are swallowed here so a failed
        // message does not break the caller's flow.
        try {
            getReservationVOps().showMessage(message);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void getArgumentsData() {

    }

    private void setEventListeners(){
		try {
            txtBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves the form's fields as they are while switching back to the search
                    // menu.
                    mSearchVOps.showGuestSearchMenu();
                }
            });
            imgContacts.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The address book result is applied only when it is a MemberBuddy; each of
                    // name, phone and email overwrites its field only when non-empty, so an empty
                    // contact value keeps what the user already typed.
                    BaseApplication.mainActivity.getContactFromAddressbook(new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {
                            if (object != null) {
                                if (object instanceof MemberBuddy) {
                                    MemberBuddy buddy = (MemberBuddy) object;
                                    if (buddy.getName() != null && !buddy.getName().isEmpty()) {
                                        edtTextGuestName.setText(buddy.getName());
                                    }
                                    if (buddy.getPhone() != null && !buddy.getPhone().isEmpty()) {
                                        // \W+ strips every character other than letters, digits
                                        // and underscore, spaces included, e.g. "+1 (555)
                                        // 123-4567" becomes "15551234567"; the cleaned number is
                                        // also written back into the buddy object.
                                        buddy.setPhone(buddy.getPhone().replaceAll("\\W+", ""));
                                        buddy.setPhone(buddy.getPhone().replaceAll(" ",""));
                                        edtPhoneNo.setText(buddy.getPhone());
                                    }
                                    if (buddy.getEmail() != null && !buddy.getEmail().isEmpty()) {
                                        edtTextGuestEmail.setText(buddy.getEmail());
                                    }
                                }
                            }
                        }
                    });
                }
            });
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	public TeeTimeVOps getReservationVOps() {
		return reservationVOps;
	}

	public void setReservationVOps(TeeTimeVOps reservationVOps) {
		this.reservationVOps = reservationVOps;
	}

	@Override
	public void onClick(View v) {
		try {
			v.getId();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void applyProperties(final TeeTimeProperties teeTimeProperties) {
		try {
            linAdditionalGuests.setVisibility(VISIBLE);
			if(teeTimeProperties!=null){
				// The guest-type dropdown appears only with two or more types; with exactly one it
				// stays hidden and addPlayer does not require a choice.
				if(teeTimeProperties.getGuestTypes()!=null && teeTimeProperties.getGuestTypes().size()>1){
                    txtMemberType.setVisibility(View.VISIBLE);
                    txtMemberType.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMemberTypes(teeTimeProperties.getGuestTypes());
                        }
                    });
                    linForFutureUsage.setVisibility(VISIBLE);
				}
				else {
                    txtMemberType.setVisibility(View.GONE);
                }
				// Mandatory reservations and modes 2 and 3 with at least one guest type force
				// saving: the switch is checked, disabled and hidden, and setExternalGuest becomes
				// true. Without guest types the save row is just hidden.
				if(teeTimeProperties.isMemberOrGuestMandatoryForReservation() || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline()==makeEmptyRowsTBD || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline()==makeEmptyRowsEmpty){
					if(teeTimeProperties.getGuestTypes()!=null && !teeTimeProperties.getGuestTypes().isEmpty()){
                        setDefaultGuestType();
						linForFutureUsage.setVisibility(GONE);
						imgSaveForFuture.setChecked(true);
                        imgSaveForFuture.setEnabled(false);
                        setExternalGuest=true;
					}
					else {
						linForFutureUsage.setVisibility(GONE);
					}
				}
                else if(teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline()==makeEmptyRowsAdditionalGuest){
					if(teeTimeProperties.getGuestTypes()!=null && !teeTimeProperties.getGuestTypes().isEmpty()){
                        setDefaultGuestType();
                        linForFutureUsage.setVisibility(VISIBLE);
                        imgSaveForFuture.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                setExternalGuest=isChecked;
                            }
                        });
					}
					else {
						linForFutureUsage.setVisibility(View.GONE);
					}

				}
				// Runs whenever guest types exist, so a default type is chosen even when neither
				// mode branch applied.
				if(teeTimeProperties.getGuestTypes()!=null && !teeTimeProperties.getGuestTypes().isEmpty()){
					setDefaultGuestType();
				}
				edtTextGuestName.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						// The add/update button is enabled only while the name field holds at
						// least one character; clearing the name disables it again.
						if(s.toString().length()>0){
                            btnAddGuestNew.setEnabled(true);
						}
						else {
                            btnAddGuestNew.setEnabled(false);
						}
					}
				});
				btnAddGuestNew.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Address fields are checked first when shown; a missing one shows its
						// message and stops the click before any guest is built.
						if(teeTimeProperties.isShowAddressFieldsForGuest()){
							if(!validateAddressFields())
								return;
						}
						if(btnAddGuestNew.getText().equals(BTN_TEXT_ADD)){
                            if(validateMember()){
                                addPlayer();
                            }
                        }
						else {
                            // Update path: manageMemberForUpdate copies the form into memberBuddy1
                            // and reports an invalid email itself, so this check only keeps
                            // updateMember from running in that case; an empty email proceeds, one
                            // rejected by isValidEmaill does not.
                            manageMemberForUpdate();
                            String guestEmail = edtTextGuestEmail.getText().toString();
                            if (memberBuddy1 != null && (guestEmail.equalsIgnoreCase("") || Utilities.isValidEmaill(guestEmail))) {
                                updateMember(memberBuddy1);
                            }
                        }
					}
				});

				// Address section: the countries list is requested once, the properties' address
				// prefills the fields, and the country and state texts open the picker; the state
				// list depends on countryIndex.
				if(teeTimeProperties.isShowAddressFieldsForGuest()){
					showAddressView();
					getCountriesList();
					handleAddress(teeTimeProperties.getAddress());
					txtCountry.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(getCountries()!=null){
								getCountryNames(getCountries());
							}
						}
					});
					txtState.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(getCountries()!=null){
								getStatesNames(getCountries());
							}
						}
					});
				}
				else{
					hideAddressView();
				}
			}
		}
		catch (Exception e){
			Utilities.log(e);
		}
	}

	/**
	 * Checks are made in the order country, state (only while its field is shown), city, zip code.
	 * The first empty one shows its message and returns false. Any exception also returns false.
	 */
	private boolean validateAddressFields() {
		try {
			if (txtCountry.getText().toString().equalsIgnoreCase("")) {
				showMessage("Please add country");
				return false;
			}
			else if(txtState.getVisibility()==VISIBLE && txtState.getText().toString().equalsIgnoreCase("")){
				showMessage("Please add tate");
				return false;
			} else if(edtCity.getText().toString().equalsIgnoreCase("")){
				showMessage("Please enter city name");
				return false;
			}
			else if(edtZipCode.getText().toString().equalsIgnoreCase("")){
				showMessage("Please enter zip code");
				return false;
			}
			return true;
		}
		catch (Exception e)
		{
			Utilities.log(e);
		}
		return false;
	}

	/**
	 * Stores the given Address itself, not a copy, then fills the inputs. A null argument leaves
	 * address null after the caught exception, so picker choices write nowhere and addPlayer
	 * attaches no address.
	 */
	private void handleAddress(Address address12) {
		try {
			address = address12;
			txtCountry.setText(address.getCountryName());
			txtState.setText(address.getStateName());
			edtCity.setText(address.getCity());
			edtZipCode.setText(address.getPostalCode());
		}
		catch (Exception e){
			Utilities.log(e);
		}
	}

	/**
	 * With default id 0 the first guest type is chosen. Otherwise the list is scanned for the
	 * default id: with ids [5, 7, 9] and default 7, typeIndex becomes 1 and memberTypeId 7. No
	 * match leaves typeIndex, memberTypeId and the label unchanged; the loop does not stop early,
	 * so a repeated id resolves to its last position.
	 */
	private void setDefaultGuestType() {
        try {
            if(teeTimeProperties.getDefaultGuestTypeId()==0){
                typeIndex=0;
                memberTypeId=teeTimeProperties.getGuestTypes().get(0).getId();
                txtMemberType.setText(teeTimeProperties.getGuestTypes().get(0).getName());
            }
            else {
                int i = 0;
                for (BuddyTags types : teeTimeProperties.getGuestTypes()) {
                    if (types.getId() == teeTimeProperties.getDefaultGuestTypeId()) {
                        typeIndex = i;
                        memberTypeId = types.getId();
                        txtMemberType.setText(teeTimeProperties.getGuestTypes().get(i).getName());
                    }
                    i++;
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
	}

	/**
	 * Saves the edited guest on the server, then hands it back through addPlayer. A true result,
	 * or a false one without a message, both add; a false result with a message shows it and adds
	 * nothing; an invalid response only hides the loaders.
	 */
	private void updateMember(MemberBuddy memberBuddy) {
		try {
            mSearchVOps.showLoaders();
			new TeeTimeManager(appContext).updateExternalGuest(memberBuddy, new OnFetchData() {
				@Override
				public void receivedData(Response response) {
                    mSearchVOps.hideLoaders();
					if(response.isValid()){
						Boolean isUpdated=(Boolean) response.getResponse();
						if(isUpdated){
                            addPlayer();
						}
						else {
                            if(response.getResponseMessage()!=null){
                                mSearchVOps.showMessage(response.getResponseMessage());
                            }
                            else {
                                addPlayer();
                            }
						}
					}
				}
			});
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Guest shared by several paths: the existing guest matched by validateMember, the member
	 * loaded by setEditableValues, or the buddy getMember last created for addPlayer.
	 */
	MemberBuddy memberBuddy1 = null;
	/**
	 * Returns true when the typed name matches no existing external guest, and the caller then
	 * adds at once. On a match, compared case-insensitively with each guest's display name and
	 * then its name (e.g. "john smith" matches "John Smith"), memberBuddy1 keeps that guest, a
	 * dialog is shown and false is returned; any adding then happens from the dialog answer.
	 */
	private boolean validateMember() {
		boolean canAddGuest = true;
		try {
			ArrayList<MemberBuddy> guests = mSearchVOps.getExternalGuests();
			if (guests != null && !guests.isEmpty()) {
				for (MemberBuddy memberBuddy : guests) {
					if ((memberBuddy.getDisplayName() != null && !edtTextGuestName.getText().toString().isEmpty() && edtTextGuestName.getText().toString().equalsIgnoreCase(memberBuddy.getDisplayName()))) {
						canAddGuest = false;
						memberBuddy1=memberBuddy;
						break;
					}
					else if (memberBuddy.getName() != null && memberBuddy.getName().toLowerCase().equalsIgnoreCase(edtTextGuestName.getText().toString().toLowerCase())) {
						canAddGuest = false;
						memberBuddy1=memberBuddy;
						break;
					}
				}
                if (!canAddGuest) {
                    String guestName=memberBuddy1.getDisplayName();
                    BaseApplication.mainActivity.showDialog("Guest " + guestName + "is already in your guest list.\nWould you like to add another ?", "Use existing", "Add another", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {
                            // A true answer reuses the matched guest and hands it back with code
                            // 4; a false answer runs addPlayer, which outside edit mode replaces
                            // memberBuddy1 with a new buddy built from the form.
                            final boolean add_more = (Boolean) object;
                            if (add_more) {
                                if (memberBuddy1 != null) {
                                    getReservationVOps().hideKeyBoard();
                                    try {
                                        mSearchVOps.getMemberSearchHolder().setSearchedMember(memberBuddy1);
                                        if (callBack != null) {
                                            callBack.onReceived(mSearchVOps.getMemberSearchHolder(), 4);
                                            resetEditPlayer();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    addFromBotton = false;
                                }
                            } else {
                                addPlayer();
                            }
                        }
                    });
                }
            }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return canAddGuest;
	}

    /**
     * Returns the form to add mode: label back to BTN_TEXT_ADD, memberEditing cleared so getMember
     * creates new buddies, and inputs emptied.
     */
    public void resetEditPlayer() {
		try {
            btnAddGuestNew.setText(BTN_TEXT_ADD);
            memberEditing = false;
			resetFields();
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onValueChangedListener(int value,String text,int pickerType) {
		showPickerInfo(value,text,pickerType);
	}

	@Override
	public void onClickListener(int value, String text, int pickerType) {
		showPickerInfo(value,text,pickerType);
	}

	@Override
	public void onShowPicker(int pickerType) {
		// Swaps the matching dropdown's arrow to point up while its list is open; unknown picker
		// types are ignored.
		switch (pickerType){
			case PICKER_MEMBER_TYPES:
				Utilities.setViewDrawablesLTRB(getAppContext(), txtMemberType, null, null,
						BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_up_arrow_white), Constants.TEE_SHEET_TOP_BAR_COLOR), null);
                break;
			case PICKER_MEMBER_COUNTRY:
				Utilities.setViewDrawablesLTRB(getAppContext(), txtCountry, null, null,
						BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_up_arrow_white), Constants.TEE_SHEET_TOP_BAR_COLOR), null);
				break;
			case PICKER_MEMBER_STATE:
				Utilities.setViewDrawablesLTRB(getAppContext(), txtState, null, null,
						BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_up_arrow_white), Constants.TEE_SHEET_TOP_BAR_COLOR), null);
				break;
		}
	}

	@Override
	public void onHidePicker(int pickerType) {
		// Restores the down arrow on the dropdown whose list has closed.
		switch (pickerType){
			case PICKER_MEMBER_TYPES:
				Utilities.setViewDrawablesLTRB(getAppContext(), txtMemberType, null, null,
						BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_down_arrow_white), Constants.TEE_SHEET_TOP_BAR_COLOR), null);
				break;
			case PICKER_MEMBER_COUNTRY:
				Utilities.setViewDrawablesLTRB(getAppContext(), txtCountry, null, null,
						BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_down_arrow_white), Constants.TEE_SHEET_TOP_BAR_COLOR), null);
				break;
			case PICKER_MEMBER_STATE:
				Utilities.setViewDrawablesLTRB(getAppContext(), txtState, null, null,
						BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_down_arrow_white), Constants.TEE_SHEET_TOP_BAR_COLOR), null);
				break;
		}
	}

	/**
	 * value is the position in the list last shown for pickerType and text its label; a null text
	 * changes nothing.
	 */
	public void showPickerInfo(int value,String text,int pickerType) {
		switch (pickerType){
			case PICKER_MEMBER_TYPES:
                if(text!=null){
                    txtMemberType.setText(text);
                    typeIndex=value;
                    // Maps the position back to its guest type, e.g. position 2 in types with ids
                    // [5, 7, 9] stores memberTypeId 9.
                    memberTypeId=teeTimeProperties.getGuestTypes().get(value).getId();
                }
				break;
			case PICKER_MEMBER_COUNTRY:
				if(text!=null){
					txtCountry.setText(text);
					countryIndex=value;
					Country country=countries.get(value);
					// This writes into the shared address when one is set.
					if(address!=null){
						address.setCountryId(country.getCountryId());
						address.setCountryName(text);
					}

					// A newly chosen country preselects its first state, or clears and hides the
					// state field when it has none, so the shown state does not belong to the
					// previous country.
					if(country.getStates() !=null && !country.getStates().isEmpty()){
						txtState.setVisibility(VISIBLE);
						State state=country.getStates().get(0);
						stateIndex=0;
						if(state!=null && state.getStateName() !=null){
							txtState.setText(state.getStateName());
							if(address!=null){
								address.setStateName(state.getStateName());
							}
						}
					}
					else {
						stateIndex=0;
						txtState.setText("");
						if(address!=null){
							address.setStateName(null);
						}
						txtState.setVisibility(GONE);
					}
				}
				break;
			case PICKER_MEMBER_STATE:
				if(text!=null){
					txtState.setText(text);
					// stateIndex indexes into the states of the country at countryIndex, the same
					// list getStatesNames built for this picker.
					stateIndex=value;
					if(address!=null){
						address.setStateName(text);
					}
				}
				break;
		}
	}

	/**
	 * Picker positions remembered so each list reopens at the last choice; 0 opens it at its
	 * default start.
	 */
	private int countryIndex;
	private int stateIndex;
	/**
	 * Set true by setEditableValues and exposed through isEditGuest.
	 */
	private boolean editGuest;

	/**
	 * Whether the built guest is marked to be saved for future use; forced true by the mandatory
	 * modes and by editing a member with a matching type, otherwise it follows the switch.
	 */
	protected  boolean setExternalGuest;

	private int typeIndex;

	/**
	 * Id of the chosen guest type, 0 when none; addPlayer refuses 0 when more than one type
	 * exists, and resetFields sets it back to 0.
	 */
	private int memberTypeId;

	/**
	 * Turns the guest types into their labels in list order, so picker positions match indexes
	 * into getGuestTypes; a null or empty list opens nothing.
	 */
	public void getMemberTypes(ArrayList<BuddyTags> memberBuddyTags) {
		try {
			if(memberBuddyTags!=null && !memberBuddyTags.isEmpty()){
				String[] memberTypesArray=new String[memberBuddyTags.size()];
				for (int i=0;i<memberBuddyTags.size();i++){
					memberTypesArray[i]=memberBuddyTags.get(i).getName();
				}
				showMemberTypes(memberTypesArray);
			}
			else {
				showMemberTypes(null);
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	public void getCountryNames(ArrayList<Country> countries) {
		try {
			if(countries!=null && !countries.isEmpty()){
				String[] countryNames=new String[countries.size()];
				for(int i=0;i<countries.size();i++){
					countryNames[i]=countries.get(i).getCountryName();
				}
				showCountryNames(countryNames);
			}
			else{
				showCountryNames(null);
			}
		}
		catch (Exception e){
			Utilities.log(e);
		}
	}

	/**
	 * Lists the states of the country at countryIndex, which stays 0 until a country is picked or
	 * matched, so the first country's states are offered by default. A country without states
	 * opens nothing.
	 */
	public void getStatesNames(ArrayList<Country> countries) {
		try {
			if(countries!=null && !countries.isEmpty()){
				Country country=countries.get(countryIndex);
				ArrayList<State> states=country.getStates();
				if(states!=null && !states.isEmpty()){
					String[] statesName=new String[states.size()];
					for(int i=0;i<states.size();i++){
						statesName[i]=states.get(i).getStateName();
					}
					showStatesNames(statesName);
				}
			}
			else {
				showStatesNames(null);
			}
		}
		catch (Exception e){
			Utilities.log(e);
		}
	}

    @Override
    public void showMemberTypes(String[] strings) {
        try {
            if(strings!=null && strings.length>0){
                nextGenPicker.setType(PICKER_MEMBER_TYPES);
                if(typeIndex==0){
                    nextGenPicker.setValues(strings);
                }
                else {
                    nextGenPicker.setValuesWithIndex(strings, typeIndex);
                }
                nextGenPicker.showPicker();
                getReservationVOps().hideKeyBoard();
                edtTextGuestName.clearFocus();
                edtPhoneNo.clearFocus();
                edtTextGuestEmail.clearFocus();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void applyProperties() {
        try {
            if(teeTimeProperties!=null){
                linForFutureUsage.setVisibility(VISIBLE);
                txtMemberType.setEnabled(true);
                resetEditPlayer();
                resetFields();
                applyProperties(teeTimeProperties);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showAddressView() {
        try {
            linAddress.setVisibility(View.VISIBLE);
        }
        catch (Exception e){
            Utilities.log(e);
        }
    }

    @Override
    public void hideAddressView() {
        try {
            linAddress.setVisibility(View.GONE);
        }
        catch (Exception e){
            Utilities.log(e);
        }
    }

    @Override
    public void showCountryNames(String[] countryNames) {
        try {
            if(countryNames!=null && countryNames.length>0){
                nextGenPicker.setType(PICKER_MEMBER_COUNTRY);
                if(countryIndex==0){
                    nextGenPicker.setValues(countryNames);
                }
                else {
                    nextGenPicker.setValuesWithIndex(countryNames, countryIndex);
                }
                nextGenPicker.showPicker();
                getReservationVOps().hideKeyBoard();
                edtTextGuestName.clearFocus();
                edtPhoneNo.clearFocus();
                edtTextGuestEmail.clearFocus();
                edtZipCode.clearFocus();
                edtCity.clearFocus();
            }
        }
        catch (Exception e){
            Utilities.log(e);
        }
    }

    @Override
    public void showStatesNames(String[] stateNames) {
        try {
            if(stateNames!=null && stateNames.length>0){
                nextGenPicker.setType(PICKER_MEMBER_STATE);
                if(stateIndex==0){
                    nextGenPicker.setValues(stateNames);
                }
                else {
                    nextGenPicker.setValuesWithIndex(stateNames, stateIndex);
                }
                nextGenPicker.showPicker();
                getReservationVOps().hideKeyBoard();
                edtTextGuestName.clearFocus();
                edtPhoneNo.clearFocus();
                edtTextGuestEmail.clearFocus();
                edtZipCode.clearFocus();
                edtCity.clearFocus();
            }
        }
        catch (Exception e){
            Utilities.log(e);
        }
    }

	@Override
	public void initPresenters() {

	}

	private boolean addFromBotton;
	/**
	 * Phone carried from the form into the buddy; addPlayer sets it back to an empty string once
	 * past the email check.
	 */
	private String phoneNumber;
	/**
	 * Builds the guest from the form and hands it back through the holder with code 4. Fields are
	 * written into getMember's buddy before the email and guest-type checks, so a failed check
	 * leaves that buddy partly filled but sends nothing.
	 */
	private void addPlayer() {
		try {
			addFromBotton = true;
            MemberBuddy buddy = getMember();
			String name = edtTextGuestName.getText().toString();
			String onlineName = getStructuredName(name);
			// "Last,First" splits on the comma: "Smith,John" gives first "John" and last "Smith".
			// "Smith," splits into one part, so the first name is empty and the last name keeps
			// "Smith,".
			if (name.contains(",")) {
				String[] parts = name.split(",");
				if (parts.length>1) {
                    buddy.setFirstName(parts[1]);
					buddy.setLastName(parts[0]);
				} else {
					buddy.setFirstName("");
                    buddy.setLastName(name);
				}
			} else {
				// Otherwise the first word is the first name and the rest the last name: "John
				// Paul Smith" gives "John" and "Paul Smith"; a single word like "Cher" becomes the
				// last name with an empty first name.
				String[] parts = name.split(" ");
				if (parts.length>1) {
                    buddy.setFirstName(parts[0]);
                    buddy.setLastName(name.replace((parts[0] + " "), ""));
				} else {
					buddy.setFirstName("");
                    buddy.setLastName(name);
				}
			}
			// An empty email is allowed; a non-empty one must pass isValidEmaill or the add stops
			// with a message.
			if (!edtTextGuestEmail.getText().toString().equalsIgnoreCase("")) {
				if (!Utilities.isValidEmaill(edtTextGuestEmail.getText().toString())){
					getReservationVOps().showMessage("Please enter valid email address");
					return;
				}
				else {
                    buddy.setEmail(edtTextGuestEmail.getText().toString());
				}
			}
			if(!edtPhoneNo.getText().toString().equalsIgnoreCase("")){
				phoneNumber = edtPhoneNo.getText().toString();
			}

            // Online and display names come from getStructuredName, so "Smith,John" is shown as
            // "John,Smith" while names without a comma pass unchanged.
            buddy.setOnlineName(onlineName);
            buddy.setDisplayName(onlineName);
			if(phoneNumber!=null && !phoneNumber.isEmpty()){
                buddy.setPhone(phoneNumber);
			}
            // Fixed values for every guest built here: gender label "Adult", guest flag 1 and,
            // further down, host id 1.
            buddy.setGender("Adult");
            buddy.setIsGuest(1);
            // While editing, the switch alone does not flag the guest for saving; only the forced
            // modes below set the flag then.
            buddy.setExternalGuest(setExternalGuest && !memberEditing);
            buddy.setMemberTypeId(memberTypeId);
			// With several guest types a choice is required; memberTypeId 0 stops the add with a
			// message.
			if(teeTimeProperties.getGuestTypes()!=null && teeTimeProperties.getGuestTypes().size()>1){
				if(memberTypeId==0){
					phoneNumber="";
					getReservationVOps().showMessage("Please add member type");
					return;
				}
			}
			phoneNumber="";
			txtMemberType.setText("");

			if(teeTimeProperties!=null) {
				// In the forced modes the switch is put back to checked, disabled and hidden after
				// each add, and the guest is flagged for saving even while editing.
				if (teeTimeProperties.isMemberOrGuestMandatoryForReservation() || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsTBD  || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsEmpty) {
					if (teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty()) {
                        linForFutureUsage.setVisibility(View.GONE);
						imgSaveForFuture.setChecked(true);
                        imgSaveForFuture.setEnabled(false);
                        setExternalGuest=true;
						buddy.setExternalGuest(true);
					}
				}
			}
			else{
                imgSaveForFuture.setChecked(false);
			}
			getReservationVOps().hideKeyBoard();
			buddy.setHostId(1);
            // City and zip are copied into the shared address, then the buddy gets a new Address
            // built from it, so the buddy does not hold the form's address object.
            if(address!=null){

                address.setCity(edtCity.getText().toString());
                address.setPostalCode(edtZipCode.getText().toString());
                buddy.setAddress(new Address(address));
            }
            // Inputs are cleared before handing back; the callback path then calls
            // resetEditPlayer, which clears them again and leaves edit mode.
            resetFields();
            try {
                mSearchVOps.getMemberSearchHolder().setSearchedMember(buddy);
                if (callBack != null) {
					// setAddNewMember(false) is applied only when a callback exists, just before
					// the holder is handed over.
					mSearchVOps.getMemberSearchHolder().setAddNewMember(false);
                    callBack.onReceived(mSearchVOps.getMemberSearchHolder(), 4);
                    resetEditPlayer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            addFromBotton = false;
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

    /**
     * Clears the typed values and the chosen guest type; country and state text, the address
     * object, the picker indexes and phoneNumber are kept, so the next guest starts with the same
     * country and state.
     */
    private void resetFields() {
        try {
            edtTextGuestName.setText("");
            edtTextGuestEmail.setText("");
            edtPhoneNo.setText("");
            memberTypeId=0;
            txtMemberType.setText("");
            edtCity.setText("");
            edtZipCode.setText("");
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Copies the form into memberBuddy1 in place for the update path; nothing happens when it is
     * null. A space-separated name is trimmed and split into words, e.g. "Anna Lee" gives first
     * "Anna" and last "Lee"; a comma name follows the same "Last,First" rule as addPlayer.
     */
    private void manageMemberForUpdate() {
        try {
                MemberBuddy memberBuddy=memberBuddy1;
                if (memberBuddy != null) {
                    String name =edtTextGuestName.getText().toString();
                    getStructuredName(name);
                    if (name.contains(",")) {
                        String[] parts = name.split(",");
                        if (parts.length>1) {
                            memberBuddy.setFirstName(parts[1]);
                            memberBuddy.setLastName(parts[0]);
                        } else {
                            memberBuddy.setFirstName("");
                            memberBuddy.setLastName(name);
                        }
                    }
                    else if(name.contains(" ")){
                        String[] parts = name.trim().split(" ");
                        if (parts.length>1) {
                            memberBuddy.setFirstName(parts[0]);
                            memberBuddy.setLastName(parts[1]);
                        } else {
                            memberBuddy.setFirstName("");
                            memberBuddy.setLastName(name);
                        }
                    }
                    else {
                        memberBuddy.setFirstName("");
                        memberBuddy.setLastName(name);
                    }
                    // An invalid email shows its message and returns before the phone is copied;
                    // the click handler then skips updateMember by its own email check.
                    if (!edtTextGuestEmail.getText().toString().equalsIgnoreCase("")) {
                        if (!Utilities.isValidEmaill(edtTextGuestEmail.getText().toString())){
                            getReservationVOps().showMessage("Please enter valid email address");
                            return;
                        }
                        else {
                            memberBuddy.setEmail(edtTextGuestEmail.getText().toString());
                        }
                    }
                    if(!edtPhoneNo.getText().toString().equalsIgnoreCase("")){
                        phoneNumber  = edtPhoneNo.getText().toString();
                    }
                    if(phoneNumber !=null && !phoneNumber.isEmpty()){
                        memberBuddy.setPhone(phoneNumber);
                    }
                }
            }

        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hands back the cached memberBuddy1 while a member is being edited. addPlayer then writes
     * into that same object instead of a new one. Otherwise a fresh MemberBuddy is created and
     * cached.
     */
    private MemberBuddy getMember(){
        if(memberEditing && memberBuddy1!=null){
            return  memberBuddy1;
        }
        memberBuddy1=new MemberBuddy();
        return memberBuddy1;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			getReservationVOps().hideKeyBoard();
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Swaps the first two comma-separated parts: "Smith,John" becomes "John,Smith" and "a,b,c"
	 * becomes "b,a". Input without a comma, or one that splits into a single part such as
	 * "Smith,", is returned unchanged.
	 */
	private String getStructuredName(final String fieldName) {
		try {
			if (fieldName.contains(",")) {
				StringBuilder userNameBuilder = new StringBuilder();
				String[] parts = fieldName.split(",");
				if (parts != null) {
					if (parts.length > 1) {
						userNameBuilder.append(parts[1]);
						userNameBuilder.append(",");
						userNameBuilder.append(parts[0]);
						return userNameBuilder.toString();
					}
				}
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return fieldName;
	}

    /**
     * True from setEditableValues until resetEditPlayer; while set, getMember reuses memberBuddy1
     * and addPlayer does not flag the guest for saving on its own.
     */
    private boolean memberEditing;
    /**
     * Loads the editable member from mSearchVOps into the form and switches to update mode. Only
     * non-empty values overwrite the inputs, so text already present stays where the member has
     * none.
     */
    public void setEditableValues() {
        try {
            if(mSearchVOps.getEditableMember()!=null){
                memberEditing = true;
                memberBuddy1=mSearchVOps.getEditableMember();
                if(memberBuddy1.getDisplayName()!=null && !memberBuddy1.getDisplayName().isEmpty()){
                    edtTextGuestName.setText(memberBuddy1.getDisplayName());
                }
                if(memberBuddy1.getPhone()!=null && !memberBuddy1.getPhone().isEmpty()){
                    edtPhoneNo.setText(memberBuddy1.getPhone());
                }
                if(memberBuddy1.getEmail()!=null && !memberBuddy1.getEmail().isEmpty()){
                    edtTextGuestEmail.setText(memberBuddy1.getEmail());
                }
                // The member's type is looked up by id among the guest types; on a match the
                // dropdown is locked to it and the guest is marked for saving, and the save row is
                // hidden when the member has a non-zero member id. No match leaves the current
                // type.
                if (memberBuddy1.getMemberTypeId() != 0) {
                    if(teeTimeProperties.getGuestTypes()!=null && !teeTimeProperties.getGuestTypes().isEmpty()){
                        int i=0;
                        for (BuddyTags buddyTag : teeTimeProperties.getGuestTypes()) {
                            if (buddyTag.getId() == memberBuddy1.getMemberTypeId()) {
                                typeIndex=i;
                                memberTypeId = teeTimeProperties.getGuestTypes().get(i).getId();
                                txtMemberType.setText(buddyTag.getName());
                                txtMemberType.setEnabled(false);
                                setExternalGuest = true;
                                if(memberBuddy1.getMemberId()!=0){
                                    linForFutureUsage.setVisibility(GONE);
                                }
                                break;
                            }
                            i++;
                        }
                    }
                }
                if(memberBuddy1.getAddress()!=null){
                    // Takes the member's own Address object, so picker choices and the city and
                    // zip writes in addPlayer change it directly.
                    address=memberBuddy1.getAddress();
                    if(address.getCountryName()!=null){
                        txtCountry.setText(address.getCountryName());
                    }
                    if(address.getStateName()!=null){
                        txtState.setText(address.getStateName());
                    }
                    if(address.getCity()!=null){
                        edtCity.setText(address.getCity());
                    }
                    if(address.getPostalCode()!=null){
                        edtZipCode.setText(address.getPostalCode());
                    }
                }
                // Changing the label is what routes the next button click to the update path.
                btnAddGuestNew.setText(BTN_TEXT_UPDATE);
                setEditGuest(true);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public boolean isMemberEditing() {
        return memberEditing;
    }

    public void setMemberEditing(boolean memberEditing) {
        this.memberEditing = memberEditing;
    }

    /**
     * Prefills the name from the search text; setText fires the name watcher, which enables the
     * button. A null or empty query leaves the field as it is.
     */
    public void setSearchedValue(final String searchQuery) {
        try {
            if (searchQuery != null && !searchQuery.isEmpty()) {
                edtTextGuestName.setText(searchQuery);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows or removes the back link to the guest search menu.
     */
    public void showBacktoListing(boolean isVisible) {
        try {
            if(isVisible){
                txtBack.setVisibility(VISIBLE);
            }
            else {
                txtBack.setVisibility(GONE);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

	public void hidePicker(){
		try {
            nextGenPicker.hidePicker();
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	private void initAttrs(Context context, AttributeSet attrs) {

	}

	public boolean isEditGuest() {
		return editGuest;
	}

	public void setEditGuest(boolean editPlayer) {
		this.editGuest = editPlayer;
	}

	/**
	 * Requests countries only while none are cached. When they arrive and a country is already
	 * shown, that country is found by case-insensitive name to set countryIndex, and its state
	 * likewise to set stateIndex, so the pickers reopen at the prefilled values.
	 */
	private void getCountriesList() {
		try{
			if(getCountries()==null){
				new LookUpManager(getAppContext()).getCountries(new OnFetchData() {
					@Override
					public void receivedData(Response response) {
						if (response.isValid()) {
							ArrayList<Country> activities = (ArrayList<Country>) response.getResponse();
							setCountries(activities);

							if(!txtCountry.getText().toString().equalsIgnoreCase("")){
								String countryText=txtCountry.getText().toString();
								String stateText=txtState.getText().toString();
								Country countryObj=null;
								for(Country country:countries){
									if(country!=null && !country.getCountryName().isEmpty() && countryText.equalsIgnoreCase(country.getCountryName())){
										countryObj=country;
										countryIndex=countries.indexOf(countryObj);
										break;
									}
								}
								if(countryObj!=null && countryObj.getStates()!=null){
									State stateObj = null;
									for(State state:countryObj.getStates()){
										if (state!=null && !state.getStateName().isEmpty() && stateText.equalsIgnoreCase(state.getStateName())) {
											stateObj=state;
											stateIndex=countryObj.getStates().indexOf(stateObj);
											break;
										}
									}
								}
								else {
									txtState.setVisibility(GONE);
								}
							}
						}
					}
				});
			}
		}
		catch (Exception e){
			Utilities.log(e);
		}
	}


	public ArrayList<Country> getCountries() {
		return countries;
	}

	/**
	 * Replaces the list the pickers index into; countryIndex and stateIndex are not adjusted.
	 */
	public void setCountries(ArrayList<Country> countries) {
		this.countries = countries;
	}

	public Address getAddress() {
		return address;
	}

	/**
	 * Replaces the object that picker choices and addPlayer write into.
	 */
	public void setAddress(Address address) {
		this.address = address;
	}
}
