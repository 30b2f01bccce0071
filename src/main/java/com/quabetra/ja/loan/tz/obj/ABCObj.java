/*
 * Holds an applicant's personal, residence, employment, referee and loan-history answers as an
 * observable bean for data binding. Most coded values (state, relationship, occupation and so on)
 * sit beside a separate display text field. Setters only store the value and, for most fields,
 * raise the isEdit flag; none of them notifies bound views, so views refresh only when
 * notifyChange runs. notifyChange first rebuilds the derived display strings for the birthday,
 * both state and LGA pairs and the outstanding-loan answer, then forwards to BaseObservable.
 * Setting a state text clears its LGA, so callers must set the state text before the LGA text.
 */
package com.quabetra.ja.loan.tz.obj;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;

import util.DateFormatUtils;

public class ABCObj extends BaseObservable {
    private String fullLegalName;
    /**
     * Starts at -1 rather than the int default of 0, and genderText starts as an empty string
     * rather than null.
     */
    private int gender=-1;
    private String genderText="";
    private String nationalId;
    private String nationalAuth;
    private String birthday;
    private String eduLevel;
    private String eduLevelText;
    private String cardType;
    private String cardTypeText;
    private String firstName;
    private String middleName;
    private String lastName;
    private String maritalStatus;
    private String maritalStatusText;
    private String whatsApp;
    private String emailAddress;
    private String residentialAddress;
    private String residentialState;
    private String residentialStateText;
    private String residentialLga;
    private String residentialLgaText;
    private String salary;
    private String salaryDay;
    private String occupation;
    private String occupationText;
    private String employmentDetails;
    private String employmentDetailsText;
    private String employmentAddress;
    private String employmentState;
    private String employmentStateText;
    private String employmentLga;
    private String employmentLgaText;

    private String referee1LegalName;
    private String referee1Mobile;
    private String referee1Relationship;
    private String referee1RelationshipText;
    private String referee2LegalName;
    private String referee2Mobile;
    private String referee2Relationship;
    private String referee2RelationshipText;
    private String referee3LegalName;
    private String referee3Mobile;
    private String referee3Relationship;
    private String referee3RelationshipText;
    private String referee4LegalName;
    private String referee4Mobile;
    private String referee4Relationship;
    private String referee4RelationshipText;

    /**
     * notifyChange maps 0 to the localized "no" string and 1 to "yes"; the initial -1, or any
     * other value, leaves haoulText as it was.
     */
    private int hasOutstandingLoan=-1;
    private String salaryText;
    /**
     * Formatted form of birthday, rebuilt by notifyChange through DateFormatUtils whenever
     * birthday is non-null.
     */
    private String bosdyText;

    /**
     * Only stored and returned; unlike most setters, setEmErr does not raise isEdit.
     */
    private boolean emErr=false;
    /**
     * emText and reText hold a state text joined to its LGA text as "state, lga", or the state
     * text alone when the LGA text is null or empty; notifyChange writes both.
     */
    private String emText;
    private String reText;

    /**
     * Starts true and is changed only through setEditable; no other code here reads it.
     */
    private boolean editable=true;
    /**
     * Starts empty so haoulText is non-null before the first notifyChange; notifyChange writes
     * this field directly, not through setHaoulText, so that update does not raise isEdit.
     */
    private String haoulText="";

