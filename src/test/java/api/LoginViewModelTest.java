/*
 * Tests LoginViewModel's phone, OTP and PIN flows against StandIn's backend. For a number that has
 * never been seen, checkRegistered moves step to 2 and turns register mode on even though
 * registerMode was false. sendOtp, the SMS code read from StandIn's tester endpoint and verifyCode
 * then lead to loginSuccess, with phone, token and mno saved. The second test registers a user and
 * clears prefs before logging in with the PIN: step 1, a wrong PIN sets an error text, the right
 * PIN saves the userId, and logout removes the token.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.UserObj;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    private LoginViewModel vm;

    @Before
    public void setUp() {
        StandIn.start();
        vm = new LoginViewModel(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aNewNumberRegistersEvenAfterAForgotPinVisit() throws Exception {
        List<Boolean> spinner = new ArrayList<>();
        // observeForever records every loading value, so the test sees that the spinner was shown
        // at some point, not only its final state.
        vm.loading.observeForever(spinner::add);
        vm.registerMode = false;
        String mobile = StandIn.newMobile();
        // The phone is typed with a leading 0, but prefs are expected to hold the nine digits
        // without it.
        vm.phone = "0" + mobile;
        vm.checkRegistered(RuntimeEnvironment.getApplication());
        StandIn.await(() -> Integer.valueOf(2).equals(vm.step.getValue()));
        assertTrue("register mode", vm.registerMode);

        vm.sendOtp("1");
        // resendEnabled turning false is taken as the sign that the code went out.
        StandIn.await(() -> Boolean.FALSE.equals(vm.resendEnabled.getValue()));
        vm.otp = StandIn.tester("sms?mobile=" + mobile).get("captchaCode").getAsString();
        vm.newPassword = "4321";
        vm.confirmPassword = "4321";
        vm.mno = "halopesa";
        vm.verifyCode();
        StandIn.await(() -> Boolean.TRUE.equals(vm.loginSuccess.getValue()));

        assertEquals(mobile, MyApp.prefs.getString("phone", ""));
        assertFalse(MyApp.prefs.getString("token", "").isEmpty());
        assertEquals("halopesa", MyApp.prefs.getString("mno", ""));
        assertTrue(spinner.contains(Boolean.TRUE));
        assertEquals(Boolean.FALSE, vm.loading.getValue());
    }

    @Test
    public void pinLoginSavesTheSessionUntilLogoutAndAWrongPinIsRefused() throws Exception {
        UserObj user = StandIn.register(new LoanRepository(), "8642");
        MyApp.prefs.edit().clear().commit();
        vm.phone = "0" + user.getMobile();
        vm.checkRegistered(RuntimeEnvironment.getApplication());
        StandIn.await(() -> Integer.valueOf(1).equals(vm.step.getValue()));

        vm.pin = "1111";
        vm.submitPin();
        StandIn.await(() -> vm.errorMessage.getValue() != null);
        assertEquals("Incorrect PIN, please try again", vm.errorMessage.getValue());

        vm.pin = "8642";
        vm.submitPin();
        StandIn.await(() -> Boolean.TRUE.equals(vm.loginSuccess.getValue()));
        assertEquals(user.getUserId(), MyApp.prefs.getString("userId", ""));

        vm.logout();
        StandIn.await(() -> Boolean.TRUE.equals(vm.sessionCleared.getValue()));
        assertFalse(MyApp.prefs.contains("token"));
        // A two-digit number is refused at once; the assertion comes right after checkRegistered
        // with no await, so the error must be set synchronously.
        vm.phone = "07";
        vm.checkRegistered(RuntimeEnvironment.getApplication());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.epnmb), vm.errorMessage.getValue());
    }
}
