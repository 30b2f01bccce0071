/*
 * Runs a multi-step loan application form: load methods fetch saved data through LoanRepository
 * and put it in userData, and submit methods check that same object's fields before sending them.
 * Each request gets an RxDisposableObserver built with this view model as its LoadingView, and the
 * newest one is kept in observer. A successful submit stores the returned token and step flags in
 * MyApp.prefs, then posts the next step number on stepEvent and reports an Adjust event. Results
 * reach the screen through the LiveEvent fields and the ObservableField, and a failed check is
 * reported as a toast message.
 */
package api;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.net.RxDisposableObserver;
import com.quabetra.ja.loan.tz.obj.ABCObj;
import com.quabetra.ja.loan.tz.obj.DLObj;
import com.quabetra.ja.loan.tz.obj.ImgObj;
import com.quabetra.ja.loan.tz.obj.UserObj;

import java.io.File;
import java.util.Objects;

import app.device.AmountFormatter;
import event.LiveEvent;
import ui.LoadingView;
import util.TextValidator;

/**
 * Implements LoadingView so the same instance can be passed to every RxDisposableObserver; the
 * overrides at the end turn those callbacks into LiveEvent values.
 */
public class LoanFormViewModel extends AndroidViewModel implements LoadingView {

    /**
     * showLoading sets this to true and hideLoading sets it to false.
     */
    public LiveEvent<Boolean> loading = new LiveEvent<>();

    public LiveEvent<Boolean> finished = new LiveEvent<>();

    public LiveEvent<String> errorMessage = new LiveEvent<>();

    public LiveEvent<String> toastMessage = new LiveEvent<>();

    /**
     * Holds the step to move to after a successful submit: 1 after profile, 2 after contact, 3
     * after employment, 4 after referees and 5 after the national ID.
     */
    public LiveEvent<Integer> stepEvent = new LiveEvent<>();

    /**
     * Receives getUserImageOnof from loadUserImage; a null response leaves it untouched.
     */
    public LiveEvent<Integer> imageOnOff = new LiveEvent<>();

    /**
     * Holds the form being edited. Every load replaces the object and every submit reads its
     * getters, so a submit needs an earlier load to have set it and throws NullPointerException if
     * none has.
     */
    public ObservableField<ABCObj> userData = new ObservableField<>();

    /**
     * Replaced on each trackEvent call, so only the latest event object is kept.
     */
    public AdjustEvent adjustEvent;

    public LoanRepository repository;

    /**
     * Reassigned by every load and submit, so it refers only to the most recent request.
     */
    public RxDisposableObserver observer;

    /**
     * Set by loadDropdowns to the raw response, which may be null.
     */
    public DLObj dropdownData;

    /**
     * ID photos read by submitNationalId: both must be set when images are required, and both are
     * cleared when they are not.
     */
    public File frontPhoto, backPhoto;

    public LoanFormViewModel(Application application) {
        super(application);
        // One repository per view model, shared by every load and submit call.
        repository = new LoanRepository();
    }

    public void loadBasicInfo() {
        observer = new RxDisposableObserver<ABCObj>(this) {
            @Override
            public void onSuccess(ABCObj data) {
                if (data == null)
                    return;

                userData.set(data);

                // The new object is flagged before the single notifyChange below, so one
                // notification covers both flag changes.
                Objects.requireNonNull(userData.get()).setNull(false);

                // Only finished steps reload, so the new object stays read-only like the one it replaces.
                Objects.requireNonNull(userData.get()).setEditable(false);

                Objects.requireNonNull(userData.get()).notifyChange();

                // The edit flag is cleared 300 ms later instead of at once. new Handler() binds to
                // the Looper of the calling thread, so onSuccess must run on a thread that has
                // one.
                new Handler().postDelayed(() -> Objects.requireNonNull(userData.get()).setEdit(false), 300L);
            }
        };

        // The user id is read from preferences; a missing id is sent as an empty string.
        repository.fetchAccountInfo(observer, MyApp.prefs.getString("userId", ""));
    }