    /**
     * Derived texts are computed here rather than in the setters, so a batch of setter calls
     * followed by one notifyChange refreshes every binding at once. The derived setters called
     * here raise isEdit, so notifying an object whose birthday or a state text is non-null marks
     * it edited even if no input changed.
     */
    @Override
    public void notifyChange() {
        // Read into a local before the null check; a null birthday leaves the previous bosdyText
        // in place.
        String birthday = this.birthday;
        if (birthday != null) {
            setBosdyText(DateFormatUtils.formatDate(birthday));
        }
        // Example: state text "A" with LGA text "B" gives emText "A, B"; after
        // setEmploymentStateText clears the LGA to "", emText becomes "A". A null state text skips
        // the update and keeps the old emText.
        if (employmentStateText != null) {
            if (!TextUtils.isEmpty(employmentLgaText)) {
                setEmText(employmentStateText+", "+employmentLgaText);
            } else {
                setEmText(employmentStateText);
            }
        }
        // Same rule for the residential pair, written to reText.
        if (residentialStateText != null) {
            if (!TextUtils.isEmpty(residentialLgaText)) {
                setReText(residentialStateText+", "+residentialLgaText);
            } else {
                setReText(residentialStateText);
            }
        }
        int hasOutstandingLoan = this.hasOutstandingLoan;
        // Example: hasOutstandingLoan 1 sets haoulText to the "yes" resource; -1 skips both
        // branches.
        if (hasOutstandingLoan == 0) {
            haoulText =MyApp.getInstance().getString(R.string.no);
        } else if (hasOutstandingLoan == 1) {
            haoulText =MyApp.getInstance().getString(R.string.yes);
        }
        // Runs last, so observers read the texts just derived above.
        super.notifyChange();
    }

    /**
     * Dirty flag raised by every setter except setEdit itself, setNull, setCardTypeText,
     * setEduLevelText, setEmErr, setEditable and setCheck. Nothing in this class resets it; only a
     * caller's setEdit(false) does.
     */
    private boolean isEdit=false;
    /**
     * Only stored and returned; setting it also raises isEdit.
     */
    private int result;
    /**
     * Starts true and changes only through setNull, which does not touch isEdit.
     */
    private boolean isNull=true;
    /**
     * Starts false; setCheck does not raise isEdit.
     */
    private boolean check=false;

    /**
     * Like the setters below, this stores the value and then calls setEdit(true); the view bound
     * to it shows the change only after notifyChange.
     */
    public void setGender(int gender) {
        this.gender = gender;
        setEdit(true);
    }

    public void setGenderText(String genderText) {
        this.genderText = genderText;
        setEdit(true);
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
        setEdit(true);
    }

    public void setNationalAuth(String nationalAuth) {
        this.nationalAuth = nationalAuth;
        setEdit(true);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        setEdit(true);
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        setEdit(true);
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
        setEdit(true);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        setEdit(true);
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
        setEdit(true);
    }

    public void setMaritalStatusText(String maritalStatusText) {
        this.maritalStatusText = maritalStatusText;
        setEdit(true);
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
        setEdit(true);
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        setEdit(true);
    }

    public void setResidentialAddress(String residentialAddress) {
        this.residentialAddress = residentialAddress;
        setEdit(true);
    }

    public void setResidentialState(String residentialState) {
        this.residentialState = residentialState;
        setEdit(true);
    }

    public void setResidentialStateText(String residentialStateText) {
        this.residentialStateText = residentialStateText;
        // Clearing both the LGA text and its code keeps an LGA from the previous state from being
        // paired with the new one. An LGA set before this call is wiped to "", and notifyChange
        // then shows the state text alone.
        setResidentialLgaText("");
        setResidentialLga("");
        setEdit(true);
    }

    public void setResidentialLga(String residentialLga) {
        this.residentialLga = residentialLga;
        setEdit(true);
    }

    public void setResidentialLgaText(String residentialLgaText) {
        this.residentialLgaText = residentialLgaText;
        setEdit(true);
    }

    public void setSalary(String salary) {
        this.salary = salary;
        setEdit(true);
    }

    public void setSalaryDay(String salaryDay) {
        this.salaryDay = salaryDay;
        setEdit(true);
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
        setEdit(true);
    }

    public void setOccupationText(String occupationText) {
        this.occupationText = occupationText;
        setEdit(true);
    }

    public void setEmploymentAddress(String employmentAddress) {
        this.employmentAddress = employmentAddress;
        setEdit(true);
    }

    public void setEmploymentState(String employmentState) {
        this.employmentState = employmentState;
        setEdit(true);
    }

    /**
     * A new employment state invalidates the LGA chosen under the old one, as with the residential
     * state.
     */
    public void setEmploymentStateText(String employmentStateText) {
        this.employmentStateText = employmentStateText;
        // The LGA is cleared after the state text is stored, so the LGA must be set after this
        // call or it is lost.
        setEmploymentLgaText("");
        setEmploymentLga("");
        setEdit(true);
    }

