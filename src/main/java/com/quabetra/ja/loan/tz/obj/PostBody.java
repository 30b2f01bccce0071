/*
 * Holds request values as a flat set of optional String fields, with one getter and one setter per
 * field. The fields cover mobile and password, captcha, application ids, personal and employment
 * details, four referees, paging, several type and toggle values, and repayment figures. Nothing
 * in the class links one field to another, so a caller fills only the fields a given request needs
 * and leaves the rest null. Each setter just stores the reference it is given and each getter
 * returns the last stored value, so no order of calls is required.
 */
package com.quabetra.ja.loan.tz.obj;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null. There is no
 * equals, hashCode or toString override, so two instances holding the same values still compare
 * unequal with equals.
 */
public class PostBody {
    /**
     * Every field is a String, including ones holding counts or money such as amount, page and
     * salary. A caller formats numbers to text before setting them and parses them after reading,
     * so 5000 is set as "5000".
     */
    private String mobile;
    private String password;
    private String captchaType;
    private String captchaCode;
    /**
     * applyId and oldApplyId are separate fields and setting one never changes the other, so a
     * request that refers to both must set both.
     */
    private String applyId;
    private String oldApplyId;
    private String phone;
    private String alertType;
    private String hasOutstandingLoan;
    /**
     * termType, applyTerm, term, period and periods are five independent fields; nothing here
     * keeps them consistent with each other.
     */
    private String termType;
    private String applyTerm;
    private String gender;

    /**
     * The three name parts are stored separately and never joined here; a name with no middle part
     * simply leaves middleName null rather than an empty string.
     */
    private String firstName;
    private String middleName;
    private String lastName;

    private String eduLevel;
    private String maritalStatus;
    private String nationalId;
    private String birthday;
    /**
     * active is a String, not a boolean, so the caller chooses the text that stands for on or off;
     * windowType, onOffType, remindType and alertType are likewise free text, and no fixed set of
     * values is checked here.
     */
    private String active;
    private String windowType;
    private String prodId;
    private String prodName;
    private String term;
    private String amount;
    private String decision;
    private String applyNo;

    private String salary;
    private String whatsApp;
    private String residentialAddress;
    private String residentialState;
    private String residentialLga;
    private String employmentDetails;
    private String employmentAddress;
    private String employmentState;
    private String employmentLga;
    /**
     * Referees 1 and 2 each take a name, mobile and relationship as three separate fields. Nothing
     * checks that a referee has all three set or that two referees differ, so duplicate mobiles
     * pass through unchanged.
     */
    private String referee1LegalName;
    private String referee1Mobile;
    private String referee1Relationship;
    private String referee2LegalName;
    private String referee2Mobile;
    private String referee2Relationship;

    /**
     * Referees 3 and 4 use the same three-field pattern but are declared grouped by field kind
     * rather than by referee; this changes nothing at runtime, since each field has its own getter
     * and setter further down.
     */
    private String referee3LegalName;
    private String referee4LegalName;
    private String referee3Mobile;
    private String referee4Mobile;
    private String referee3Relationship;
    private String referee4Relationship;


    private String onOffType;
    private String token;
    private String remindType;
    /**
     * page and pageSize are text, so any paging arithmetic needs them parsed first; a null or
     * non-numeric value is stored exactly as given.
     */
    private String page;
    private String pageSize;
    private String category;
    /**
     * newPassword sits beside password so one request can carry both values at once; this class
     * never compares them.
     */
    private String newPassword;
    private String cardType;

    private String period;

    /**
     * realAmount, interest, fee and totalAmountDue are independent text fields. Nothing here adds
     * interest and fee to a base amount, so whatever total is set is carried even if it disagrees
     * with the parts.
     */
    private String realAmount;
    private String interest;
    private String fee;
    private String totalAmountDue;

    /**
     * disburseDate and dueDate are plain text with no format check, so the date layout is whatever
     * the caller writes.
     */
    private String disburseDate;
    private String dueDate;

    private String periods;
    private String couponAmount;


    private String dictType;

    private String mno;
    private String occupation;

    private String productChannel;
    private String fcmToken;


    private String emailAddress;

    private String salaryDay;

    /**
     * inviteUserId and userId are unrelated as far as this class goes; nothing prevents both from
     * holding the same id.
     */
    private String inviteUserId;

    private String userId;


    /**
     * Each getter from here on returns the stored reference directly, or null when the matching
     * setter was never called.
     */
    public String getOldApplyId() {
        return oldApplyId;
    }