    public void loadContactInfo() {
        observer = new RxDisposableObserver<ABCObj>(this) {
            @Override
            public void onSuccess(ABCObj data) {
                if (data == null)
                    return;

                userData.set(data);

                // Unlike the other profile loaders, this one leaves the editable flag as the
                // response set it.
                Objects.requireNonNull(userData.get()).setNull(false);

                Objects.requireNonNull(userData.get()).notifyChange();

                new Handler().postDelayed(() -> Objects.requireNonNull(userData.get()).setEdit(false), 300L);
            }
        };

        repository.fetchLoanStatus(observer, MyApp.prefs.getString("userId", ""));
    }

    public void loadEmploymentInfo() {
        observer = new RxDisposableObserver<ABCObj>(this) {
            @Override
            public void onSuccess(ABCObj data) {
                if (data == null)
                    return;

                userData.set(data);

                Objects.requireNonNull(userData.get()).setNull(false);

                Objects.requireNonNull(userData.get()).setEditable(false);

                Objects.requireNonNull(userData.get()).notifyChange();

                new Handler().postDelayed(() -> Objects.requireNonNull(userData.get()).setEdit(false), 300L);
            }
        };

        repository.fetchCreditInfo(observer, MyApp.prefs.getString("userId", ""));
    }

    public void loadRefereeInfo() {
        observer = new RxDisposableObserver<ABCObj>(this) {
            @Override
            public void onSuccess(ABCObj data) {
                if (data == null)
                    return;

                userData.set(data);

                Objects.requireNonNull(userData.get()).setNull(false);

                Objects.requireNonNull(userData.get()).setEditable(false);

                Objects.requireNonNull(userData.get()).notifyChange();

                new Handler().postDelayed(() -> Objects.requireNonNull(userData.get()).setEdit(false), 300L);
            }
        };

        repository.fetchUserFlag(observer, MyApp.prefs.getString("userId", ""));
    }

    /**
     * Fetches every dictionary the forms use in one call, named in a comma-separated list, then
     * defaults the card type to the first entry.
     */
    public void loadDropdowns() {
        observer = new RxDisposableObserver<DLObj>(this) {
            @Override
            public void onSuccess(DLObj data) {
                dropdownData = data;

                try {
                    // Copies the display value and key of entry 0. A null userData, a null
                    // response or a null map also throws here and is absorbed by the catch, so the
                    // form keeps its previous card type.
                    userData.get().setCardTypeText(dropdownData.getMultiDictMap().getCardType().get(0).getVal());

                    userData.get().setCardType(dropdownData.getMultiDictMap().getCardType().get(0).getKey());

                    userData.get().notifyChange();
                } catch (Exception e) {
                    // missing or empty card type list leaves the form unchanged
                }
            }
        };

        repository.fetchDictionary(observer, "edu,salary,marital,employment,statesLga,relationship1,relationship2,occupation,cardtype");
    }

    public void loadProfileInfo() {
        observer = new RxDisposableObserver<ABCObj>(this) {
            @Override
            public void onSuccess(ABCObj data) {
                if (data == null)
                    return;

                userData.set(data);

                Objects.requireNonNull(userData.get()).setNull(false);

                Objects.requireNonNull(userData.get()).setEditable(false);

                Objects.requireNonNull(userData.get()).notifyChange();

                new Handler().postDelayed(() -> Objects.requireNonNull(userData.get()).setEdit(false), 300L);
            }
        };

        repository.fetchUserSummary(observer, MyApp.prefs.getString("userId", ""));
    }

    public void loadUserImage() {
        observer = new RxDisposableObserver<ImgObj>(this) {
            @Override
            public void onSuccess(ImgObj data) {
                if (data == null)
                    return;

                // Passes the flag from the image response straight through for the screen to act
                // on.
                imageOnOff.setValue(data.getUserImageOnof());
            }
        };

        repository.fetchImage(observer, MyApp.prefs.getString("userId", ""));
    }

    /**
     * Writes the token and five step flags under their keys in one edit. commit is synchronous and
     * returns false if the write fails; the submit callbacks then neither advance nor show a
     * message.
     */
    public final boolean saveSession(UserObj data) {
        return MyApp.prefs.edit()
                .putString("token", data.getToken())
                .putBoolean("a", data.isHasBasics())
                .putBoolean("b", data.isHasWork())
                .putBoolean("c", data.isHasReferee())
                .putBoolean("d", data.isHasProfile())
                .putBoolean("e", data.isNationalChecked())
                .commit();
    }