    public void setEmploymentLga(String employmentLga) {
        this.employmentLga = employmentLga;
        setEdit(true);
    }

    public void setEmploymentLgaText(String employmentLgaText) {
        this.employmentLgaText = employmentLgaText;
        setEdit(true);
    }

    public void setReferee1LegalName(String referee1LegalName) {
        this.referee1LegalName = referee1LegalName;
        setEdit(true);
    }

    public void setReferee1Mobile(String referee1Mobile) {
        this.referee1Mobile = referee1Mobile;
        setEdit(true);
    }

    public void setReferee1Relationship(String referee1Relationship) {
        this.referee1Relationship = referee1Relationship;
        setEdit(true);
    }

    public void setReferee1RelationshipText(String referee1RelationshipText) {
        this.referee1RelationshipText = referee1RelationshipText;
        setEdit(true);
    }

    public void setReferee2LegalName(String referee2LegalName) {
        this.referee2LegalName = referee2LegalName;
        setEdit(true);
    }

    public void setReferee2Mobile(String referee2Mobile) {
        this.referee2Mobile = referee2Mobile;
        setEdit(true);
    }

    public void setReferee2Relationship(String referee2Relationship) {
        this.referee2Relationship = referee2Relationship;
        setEdit(true);
    }

    public void setReferee2RelationshipText(String referee2RelationshipText) {
        this.referee2RelationshipText = referee2RelationshipText;
        setEdit(true);
    }

    public void setReferee3LegalName(String referee3LegalName) {
        this.referee3LegalName = referee3LegalName;
        setEdit(true);
    }

    public void setReferee3Mobile(String referee3Mobile) {
        this.referee3Mobile = referee3Mobile;
        setEdit(true);
    }

    public void setReferee3Relationship(String referee3Relationship) {
        this.referee3Relationship = referee3Relationship;
        setEdit(true);
    }

    public void setReferee3RelationshipText(String referee3RelationshipText) {
        this.referee3RelationshipText = referee3RelationshipText;
        setEdit(true);
    }

    public void setReferee4LegalName(String referee4LegalName) {
        this.referee4LegalName = referee4LegalName;
        setEdit(true);
    }

    public void setReferee4Mobile(String referee4Mobile) {
        this.referee4Mobile = referee4Mobile;
        setEdit(true);
    }

    public void setReferee4Relationship(String referee4Relationship) {
        this.referee4Relationship = referee4Relationship;
        setEdit(true);
    }

    public void setReferee4RelationshipText(String referee4RelationshipText) {
        this.referee4RelationshipText = referee4RelationshipText;
        setEdit(true);
    }

    public void setHasOutstandingLoan(int hasOutstandingLoan) {
        this.hasOutstandingLoan = hasOutstandingLoan;
        setEdit(true);
    }

    public void setSalaryText(String salaryText) {
        this.salaryText = salaryText;
        setEdit(true);
    }

    /**
     * Plain assignment with no side effects; setEdit(false) is the only way shown to reset the
     * flag.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setResult(int result) {
        this.result = result;
        setEdit(true);
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }

    /**
     * Also called from notifyChange, so deriving the date text there raises isEdit.
     */
    public void setBosdyText(String bosdyText) {
        this.bosdyText = bosdyText;
        setEdit(true);
    }

    public void setFullLegalName(String fullLegalName) {
        this.fullLegalName = fullLegalName;
        setEdit(true);
    }

    public void setEmText(String emText) {
        this.emText = emText;
        setEdit(true);
    }

    public void setReText(String reText) {
        this.reText = reText;
        setEdit(true);
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
        setEdit(true);
    }

    /**
     * Unlike setCardType, this does not raise isEdit; setEduLevelText behaves the same way.
     */
    public void setCardTypeText(String cardTypeText) {
        this.cardTypeText = cardTypeText;
    }

    public void setEduLevel(String eduLevel) {
        this.eduLevel = eduLevel;
        setEdit(true);
    }

