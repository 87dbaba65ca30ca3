/*
 * Runs the member profile screen: it loads one member through MemberManager, loads the lookup
 * lists the edit form needs through LookUpManager, and passes every result or error to the
 * ProfileVOperations view. Each lookup list and the loaded member are kept in fields, so a repeat
 * request is answered from memory and only the first one goes over the network. Network methods
 * call showLoaders before the request and hideLoaders when the callback arrives. Adding an
 * employer or occupation puts the new item at the front of the kept list. Saving the profile then
 * reloads the member so the view shows what was saved.
 */
package com.normevo.miromarlbc.fragments.user.profile.memberprofile;

import android.content.Context;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberDetails;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.dining.model.RequestHeader;
import com.normevo.miromarlbc.dao.lookup.LookUpManager;
import com.normevo.miromarlbc.dao.lookup.MaritalStatus;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.MemberRequest;
import com.normevo.miromarlbc.model.Employer;
import com.normevo.miromarlbc.model.MemberPart;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.Occupation;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;

import java.util.ArrayList;

public class ProfilePImpl implements ProfilePOperations {
    private final ProfileVOperations vOperations;
    private final MemberManager memberManager;
    private final LookUpManager lookUpManager;
    private final MemberProfileProperties profileProperties;
    private final Context context;
    /**
     * The last member loaded by getMemberInfo(int); it stays null until a fetch succeeds.
     */
    private MemberDetails member;
    /**
     * The lookup lists below are null until their first successful fetch, and a null list is what
     * makes the matching getter method fetch again.
     */
    private ArrayList<Employer> employersList;
    private ArrayList<MemberPart> gendersList;
    private ArrayList<MemberPart> prefixesList;
    private ArrayList<MemberPart> suffixesList;
    private ArrayList<Occupation> occupationsList;
    private ArrayList<MaritalStatus> maritalStatuses;
    private BasePreferenceHelper prefHelper;

    public ProfilePImpl(Context context, ProfileVOperations vOperations, MemberManager memberManager, LookUpManager lookUpManager, MemberProfileProperties profileProperties) {
        this.context = context;
        this.vOperations = vOperations;
        this.memberManager = memberManager;
        this.lookUpManager = lookUpManager;
        this.profileProperties = profileProperties;
        prefHelper = new BasePreferenceHelper(context);
    }

    /**
     * Fetches one member asynchronously; on success it keeps the result for later calls and shows
     * it, and on failure it shows a fixed message and hides all views.
     */
    @Override
    public void getMemberInfo(final int memberId) {
        try {
            vOperations.showLoaders();
            memberManager.getMember(memberId, new OnFetchData() {
                @Override
                public void receivedData(Response valResponse) {
                    vOperations.hideLoaders();
                    if (valResponse.isValid()) {
                        // Keeping the member here lets getMemberInfo(MemberDetails, ...) and
                        // updateMemberProfile use it later without another request.
                        setMember((MemberDetails) valResponse.getResponse(), getProfileProperties());
                        vOperations.showMember((MemberDetails) valResponse.getResponse(), getProfileProperties());
                    } else {
                        vOperations.showMessage("Unable to get member info");
                        vOperations.hideAllViews();
                    }
                }
            });
        } catch (Exception ex) {
            // This only catches exceptions thrown while the request is being started, and it
            // reports them the same way as a failed response.
            ex.printStackTrace();
            vOperations.showMessage(context.getString(R.string.str_some_thing_went_wrong));
            vOperations.hideAllViews();
        }

    }

    public MemberProfileProperties getProfileProperties() {
        return profileProperties;
    }

    public LookUpManager getLookUpManager() {
        return lookUpManager;
    }

    public MemberManager getMemberManager() {
        return memberManager;
    }

    /**
     * Hands the given member and properties straight to the view's edit screen, with no network
     * call.
     */
    @Override
    public void getEditProfile(MemberDetails member, MemberProfileProperties profileProperties) {
        vOperations.showEditProfile(member, profileProperties);
    }