    /**
     * Each setter overwrites the previous value without validation or trimming, and passing null
     * clears the field.
     */
    public void setOldApplyId(String oldApplyId) {
        this.oldApplyId = oldApplyId;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getProductChannel() {
        return productChannel;
    }

    /**
     * productChannel is text here, while ProListObj.ItemsBean holds productChannel as an int, so
     * copying between them needs a conversion such as String.valueOf.
     */
    public void setProductChannel(String productChannel) {
        this.productChannel = productChannel;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getMno() {
        return mno;
    }

    public void setMno(String mno) {
        this.mno = mno;
    }

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getDisburseDate() {
        return disburseDate;
    }

    public void setDisburseDate(String disburseDate) {
        this.disburseDate = disburseDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getTotalAmountDue() {
        return totalAmountDue;
    }

    public void setTotalAmountDue(String totalAmountDue) {
        this.totalAmountDue = totalAmountDue;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptchaType() {
        return captchaType;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public String getCaptchaCode() {
        return captchaCode;
    }

    public void setCaptchaCode(String captchaCode) {
        this.captchaCode = captchaCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEduLevel() {
        return eduLevel;
    }

    public void setEduLevel(String eduLevel) {
        this.eduLevel = eduLevel;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
    }

    /**
     * mobile and phone are separate fields; setting one leaves the other untouched, so a request
     * that uses both must fill each.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResidentialAddress() {
        return residentialAddress;
    }

    public void setResidentialAddress(String residentialAddress) {
        this.residentialAddress = residentialAddress;
    }

    public String getResidentialState() {
        return residentialState;
    }

    public void setResidentialState(String residentialState) {
        this.residentialState = residentialState;
    }

    public String getResidentialLga() {
        return residentialLga;
    }

    public void setResidentialLga(String residentialLga) {
        this.residentialLga = residentialLga;
    }

    public String getEmploymentDetails() {
        return employmentDetails;
    }

    public void setEmploymentDetails(String employmentDetails) {
        this.employmentDetails = employmentDetails;
    }

    public String getEmploymentAddress() {
        return employmentAddress;
    }

    public void setEmploymentAddress(String employmentAddress) {
        this.employmentAddress = employmentAddress;
    }

    public String getEmploymentState() {
        return employmentState;
    }

    public void setEmploymentState(String employmentState) {
        this.employmentState = employmentState;
    }

    public String getEmploymentLga() {
        return employmentLga;
    }

    public void setEmploymentLga(String employmentLga) {
        this.employmentLga = employmentLga;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    /**
     * applyNo is a third application reference beside applyId and oldApplyId, and none of the
     * three is derived from another.
     */
    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getReferee1LegalName() {
        return referee1LegalName;
    }

    public void setReferee1LegalName(String referee1LegalName) {
        this.referee1LegalName = referee1LegalName;
    }

    public String getReferee1Mobile() {
        return referee1Mobile;
    }

    public void setReferee1Mobile(String referee1Mobile) {
        this.referee1Mobile = referee1Mobile;
    }

    public String getReferee1Relationship() {
        return referee1Relationship;
    }

    public void setReferee1Relationship(String referee1Relationship) {
        this.referee1Relationship = referee1Relationship;
    }

    public String getReferee2LegalName() {
        return referee2LegalName;
    }

    public void setReferee2LegalName(String referee2LegalName) {
        this.referee2LegalName = referee2LegalName;
    }

    public String getReferee2Mobile() {
        return referee2Mobile;
    }

    public void setReferee2Mobile(String referee2Mobile) {
        this.referee2Mobile = referee2Mobile;
    }

    public String getReferee2Relationship() {
        return referee2Relationship;
    }

    public void setReferee2Relationship(String referee2Relationship) {
        this.referee2Relationship = referee2Relationship;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getWindowType() {
        return windowType;
    }

    public void setWindowType(String windowType) {
        this.windowType = windowType;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDecision() {
        return decision;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    public String getOnOffType() {
        return onOffType;
    }

    public void setOnOffType(String onOffType) {
        this.onOffType = onOffType;
    }

    public String getToken() {
        return token;
    }

    /**
     * token and fcmToken are separate fields, so replacing one does not affect the other.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTermType() {
        return termType;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }

    public String getApplyTerm() {
        return applyTerm;
    }

    public void setApplyTerm(String applyTerm) {
        this.applyTerm = applyTerm;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }


    /**
     * hasOutstandingLoan is text rather than a boolean, so the value the caller sets is carried
     * unchanged, and null means it was never set.
     */
    public String getHasOutstandingLoan() {
        return hasOutstandingLoan;
    }

    public void setHasOutstandingLoan(String hasOutstandingLoan) {
        this.hasOutstandingLoan = hasOutstandingLoan;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }


    /**
     * These accessors for referees 3 and 4 mirror those for 1 and 2; a request that uses only two
     * referees leaves them null.
     */
    public String getReferee3LegalName() {
        return referee3LegalName;
    }

    public void setReferee3LegalName(String referee3LegalName) {
        this.referee3LegalName = referee3LegalName;
    }

    public String getReferee4LegalName() {
        return referee4LegalName;
    }

    public void setReferee4LegalName(String referee4LegalName) {
        this.referee4LegalName = referee4LegalName;
    }

    public String getReferee3Mobile() {
        return referee3Mobile;
    }

    public void setReferee3Mobile(String referee3Mobile) {
        this.referee3Mobile = referee3Mobile;
    }

    public String getReferee4Mobile() {
        return referee4Mobile;
    }

    public void setReferee4Mobile(String referee4Mobile) {
        this.referee4Mobile = referee4Mobile;
    }

    public String getReferee3Relationship() {
        return referee3Relationship;
    }

    public void setReferee3Relationship(String referee3Relationship) {
        this.referee3Relationship = referee3Relationship;
    }

    public String getReferee4Relationship() {
        return referee4Relationship;
    }

    public void setReferee4Relationship(String referee4Relationship) {
        this.referee4Relationship = referee4Relationship;
    }

    /**
     * emailAddress is stored without any format check, so an empty string or a malformed address
     * is kept as given.
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getSalaryDay() {
        return salaryDay;
    }

    /**
     * salaryDay is text like salary, so a day such as 25 is set as "25" and must be parsed before
     * any date arithmetic.
     */
    public void setSalaryDay(String salaryDay) {
        this.salaryDay = salaryDay;
    }

}
