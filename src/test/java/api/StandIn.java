package api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.net.GHResponse;
import com.quabetra.ja.loan.tz.obj.UserObj;

import java.io.File;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.device.Encryptor;
import backend.LoanBackend;
import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;

/** The backend stand-in of stubs/ for the app's tests, at the app's base_url port. */
public final class StandIn {

    /**
     * This port must match the port of the app's base_url.
     */
    public static final int PORT = 18080;

    public static synchronized void start() {
        // Only a bind failure is taken as "already serving"; any other start failure fails the
        // test.
        try {
            LoanBackend.start(PORT);
        } catch (RuntimeException e) {
            // already serving: started from an earlier test sandbox
            if (!(e.getCause() instanceof BindException)) {
                throw e;
            }
        }
    }

    /** A tester endpoint of the stand-in, such as "sms?mobile=712345678"; answers its data. */
    public static JsonObject tester(String call) throws Exception {
        // Tester endpoints live under /stub/, and only the "data" object of the answer is
        // returned.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + PORT + "/stub/" + call).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("data");
        }
    }

    /** Runs the main looper until done, as the app's callbacks arrive there. */
    public static void await(BooleanSupplier done) {
        await(done, Duration.ZERO);
    }

    /** As await, letting the app's clock run on by step each round (its delayed work). */
    public static void await(BooleanSupplier done, Duration step) {
        // Waiting is capped at 30 seconds, after which the test fails with "timed out".
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // A zero step runs only the work already due; a longer step advances the looper's
            // clock by that much.
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                // The short sleep gives the network threads time to answer between rounds.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Makes one repository call and answers the response it delivers. */
    public static <T> GHResponse<T> call(Consumer<Observer<GHResponse<T>>> request) {
        // onNext can run on a thread other than the waiting one, and the AtomicReference makes its
        // value visible here.
        AtomicReference<GHResponse<T>> answer = new AtomicReference<>();
        request.accept(new DisposableObserver<GHResponse<T>>() {
            @Override
            public void onNext(GHResponse<T> response) {
                answer.set(response);
            }

            @Override
            public void onError(Throwable e) {
                // A transport error fails the test. Failed server responses reach onNext and are
                // checked by the callers.
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        // Returns once the first response has arrived.
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** A new random number in the mobile normal form. */
    public static String newMobile() {
        // A 7 followed by eight digits from 10000000 to 99999998, so always nine digits; e.g. 0.5
        // gives "754999999".
        return "7" + (10000000 + (int) (Math.random() * 89999999));
    }

    public static void session(String token, String userId, String phone) {
        // commit writes synchronously, so the next call already sees the session.
        MyApp.prefs.edit().putString("token", token).putString("userId", userId).putString("phone", phone).commit();
    }

    /** Registers a new number through the SMS code and keeps its session; answers the user. */
    public static UserObj register(LoanRepository repository, String pin) throws Exception {
        String mobile = newMobile();
        // The number is sent with a leading 0, but the SMS is looked up under the nine-digit form.
        assertTrue(StandIn.<UserObj>call(c -> repository.sendCaptcha(c, "0" + mobile, "1")).isSuccess());
        String code = tester("sms?mobile=" + mobile).get("captchaCode").getAsString();
        assertTrue(StandIn.<UserObj>call(c -> repository.verifyCaptcha(c, mobile, code)).data.isVerifyed());
        UserObj user = StandIn.<UserObj>call(c -> repository.registerUser(c, mobile, Encryptor.encrypt(pin), "tigo")).data;
        session(user.getToken(), user.getUserId(), user.getMobile());
        return user;
    }

    /** Fills in the five steps of the application form for the session's user. */
    public static void completeForm(LoanRepository repository, String userId) throws Exception {
        // Three bytes per file are enough for the upload to be accepted.
        File front = File.createTempFile("front", ".jpg");
        File back = File.createTempFile("back", ".jpg");
        Files.write(front.toPath(), new byte[]{1, 2, 3});
        Files.write(back.toPath(), new byte[]{4, 5, 6});
        // "1990" plus a fresh mobile makes a 13-digit id that differs on every run.
        String nationalId = "1990" + newMobile();
        // The calls run in list order, each waiting for its answer before the next starts. All
        // results are asserted afterwards.
        List<GHResponse<UserObj>> answers = List.of(
                call(c -> repository.uploadPersonalInfo(c, userId, "Asha", "", "Mushi", "1990-04-02", "2")),
                call(c -> repository.updateResidentialInfo(c, userId, "asha@mail.example", "ARU", "ARU-01", "Plot 4", "M1", "E2", "0")),
                call(c -> repository.updateEmploymentInfo(c, userId, "ARU", "J1", "ARU-02", "Market St", "S2", "25", "O1")),
                call(c -> repository.updateReferees(c, userId, "Juma", "0754000001", "R1", "Neema", "0754000002", "F1")),
                call(c -> repository.uploadImages(c, userId, "C1", nationalId, front, back)));
        for (GHResponse<UserObj> answer : answers) {
            assertTrue(answer.msg, answer.isSuccess());
        }
    }
}
