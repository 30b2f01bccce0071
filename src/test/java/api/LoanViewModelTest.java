/*
 * Drives LoanViewModel against the backend that StandIn serves. setUp starts the server, registers
 * a new user whose session lands in MyApp.prefs, and builds the view model on the test
 * application. Each step calls a view-model loader and then spins the main looper with
 * StandIn.await until a LiveData value or field shows the result, because the callbacks are
 * delivered on that looper. The first test goes through home, products, detail, apply and the two
 * loan lists in that order. The second replaces the token and loads from another thread.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.obj.UserObj;

import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoanViewModelTest {

    /**
     * One repository serves both the registration in setUp and the form filling in the first test.
     */
    private final LoanRepository repository = new LoanRepository();
    private LoanViewModel vm;
    private UserObj user;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        user = StandIn.register(repository, "2020");
        vm = new LoanViewModel(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeLoadsChannelsProductsAndTrialThenAppliesAndListsTheLoan() throws Exception {
        StandIn.completeForm(repository, user.getUserId());
        vm.loadProductList();
        StandIn.await(() -> Boolean.TRUE.equals(vm.homeEvent.getValue()));
        assertFalse(vm.channels.isEmpty());

        // channelIndex and productIndex choose the rows that later calls act on, so index 1 needs
        // each list to hold at least two entries, or get(1) throws.
        vm.channelIndex = 1;
        vm.loadProducts("" + vm.channels.get(1).getProductChannel());
        StandIn.await(() -> Boolean.TRUE.equals(vm.productsEvent.getValue()));
        assertEquals(vm.productData.getValue().getProductList(), vm.products);
        vm.productIndex = 1;
        vm.loadProductDetail();
        StandIn.await(() -> vm.productDetail.getValue() != null);
        // The detail's total disburse amount is cast to long and turned into text, so for example
        // 10000.0 becomes "10000", which must equal the product's amount string.
        assertEquals(vm.products.get(1).getAmount(), (long) vm.productDetail.getValue().getTotalDisburseAmt() + "");

        vm.applyForLoan();
        // Applying counts as done once the chosen channel's current detail reports status 1.
        StandIn.await(() -> vm.channels.get(1).getCurrentDetailBean().getStatus() == 1);
        vm.loadLhsList(null);
        // lhsTab becoming 0 marks the lhs list as loaded; after one application it must hold
        // exactly one row with the product's amount.
        StandIn.await(() -> Integer.valueOf(0).equals(vm.lhsTab.getValue()));
        assertEquals(1, vm.lhsList.size());
        assertEquals(vm.products.get(1).getAmount(), vm.lhsList.get(0).getLoanAmt());
        vm.loadLhspList(vm.lhsList.get(0).getApplyNo());
        // lhsTab becoming 1 marks the lhsp list for that apply number as loaded; for this new
        // application it is expected to be empty.
        StandIn.await(() -> Integer.valueOf(1).equals(vm.lhsTab.getValue()));
        assertTrue(vm.lhspList.isEmpty());
    }

    @Test
    public void aPollFromATimerThreadAndAnEndedSessionEndInTheTip() throws Exception {
        // The token "ended" is not one the backend issued, so every call made with it is refused
        // as a session that has ended.
        MyApp.prefs.edit().putString("token", "ended").commit();
        // The executor runs loadProductList off the main thread, as a timer would; get blocks
        // until the call returns and rethrows anything it threw, wrapped in an ExecutionException.
        Executors.newSingleThreadExecutor().submit(vm::loadProductList).get();
        // The refused session shows up as a tip message, with the spinner off and no channels
        // kept.
        StandIn.await(() -> vm.tipMessage.getValue() != null);
        assertEquals(Boolean.FALSE, vm.loadingState.getValue());
        assertTrue(vm.channels.isEmpty());
    }
}