    /**
     * Called with a member the caller already has; the network is used only when nothing is kept
     * yet, and then only that member's id is taken from the argument.
     */
    @Override
    public void getMemberInfo(MemberDetails member, MemberProfileProperties profileProperties) {
        // Use the cached member when available, otherwise fetch it
        if(getMember()!=null && this.getProfileProperties()!=null){
            vOperations.showMember(this.getMember(),this.getProfileProperties());
        }else{
            getMemberInfo(member.getMemberId());
        }
    }

    public MemberDetails getMember() {
        return member;
    }

    /**
     * This is the only assignment to the kept member in this class, and only the member argument
     * is stored.
     */
    public void setMember(MemberDetails member, MemberProfileProperties profileProperties) {
        this.member = member;
    }

    /**
     * Sends a new employer to the server; on success the server's returned employer is added to
     * the kept employer list and the whole list goes back to the view.
     */
    @Override
    public void addNewEmployer(Employer employer) {
        try {
            vOperations.showLoaders();
            memberManager.addNewEmployer(employer, new OnFetchData() {
                @Override
                public void receivedData(Response valResponse) {
                    vOperations.hideLoaders();
                    if (valResponse.isValid()) {
                        Employer employer1 = (Employer) valResponse.getResponse();
                        // If the employer list was never loaded, the new employer is neither kept
                        // nor shown, even though the server accepted it.
                        if (employer1 != null && getEmployersList() != null) {
                            // Index 0 places the new employer at the top of the list the view
                            // shows.
                            getEmployersList().add(0, employer1);
                            vOperations.showNewEmployerAdded(getEmployersList());
                        }
                    } else if (valResponse != null && valResponse.getResponseCode().equals("00")
                            && valResponse.getResponseMessage() != null
                            && !valResponse.getResponseMessage().isEmpty()
                            && valResponse.getResponseMessage().toLowerCase().contains("already exists")) {
                        // This message appears only when the response is not valid, its code is
                        // "00" and its message contains "already exists" in any letter case; any
                        // other failure shows nothing to the user.
                        vOperations.showMessage("Member Company with same name already exists,try a different name or ask the club to make it Active.");
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Works like addNewEmployer: a valid response puts the returned occupation at the front of the
     * kept occupation list and shows the list again. An invalid response only hides the loaders.
     */
    @Override
    public void addNewOccupation(Occupation occupation) {
        try {
            vOperations.showLoaders();
            memberManager.addNewOccupation(occupation, new OnFetchData() {
                @Override
                public void receivedData(Response valResponse) {
                    vOperations.hideLoaders();
                    if (valResponse.isValid()) {
                        Occupation occupation = (Occupation) valResponse.getResponse();
                        if (occupation != null && getOccupationsList() != null && getOccupationsList() != null) {
                            getOccupationsList().add(0, occupation);
                            vOperations.showNewOccupationAdded(getOccupationsList());
                        }
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the employers for the given member id on the first call and reuses the kept list after
     * that. This is the one lookup that controls whether the edit profile action is enabled.
     */
    @Override
    public void getEmployers(int memId) {
        try {
            if (getEmployersList() == null) {
                // Editing stays disabled until a non-empty employer list arrives; an empty list or
                // a failed call leaves it disabled.
                vOperations.disableEditProfile();
                lookUpManager.getEmployers(memId, new OnFetchData() {
                    @Override
                    public void receivedData(Response valResponse) {
                        if (valResponse.isValid()) {
                            // The response is cast unchecked to a list of employers, so a
                            // different payload type would only fail where the list is used.
                            employersList = (ArrayList<Employer>) valResponse.getResponse();
                            if (employersList != null && !employersList.isEmpty()) {
                                vOperations.loadEmployers(employersList);
                                vOperations.enableEditProfile();
                            }
                        } else {
                            vOperations.showMessage(valResponse.getResponseMessage());
                        }
                    }
                });
            } else {
                // The kept-list branch only reloads the view's list and does not change whether
                // editing is enabled.
                vOperations.loadEmployers(employersList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Fetches prefixes once and then serves the kept list. A failed response shows the server's
     * message and leaves the field null, so the next call tries the network again.
     */
    @Override
    public void getPrefixes() {
        try {
            if (getPrefixesList() == null) {
                vOperations.showLoaders();
                lookUpManager.getPrefixes(new OnFetchData() {
                    @Override
                    public void receivedData(Response valResponse) {
                        vOperations.hideLoaders();

                        if (valResponse.isValid()) {
                            // The kept list is replaced only by a valid response; a valid response
                            // with a null payload keeps the field null, and nothing is sent to the
                            // view.
                            setPrefixesList((ArrayList<MemberPart>) valResponse.getResponse());
                            if (getPrefixesList() != null) {
                                vOperations.loadPrefixes(getPrefixesList());
                            }
                        } else {
                            vOperations.showMessage(valResponse.getResponseMessage());
                        }
                    }
                });
            } else {
                vOperations.loadPrefixes(getPrefixesList());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same fetch-once pattern as getPrefixes, applied to the suffix list.
     */
    @Override
    public void getSuffixes() {
        try {
            if (getSuffixesList() == null) {
                vOperations.showLoaders();
                lookUpManager.getSuffixes(new OnFetchData() {
                    @Override
                    public void receivedData(Response valResponse) {
                        vOperations.hideLoaders();
                        if (valResponse.isValid()) {
                            setSuffixesList((ArrayList<MemberPart>) valResponse.getResponse());
                            if (getSuffixesList() != null) {
                                vOperations.loadSuffixes(getSuffixesList());
                            }
                        } else {
                            vOperations.showMessage(valResponse.getResponseMessage());
                        }
                    }
                });
            } else {
                vOperations.loadSuffixes(getSuffixesList());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same fetch-once pattern as getPrefixes; the list kept here is also the one addNewOccupation
     * adds to.
     */
    @Override
    public void getOccupations() {
        try {
            if (getOccupationsList() == null) {
                vOperations.showLoaders();
                lookUpManager.getOccupations(new OnFetchData() {
                    @Override
                    public void receivedData(Response valResponse) {
                        vOperations.hideLoaders();
                        if (valResponse.isValid()) {
                            setOccupationsList((ArrayList<Occupation>) valResponse.getResponse());
                            if (getOccupationsList() != null) {
                                vOperations.loadOccupations(getOccupationsList());
                            }
                        } else {
                            vOperations.showMessage(valResponse.getResponseMessage());
                        }
                    }
                });
            } else {
                vOperations.loadOccupations(getOccupationsList());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Same fetch-once pattern as getPrefixes, applied to the gender list.
     */
    @Override
    public void getGenders() {
        try {
            if (getGendersList() == null) {
                vOperations.showLoaders();
                lookUpManager.getGenders(new OnFetchData() {
                    @Override
                    public void receivedData(Response valResponse) {
                        vOperations.hideLoaders();
                        if (valResponse.isValid()) {
                            setGendersList((ArrayList<MemberPart>) valResponse.getResponse());
                            if (getGendersList() != null) {
                                vOperations.loadGenders(getGendersList());
                            }
                        } else {
                            vOperations.showMessage(valResponse.getResponseMessage());
                        }
                    }
                });
            } else {
                vOperations.loadGenders(getGendersList());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Same fetch-once pattern as getPrefixes, applied to the marital status list.
     */
    @Override
    public void getMaritalStatus() {
        try {
            if (getMaritalStatuses() == null) {
                vOperations.showLoaders();
                lookUpManager.getMarialStatuses(new OnFetchData() {
                    @Override
                    public void receivedData(Response valResponse) {
                        vOperations.hideLoaders();
                        if (valResponse.isValid()) {
                            setMaritalStatuses((ArrayList<MaritalStatus>) valResponse.getResponse());
                            if (getMaritalStatuses() != null) {
                                vOperations.loadMaritalStatus(getMaritalStatuses());
                            }
                        } else {
                            vOperations.showMessage(valResponse.getResponseMessage());
                        }
                    }
                });
            } else {
                vOperations.loadMaritalStatus(getMaritalStatuses());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ArrayList<Employer> getEmployersList() {
        return employersList;
    }

    public void setEmployersList(ArrayList<Employer> employersList) {
        this.employersList = employersList;
    }

    /**
     * Starts a load for each lookup list that the profile properties mark as shown. The requests
     * start one after another without waiting for each other, so their callbacks can come back in
     * any order. For example, with only gender and employer shown, this starts getGenders and then
     * getEmployers(memId).
     */
    @Override
    public void getSupportedResources(int memId) {
        try {
            if (profileProperties.isShowGender()) {
                getGenders();
            }
            if (profileProperties.isShowPrefix()) {
                getPrefixes();
            }
            if (profileProperties.isShowSuffix()) {
                getSuffixes();
            }
            if (profileProperties.isShowMaritalStatus()) {
                getMaritalStatus();
            }
            if (profileProperties.isShowOccupation()) {
                getOccupations();
            }
            // When employers are shown, enabling editing is left to getEmployers' callback, which
            // enables it only after a non-empty list arrives.
            if (profileProperties.isShowEmployer()) {
                getEmployers(memId);
            } else {
                // With no employer list to wait for, editing is enabled right away, even if other
                // lookups are still loading.
                vOperations.enableEditProfile();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public ArrayList<MemberPart> getGendersList() {
        return gendersList;
    }

    public void setGendersList(ArrayList<MemberPart> gendersList) {
        this.gendersList = gendersList;
    }

    public ArrayList<MemberPart> getPrefixesList() {
        return prefixesList;
    }

    public void setPrefixesList(ArrayList<MemberPart> prefixesList) {
        this.prefixesList = prefixesList;
    }

    public ArrayList<MemberPart> getSuffixesList() {
        return suffixesList;
    }

    public void setSuffixesList(ArrayList<MemberPart> suffixesList) {
        this.suffixesList = suffixesList;
    }

    public ArrayList<Occupation> getOccupationsList() {
        return occupationsList;
    }

    public void setOccupationsList(ArrayList<Occupation> occupationsList) {
        this.occupationsList = occupationsList;
    }

    public ArrayList<MaritalStatus> getMaritalStatuses() {
        return maritalStatuses;
    }

    public void setMaritalStatuses(ArrayList<MaritalStatus> maritalStatuses) {
        this.maritalStatuses = maritalStatuses;
    }

    /**
     * Saves the edited member. On success it shows any message from the server and then fetches
     * the member again, so the screen shows the stored values and not the edited copy.
     */
    @Override
    public void updateMemberProfile(Member member) {
        try {
            // The header uses the id of the signed-in member from Configuration, not the id of the
            // member being saved.
            RequestHeader header = new RequestHeader(Configuration.getInstance().getMember().getMemberId(), 2);
            vOperations.showLoaders();
            memberManager.saveMember(new MemberRequest(member, header), new OnFetchData() {
                @Override
                public void receivedData(Response valResponse) {
                    vOperations.hideLoaders();
                    if (valResponse.isValid()) {
                        // A valid response with a null or empty message shows nothing before the
                        // reload.
                        if (valResponse.getResponseMessage() != null && !valResponse.getResponseMessage().isEmpty()) {
                            vOperations.showMessage(valResponse.getResponseMessage());
                        }
                        // Reload the member so the profile shows the saved values
                        getMemberInfo(getMember().getMemberId());
                    } else {
                        // The server's message is used when it has one; otherwise a generic
                        // failure text is shown.
                        vOperations.showMessage(valResponse.getResponseMessage() != null
                                ? valResponse.getResponseMessage() : "Unable to update Member.");
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // Exceptions caught here come only from building the request or starting the save, and
            // the user gets a retry prompt.
            vOperations.showMessage("Please try again");
        }
    }
}