    public final void trackEvent(String name) {
        // The name is used as the Adjust event token, so it must be a token known to Adjust.
        adjustEvent = new AdjustEvent(name);

        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Checks run in order (empty fields, email format, outstanding-loan choice), and the first one
     * that fails stops the submit.
     */
    public void submitContactInfo() {
        if (TextUtils.isEmpty(userData.get().getEmailAddress())
                || TextUtils.isEmpty(userData.get().getResidentialState())
                || TextUtils.isEmpty(userData.get().getResidentialLga())
                || TextUtils.isEmpty(userData.get().getResidentialAddress())
                || TextUtils.isEmpty(userData.get().getMaritalStatus())
                || TextUtils.isEmpty(userData.get().getEduLevel())
                || TextUtils.isEmpty(userData.get().getHaoulText())) {
            showToast(getApplication().getString(R.string.nofill));

            return;
        }

        // The only email check is for an "@": "a@b" passes and "ab" fails.
        if (!userData.get().getEmailAddress().contains("@")) {
            Objects.requireNonNull(userData.get()).notifyChange();

            showToast(getApplication().getString(R.string.noformat));

            return;
        }

        // -1 marks an unanswered outstanding-loan choice. It sets the error flag for the form to
        // show, without a toast.
        if (userData.get().getHasOutstandingLoan() == -1) {
            Objects.requireNonNull(userData.get()).setEmErr(true);

            userData.get().notifyChange();

            return;
        }

        // Clears an earlier error and the check flag before the request goes out.
        userData.get().setEmErr(false);

        userData.get().notifyChange();

        userData.get().setCheck(false);

        userData.get().notifyChange();

        observer = new RxDisposableObserver<UserObj>(this) {
            @Override
            public void onSuccess(UserObj data) {
                if (null == data)
                    return;

                // The step advances only when the session was saved and the server reports the
                // step complete; a saved session without the flag gives the cmtfail toast.
                if (persistUser(LoanFormViewModel.this, data)) {
                    if (data.isHasBasics()) {
                        stepEvent.setValue(2);
                        recordStep(LoanFormViewModel.this, "7q3y3e");
                    } else
                        showToast(getApplication().getString(R.string.cmtfail));
                }
            }
        };

        // The outstanding-loan answer is sent as text, so 0 becomes "0".
        repository.updateResidentialInfo(observer, MyApp.prefs.getString("userId", ""), userData.get().getEmailAddress(), userData.get().getResidentialState(), userData.get().getResidentialLga(), userData.get().getResidentialAddress(), userData.get().getMaritalStatus(), userData.get().getEduLevel(), userData.get().getHasOutstandingLoan() + "");
    }

    /**
     * Every listed field is required; no format checks follow, unlike the other submits.
     */
    public void submitEmploymentInfo() {
        if (TextUtils.isEmpty(userData.get().getEmploymentState())
                || TextUtils.isEmpty(userData.get().getEmploymentDetails())
                || TextUtils.isEmpty(userData.get().getEmploymentLga())
                || TextUtils.isEmpty(userData.get().getEmploymentAddress())
                || TextUtils.isEmpty(userData.get().getSalary())
                || TextUtils.isEmpty(userData.get().getSalaryDay())
                || TextUtils.isEmpty(userData.get().getOccupation())) {
            showToast(getApplication().getString(R.string.nofill));

            return;
        }

        userData.get().setCheck(false);

        userData.get().notifyChange();

        observer = new RxDisposableObserver<UserObj>(this) {
            @Override
            public void onSuccess(UserObj data) {
                if (null == data)
                    return;

                if (persistUser(LoanFormViewModel.this, data)) {
                    if (data.isHasWork()) {
                        stepEvent.setValue(3);
                        recordStep(LoanFormViewModel.this, "fi6xm4");
                    } else
                        showToast(getApplication().getString(R.string.cmtfail));
                }
            }
        };

        repository.updateEmploymentInfo(observer, MyApp.prefs.getString("userId", ""), userData.get().getEmploymentState(), userData.get().getEmploymentDetails(), userData.get().getEmploymentLga(), userData.get().getEmploymentAddress(), userData.get().getSalary(), userData.get().getSalaryDay(), userData.get().getOccupation());
    }

    public void submitRefereeInfo() {
        if (TextUtils.isEmpty(userData.get().getReferee1LegalName())
                || TextUtils.isEmpty(userData.get().getReferee1Mobile())
                || TextUtils.isEmpty(userData.get().getReferee1Relationship()) ||
                TextUtils.isEmpty(userData.get().getReferee2LegalName()) ||
                TextUtils.isEmpty(userData.get().getReferee2Mobile()) ||
                TextUtils.isEmpty(userData.get().getReferee2Relationship())) {
            showToast(getApplication().getString(R.string.nofill));

            return;
        }

        // The two referees must differ in both mobile and name. equals is exact, so "0712" and
        // "0712 " count as different.
        if (userData.get().getReferee1Mobile().equals(userData.get().getReferee2Mobile())) {
            showToast(getApplication().getString(R.string.samec));

            return;
        }

        if (userData.get().getReferee1LegalName().equals(userData.get().getReferee2LegalName())) {
            showToast(getApplication().getString(R.string.samec));

            return;
        }

        // Name rules come from TextValidator and apply to both referees the same way.
        if (TextValidator.isInvalidName(userData.get().getReferee1LegalName())
                || TextValidator.isInvalidName(userData.get().getReferee2LegalName())) {
            showToast(getApplication().getString(R.string.noformat));

            return;
        }

        // a referee must not be the applicant's own phone number
        if (MyApp.prefs.getString("phone", "").equals(userData.get().getReferee1Mobile())
                || MyApp.prefs.getString("phone", "").equals(userData.get().getReferee2Mobile())) {
            // Both mobiles are non-empty by this point, so a missing phone preference, read as an
            // empty string, never matches.
            showToast(getApplication().getString(R.string.noself));

            return;
        }

        // An empty result from formatMobile is treated as an unusable number. The raw, unformatted
        // values are still what gets sent below.
        if (TextUtils.isEmpty(AmountFormatter.formatMobile(userData.get().getReferee1Mobile()))
                || TextUtils.isEmpty(AmountFormatter.formatMobile(userData.get().getReferee2Mobile()))) {
            showToast(getApplication().getString(R.string.epnmb));

            return;
        }

        // Reached only after all six checks pass; the check flag is cleared just before sending.
        userData.get().setCheck(false);

        userData.get().notifyChange();

        observer = new RxDisposableObserver<UserObj>(this) {
            @Override
            public void onSuccess(UserObj data) {
                if (null == data)
                    return;

                if (persistUser(LoanFormViewModel.this, data)) {
                    // Success depends on isHasReferee, the flag saved under key "c" by
                    // saveSession.
                    if (data.isHasReferee()) {
                        stepEvent.setValue(4);
                        recordStep(LoanFormViewModel.this, "luzh1x");
                    } else
                        showToast(getApplication().getString(R.string.cmtfail));
                }
            }
        };

        repository.updateReferees(observer, MyApp.prefs.getString("userId", ""), userData.get().getReferee1LegalName(), userData.get().getReferee1Mobile(), userData.get().getReferee1Relationship(), userData.get().getReferee2LegalName(), userData.get().getReferee2Mobile(), userData.get().getReferee2Relationship());
    }

    /**
     * First, last, birthday and gender text are required; the middle name is optional.
     */
    public void submitProfileInfo() {
        if (TextUtils.isEmpty(userData.get().getFirstName())
                || TextUtils.isEmpty(userData.get().getLastName())
                || TextUtils.isEmpty(userData.get().getBirthday())
                || TextUtils.isEmpty(userData.get().getGenderText())) {
            showToast(getApplication().getString(R.string.nofill));

            return;
        }

        if (TextValidator.isInvalidName(userData.get().getFirstName()) || TextValidator.isInvalidName(userData.get().getLastName())) {
            showToast(getApplication().getString(R.string.noformat));

            return;
        }

        // A null middle name skips the check; any other value must pass the same name rule as the
        // first and last names.
        if (null != userData.get().getMiddleName() && TextValidator.isInvalidName(userData.get().getMiddleName())) {
            showToast(getApplication().getString(R.string.noformat));

            return;
        }

        // -1 marks an unselected gender. It sets the error flag and returns without a toast, as
        // the outstanding-loan check does.
        if (userData.get().getGender() == -1) {
            Objects.requireNonNull(userData.get()).setEmErr(true);

            userData.get().notifyChange();

            return;
        }

        userData.get().setEmErr(false);

        userData.get().notifyChange();

        userData.get().setCheck(false);

        userData.get().notifyChange();

        observer = new RxDisposableObserver<UserObj>(this) {
            @Override
            public void onSuccess(UserObj data) {
                if (null == data)
                    return;

                if (persistUser(LoanFormViewModel.this, data)) {
                    if (data.isHasProfile()) {
                        // Finishing the profile moves the form to step 1, ahead of the contact
                        // step.
                        stepEvent.setValue(1);
                        recordStep(LoanFormViewModel.this, "t0looa");
                    } else
                        showToast(getApplication().getString(R.string.cmtfail));
                }
            }
        };

        // Gender is sent as text, so 1 becomes "1".
        repository.uploadPersonalInfo(observer, MyApp.prefs.getString("userId", ""), userData.get().getFirstName(), userData.get().getMiddleName(), userData.get().getLastName(), userData.get().getBirthday(), userData.get().getGender() + "");
    }

    /**
     * imagesEnabled decides whether the two ID photos are required for this upload.
     */
    public void submitNationalId(boolean imagesEnabled) {
        if (TextUtils.isEmpty(userData.get().getCardType())
                || TextUtils.isEmpty(userData.get().getNationalId())) {
            showToast(getApplication().getString(R.string.nofill));

            return;
        }

        userData.get().setEmErr(false);

        userData.get().notifyChange();

        userData.get().setCheck(false);

        userData.get().notifyChange();

        // When imagesEnabled is true, both ID photos must already be captured. Otherwise the photos are
        // dropped and the upload goes out with null files.
        if (imagesEnabled && (null == frontPhoto || null == backPhoto)) {
            showToast(getApplication().getString(R.string.nophoto));

            return;
        }

        if (!imagesEnabled) {
            // Clearing the fields also drops photos taken earlier, so a later call with
            // imagesEnabled true needs them captured again.
            frontPhoto = null;
            backPhoto = null;
        }

        userData.get().setEmErr(false);

        userData.get().notifyChange();

        userData.get().setCheck(false);

        userData.get().notifyChange();

        observer = new RxDisposableObserver<UserObj>(this) {
            @Override
            public void onSuccess(UserObj data) {
                if (null == data)
                    return;

                if (persistUser(LoanFormViewModel.this, data)) {
                    // Success depends on isNationalChecked, the flag saved under key "e" by
                    // saveSession.
                    if (data.isNationalChecked()) {
                        stepEvent.setValue(5);
                        recordStep(LoanFormViewModel.this, "t0looa");

                        // Also stores flag_y with apply, which writes in the background, unlike
                        // the commit in saveSession.
                        MyApp.prefs.edit().putBoolean("flag_y", true).apply();
                    } else
                        showToast(getApplication().getString(R.string.cmtfail));
                }
            }
        };

        // frontPhoto and backPhoto are both null here when images are disabled.
        repository.uploadImages(observer, MyApp.prefs.getString("userId", ""), userData.get().getCardType(), userData.get().getNationalId(), frontPhoto, backPhoto);
    }

    /**
     * Static route used by the anonymous observers; it returns saveSession's commit result
     * unchanged.
     */
    public static boolean persistUser(LoanFormViewModel viewModel, UserObj data) {
        return viewModel.saveSession(data);
    }

    /**
     * Static route to trackEvent, used by the observers after a step advances.
     */
    public static void recordStep(LoanFormViewModel viewModel, String name) {
        viewModel.trackEvent(name);
    }

    @Override
    public void hideLoading() {
        // Each LoadingView callback only posts a value; whatever observes these LiveEvents decides
        // how to show it.
        loading.setValue(false);
    }

    @Override
    public void showLoading() {
        loading.setValue(true);
    }

    @Override
    public void showError(String msg) {
        // Error text from the observer reaches the screen through errorMessage, apart from
        // validation toasts.
        errorMessage.setValue(msg);
    }

    public void showToast(String msg) {
        // Every validation failure in the submit methods ends here with a string resource.
        toastMessage.setValue(msg);
    }
}