    public void setEduLevelText(String eduLevelText) {
        this.eduLevelText = eduLevelText;
    }

    public void setEmploymentDetails(String employmentDetails) {
        this.employmentDetails = employmentDetails;
        setEdit(true);
    }

    public void setEmploymentDetailsText(String employmentDetailsText) {
        this.employmentDetailsText = employmentDetailsText;
        setEdit(true);
    }

    /**
     * Raises isEdit, whereas the update of haoulText inside notifyChange does not.
     */
    public void setHaoulText(String haoulText) {
        this.haoulText = haoulText;
        setEdit(true);
    }

    /**
     * Stores the flag only; isEdit is left unchanged.
     */
    public void setEmErr(boolean emErr) {
        this.emErr = emErr;
    }

    public String getFullLegalName() {
        return fullLegalName;
    }

    public int getGender() {
        return gender;
    }

    public String getGenderText() {
        return genderText;
    }

    public String getNationalId() {
        return nationalId;
    }

    public String getNationalAuth() {
        return nationalAuth;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMaritalStatusText() {
        return maritalStatusText;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getResidentialAddress() {
        return residentialAddress;
    }

    public String getResidentialState() {
        return residentialState;
    }

    public String getResidentialStateText() {
        return residentialStateText;
    }

    public String getResidentialLga() {
        return residentialLga;
    }

    public String getResidentialLgaText() {
        return residentialLgaText;
    }

    public String getSalary() {
        return salary;
    }

    public String getSalaryDay() {
        return salaryDay;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOccupationText() {
        return occupationText;
    }

    public String getEmploymentAddress() {
        return employmentAddress;
    }

    public String getEmploymentState() {
        return employmentState;
    }

    public String getEmploymentStateText() {
        return employmentStateText;
    }

    public String getEmploymentLga() {
        return employmentLga;
    }

    public String getEmploymentLgaText() {
        return employmentLgaText;
    }

    public String getReferee1LegalName() {
        return referee1LegalName;
    }

    public String getReferee1Mobile() {
        return referee1Mobile;
    }

    public String getReferee1Relationship() {
        return referee1Relationship;
    }

    public String getReferee1RelationshipText() {
        return referee1RelationshipText;
    }

    public String getReferee2LegalName() {
        return referee2LegalName;
    }

    public String getReferee2Mobile() {
        return referee2Mobile;
    }

    public String getReferee2Relationship() {
        return referee2Relationship;
    }

    public String getReferee2RelationshipText() {
        return referee2RelationshipText;
    }

    public String getReferee3LegalName() {
        return referee3LegalName;
    }

    public String getReferee3Mobile() {
        return referee3Mobile;
    }

    public String getReferee3Relationship() {
        return referee3Relationship;
    }

    public String getReferee3RelationshipText() {
        return referee3RelationshipText;
    }

    public String getReferee4LegalName() {
        return referee4LegalName;
    }

    public String getReferee4Mobile() {
        return referee4Mobile;
    }

    public String getReferee4Relationship() {
        return referee4Relationship;
    }

    public String getReferee4RelationshipText() {
        return referee4RelationshipText;
    }

    public int getHasOutstandingLoan() {
        return hasOutstandingLoan;
    }

    public String getSalaryText() {
        return salaryText;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public int getResult() {
        return result;
    }

    public boolean isNull() {
        return isNull;
    }

    public String getBosdyText() {
        return bosdyText;
    }

    public boolean isEmErr() {
        return emErr;
    }

    public String getEmText() {
        return emText;
    }

    public String getReText() {
        return reText;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardTypeText() {
        return cardTypeText;
    }

    public String getEduLevel() {
        return eduLevel;
    }

    public String getEduLevelText() {
        return eduLevelText;
    }

    public String getEmploymentDetails() {
        return employmentDetails;
    }

    public String getEmploymentDetailsText() {
        return employmentDetailsText;
    }

    public String getHaoulText() {
        return haoulText;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Plain assignment; it does not raise isEdit, and no setter or notifyChange reads editable.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Plain assignment that leaves isEdit unchanged; nothing else in this class reads check.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
