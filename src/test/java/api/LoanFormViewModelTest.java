/*
 * Robolectric tests of LoanFormViewModel's profile step against the StandIn backend. One test
 * submits a profile and reads it back; the other covers a name rejected on the device and a
 * submission the server refuses.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.ABCObj;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class LoanFormViewModelTest {

    private LoanFormViewModel vm;

    @Before
    public void setUp() throws Exception {
        // A user whose PIN is 5555 is registered before the ViewModel is built.
        StandIn.start();
        StandIn.register(new LoanRepository(), "5555");
        vm = new LoanFormViewModel(RuntimeEnvironment.getApplication());
    }

    /**
     * This fills every field of the profile step and pushes it into userData. The birthday is
     * built from 1991, 1, 31, which later reads back as "31/01/1991", so month 1 here means
     * January.
     */
    private ABCObj profile(String firstName) {
        ABCObj form = new ABCObj();
        form.setFirstName(firstName);
        form.setLastName("Kimaro");
        form.setBirthday(DateUtils.formatDate(DateUtils.createDate(1991, 1, 31)));
        form.setGender(1);
        form.setGenderText("Male");
        vm.userData.set(form);
        return form;
    }

    @Test
    public void theProfileStepIsSubmittedThenReadBack() {
        profile("Baraka");
        vm.submitProfileInfo();
        // Integer.valueOf(1).equals is used because stepEvent is still null until the submission
        // finishes.
        StandIn.await(() -> Integer.valueOf(1).equals(vm.stepEvent.getValue()));
        assertTrue(MyApp.prefs.getBoolean("d", false));

        // userData is reset to an empty form so that the first name checked next can only have
        // come from loadProfileInfo.
        vm.userData.set(new ABCObj());
        vm.loadProfileInfo();
        StandIn.await(() -> "Baraka".equals(vm.userData.get().getFirstName()));
        // The birthday comes back in display form, dd/MM/yyyy.
        assertEquals("31/01/1991", vm.userData.get().getBosdyText());
    }

    @Test
    public void aBadNameStaysOnTheDeviceAndTheServersRefusalReachesTheError() {
        // The digit in "Baraka2" gets the name rejected before any request: the toast is the
        // noformat string, and loading is never set.
        profile("Baraka2");
        vm.submitProfileInfo();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.noformat), vm.toastMessage.getValue());
        assertNull(vm.loading.getValue());

        // commit writes synchronously, so the "ended" token is already saved when the next
        // request's interceptor reads it. The server then refuses the request, errorMessage is
        // set, and stepEvent stays null.
        MyApp.prefs.edit().putString("token", "ended").commit();
        profile("Baraka");
        vm.submitProfileInfo();
        StandIn.await(() -> vm.errorMessage.getValue() != null);
        assertNull(vm.stepEvent.getValue());
    }
}
