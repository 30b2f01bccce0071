/*
 * Drives LoanRepository's calls against the StandIn backend, each through StandIn.call, which
 * returns the GHResponse envelope. One test covers signing up by SMS code, PIN login and logout.
 * One stores each form step and reads it back. One runs a product trial, an application, a review
 * approval and a repayment until the loan is settled.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quabetra.ja.loan.tz.net.GHResponse;
import com.quabetra.ja.loan.tz.obj.ABCObj;
import com.quabetra.ja.loan.tz.obj.DCObj;
import com.quabetra.ja.loan.tz.obj.LhspObj;
import com.quabetra.ja.loan.tz.obj.ProDtlObj;
import com.quabetra.ja.loan.tz.obj.ProListObj;
import com.quabetra.ja.loan.tz.obj.ProObj;
import com.quabetra.ja.loan.tz.obj.RpObj;
import com.quabetra.ja.loan.tz.obj.SmpObj;
import com.quabetra.ja.loan.tz.obj.UserObj;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.Encryptor;

/** The app's server calls, as the ViewModels make them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoanRepositoryTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own repository.
     */
    private final LoanRepository repository = new LoanRepository();

    @Before
    public void startStandIn() {
        // StandIn is started before every test, so no test depends on state left by another.
        StandIn.start();
    }

    @Test
    public void registerThenLogInWithThePinUntilLogout() throws Exception {
        // newMobile gives a number that is not yet registered, which is why isHasRegisted is
        // false.
        String mobile = StandIn.newMobile();
        assertFalse(StandIn.<UserObj>call(c -> repository.fetchUserByMobile(c, mobile)).data.isHasRegisted());
        StandIn.<UserObj>call(c -> repository.sendCaptcha(c, mobile, "1"));
        // A wrong code still comes back as a response with data, but isVerifyed is false.
        assertFalse("a wrong code", StandIn.<UserObj>call(c -> repository.verifyCaptcha(c, mobile, "000000x")).data.isVerifyed());
        // The tester route exposes the code that was sent, read from its captchaCode field.
        String code = StandIn.tester("sms?mobile=" + mobile).get("captchaCode").getAsString();
        assertTrue(StandIn.<UserObj>call(c -> repository.verifyCaptcha(c, mobile, code)).data.isVerifyed());
        // Registering with a leading "0", and later logging in with "+255 ", both reach the same
        // account, as the matching mobile and user id show.
        UserObj user = StandIn.<UserObj>call(c -> repository.registerUser(c, "0" + mobile, Encryptor.encrypt("2468"), "airtel")).data;
        assertEquals(mobile, user.getMobile());

        // The PIN is encrypted with Encryptor before it is sent; a wrong PIN fails with exactly
        // this message.
        GHResponse<UserObj> wrongPin = StandIn.call(c -> repository.login(c, mobile, Encryptor.encrypt("1111")));
        assertFalse(wrongPin.isSuccess());
        assertEquals("Incorrect PIN, please try again", wrongPin.msg);

        UserObj login = StandIn.<UserObj>call(c -> repository.login(c, "+255 " + mobile, Encryptor.encrypt("2468"))).data;
        assertEquals(user.getUserId(), login.getUserId());
        // fetchCurrentUser is given no user id, so the login's token is handed to StandIn.session
        // first.
        StandIn.session(login.getToken(), login.getUserId(), mobile);
        assertTrue(StandIn.<UserObj>call(repository::fetchCurrentUser).isSuccess());
        assertTrue(StandIn.<SmpObj>call(c -> repository.logout(c, login.getUserId())).isSuccess());
        GHResponse<UserObj> ended = StandIn.call(repository::fetchCurrentUser);
        // After logout the same token is refused with code 401 in the envelope rather than as an
        // error.
        assertEquals(401, ended.code);
    }

    @Test
    public void formStepsAreStoredAndReadBack() throws Exception {
        // The PIN 1357 is used again below for the login that reads the completion flags.
        UserObj user = StandIn.register(repository, "1357");
        // An invalid email makes the residential step fail.
        GHResponse<UserObj> badEmail = StandIn.call(c -> repository.updateResidentialInfo(c, user.getUserId(),
                "not-an-email", "ARU", "ARU-01", "Plot 4", "M1", "E2", "0"));
        assertFalse(badEmail.isSuccess());

        // The values checked below are the ones completeForm submitted.
        StandIn.completeForm(repository, user.getUserId());

        ABCObj profile = StandIn.<ABCObj>call(c -> repository.fetchUserSummary(c, user.getUserId())).data;
        assertEquals("Asha", profile.getFirstName());
        // The birthday is read back in the server's yyyy-MM-dd form, not in display form.
        assertEquals("1990-04-02", profile.getBirthday());
        // Each step is read back through a different call: account info returns the residential
        // data, loan status the employment data, and user flag the referees.
        ABCObj basics = StandIn.<ABCObj>call(c -> repository.fetchAccountInfo(c, user.getUserId())).data;
        assertEquals("Arusha City", basics.getResidentialLgaText());
        ABCObj work = StandIn.<ABCObj>call(c -> repository.fetchLoanStatus(c, user.getUserId())).data;
        assertEquals("25", work.getSalaryDay());
        ABCObj referees = StandIn.<ABCObj>call(c -> repository.fetchUserFlag(c, user.getUserId())).data;
        assertEquals("Neema", referees.getReferee2LegalName());
        UserObj flags = StandIn.<UserObj>call(c -> repository.login(c, user.getMobile(), Encryptor.encrypt("1357"))).data;
        // All five completion flags are set once completeForm has run.
        assertTrue(flags.isHasProfile() && flags.isHasBasics() && flags.isHasWork() && flags.isHasReferee() && flags.isNationalChecked());
    }

    @Test
    public void productTrialApplicationThenRepaymentSettlesTheLoan() throws Exception {
        UserObj user = StandIn.register(repository, "9753");
        StandIn.completeForm(repository, user.getUserId());

        // The test takes the first channel, the first product in it and that product's first term.
        ProListObj.ItemsBean channel = StandIn.<ProListObj>call(c -> repository.fetchProductList(c, user.getUserId())).data.getChannels().get(0);
        ProObj.ProBean product = StandIn.<ProObj>call(c -> repository.fetchProducts(c, user.getUserId(),
                "" + channel.getProductChannel(), user.getMobile(), null)).data.getProductList().get(0);
        ProObj.ProBean.TermsBean term = product.getTermList().get(0);
        ProDtlObj trial = StandIn.<ProDtlObj>call(c -> repository.fetchProductDetail(c, user.getMobile(), term.getProdId(),
                term.getTerm(), product.getAmount())).data;
        // The trial's total must equal the amount plus interest plus fees; for example, an amount
        // of 50000 with 3000 interest and 1000 fees gives 54000, within 0.001.
        assertEquals(Double.parseDouble(product.getAmount()) + trial.getTotalInterestAmt() + trial.getTotalFeeAmt(),
                trial.getTotalRepaymentAmt(), 0.001);

        // The trial's dates and totals are passed on unchanged, with doubles turned into strings
        // by "" + value.
        assertTrue(StandIn.<SmpObj>call(c -> repository.submitLoanApplication(c, user.getUserId(), null, term.getProdId(),
                product.getProdName(), product.getAmount(), term.getTerm(), product.getTermsType(), term.getTerm(), term.getTerm(),
                trial.getTrialList().get(0).getDisburseDate(), trial.getDueDate(), "" + trial.getTotalInterestAmt(),
                "" + trial.getTotalFeeAmt(), "" + trial.getTotalRepaymentAmt(), null, "tigo", "" + channel.getProductChannel())).isSuccess());
        DCObj review = StandIn.<DCObj>call(c -> repository.fetchDebtCheck(c, user.getUserId())).data;
        // Status 1 means the application awaits review, which the tester route then approves.
        assertEquals(1, review.getStatus());
        StandIn.tester("review?applyId=" + review.getApplyId() + "&decision=approve");

        DCObj bill = StandIn.<DCObj>call(c -> repository.fetchDebtCheck(c, user.getUserId())).data;
        // Status 2 shows a bill whose first stage total is paid in full.
        assertEquals(2, bill.getStatus());
        double due = bill.getStageList().get(0).getTotalAmt();
        RpObj pay = StandIn.<RpObj>call(c -> repository.requestRepayment(c, user.getUserId(), bill.getApplyId(), "" + due,
                "" + bill.getStageList().get(0).getStageNo(), null, null, "" + due, "0", "mpesa", user.getMobile())).data;
        assertEquals(3, StandIn.<DCObj>call(c -> repository.fetchDebtCheck(c, user.getUserId())).data.getStatus());
        // Opening the result URL moves the loan on: the status is 3 until then and 0 afterwards.
        new java.net.URL(pay.getResultUrl()).openStream().close();

        // one stage paid in full settles the loan
        assertEquals(0, StandIn.<DCObj>call(c -> repository.fetchDebtCheck(c, user.getUserId())).data.getStatus());
        List<LhspObj> payments = StandIn.<List<LhspObj>>call(c -> repository.fetchLoanPayments(c, bill.getApplyId())).data;
        // A loan settled by one stage has exactly one payment recorded.
        assertEquals(1, payments.size());
    }
}
