package backend;

import static backend.Model.day;
import static backend.Model.map;
import static backend.Model.time;

import backend.Model.Catalog;
import backend.Model.Channel;
import backend.Model.Coupon;
import backend.Model.CouponRule;
import backend.Model.Item;
import backend.Model.Loan;
import backend.Model.LoanState;
import backend.Model.Msg;
import backend.Model.Order;
import backend.Model.Product;
import backend.Model.Raise;
import backend.Model.Reversal;
import backend.Model.Settings;
import backend.Model.Stage;
import backend.Model.User;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Part of the loan backend stand-in (see {@link LoanBackend}): its in-memory state and one method
 * per API call and per tester endpoint. Each method reads the request and the state, may change the
 * state, and returns the "data" of the answer or throws {@link ApiError}. Callers serialise calls
 * (LoanBackend holds this object's lock), so nothing here is synchronised itself.
 */
final class Api {

    /** A failed call: its code and the English message the app shows. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A file part of a multipart request. */
    record Upload(String name, String filename, String contentType, byte[] data) {
    }

    /** A parsed request: the "token" header, the query, body or form fields, and the file parts. */
    static final class Req {
        final String token;
        final Map<String, String> params;
        final List<Upload> files;
        /** "http://host:port" as the client reached the server, for links in answers. */
        final String base;

        Req(String token, Map<String, String> params, List<Upload> files, String base) {
            this.token = token == null ? "" : token;
            this.params = params;
            this.files = files;
            this.base = base;
        }

        /** The field, trimmed; "" when absent. */
        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String need(String name, String what) {
            String v = str(name);
            failIf(v.isEmpty(), "Please enter " + what);
            return v;
        }
    }

    static ApiError fail(String msg) {
        return new ApiError(1, msg);
    }

    static void failIf(boolean bad, String msg) {
        failIf(bad, 1, msg);
    }

    static void failIf(boolean bad, int code, String msg) {
        if (bad) {
            throw new ApiError(code, msg);
        }
    }

    private static final String[] RESIDENCE = {"emailAddress", "residentialState", "residentialLga", "residentialAddress", "maritalStatus", "eduLevel", "hasOutstandingLoan"};
    private static final String[] WORK = {"employmentDetails", "salary", "salaryDay", "employmentState", "employmentLga", "employmentAddress", "occupation"};
    private static final String[] REFEREES = {"referee1LegalName", "referee1Mobile", "referee1Relationship", "referee2LegalName", "referee2Mobile", "referee2Relationship"};

    final Catalog catalog;
    final Settings settings;
    final Map<String, List<Item>> dict;
    final Map<String, List<Item>> lga;

    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final Map<String, Verified> verified = new HashMap<>();
    private final Map<String, LocalDateTime> ussdConfirmed = new HashMap<>();
    private final Map<String, Loan> loans = new LinkedHashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private long dayOffset;

    private static final class SmsCode {
        final String code, type;
        final LocalDateTime sent;
        int wrong;

        SmsCode(String code, String type, LocalDateTime sent) {
            this.code = code;
            this.type = type;
            this.sent = sent;
        }
    }

    private record Verified(String type, LocalDateTime until) {
    }

    Api(Catalog catalog, Settings settings, Map<String, List<Item>> dict, Map<String, List<Item>> lga) {
        this.catalog = catalog;
        this.settings = settings;
        this.dict = dict;
        this.lga = lga;
    }

    LocalDateTime now() {
        return LocalDateTime.now().plusDays(dayOffset);
    }

    LocalDate today() {
        return now().toLocalDate();
    }

    /** U1001, U1002... for users; A for applications, P for payments, C for coupons. */
    private String nextId(String prefix) {
        return prefix + (1000 + lastIds.merge(prefix, 1, Integer::sum));
    }

    // ---------------------------------------------------------------- sessions

    private String newSession(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) {
            token.append(String.format("%02x", x));
        }
        sessions.put(token.toString(), u.userId);
        return token.toString();
    }

    /** The user of the request's token; a userId sent in the request must be that user's. */
    private User user(Req r) {
        String id = sessions.get(r.token);
        failIf(id == null, 401, "Session expired, please log in again");
        failIf(!r.str("userId").isEmpty() && !r.str("userId").equals(id), 403, "This request does not belong to your account");
        return usersById.get(id);
    }

    /** The user of the token, or null for a request without one (guest). */
    private User userOrGuest(Req r) {
        return r.token.isEmpty() ? null : user(r);
    }

    private Map<String, Object> userObj(User u, String token) {
        Loan open = loansOf(u, null).stream().filter(l -> l.state == LoanState.REVIEW || l.state == LoanState.BILL).findFirst().orElse(null);
        return map("userId", u.userId, "mobile", u.mobile, "token", token, "hasRegisted", true,
                "hasProfile", u.hasProfile, "hasBasics", u.hasBasics, "hasWork", u.hasWork,
                "hasReferee", u.hasReferee, "nationalChecked", u.nationalChecked,
                "kvcFlag", u.hasProfile && u.hasBasics && u.hasWork && u.hasReferee && u.nationalChecked,
                "checkReloan", loansOf(u, null).stream().anyMatch(l -> l.state == LoanState.PAID),
                "carrier", u.mno, "otpLayout", settings.otpLayout, "appSource", settings.otpLayout,
                "applyId", open == null ? null : open.applyId);
    }

    // ---------------------------------------------------------------- accounts

    Object userByMobile(Req r) {
        String mobile = r.need("mobile", "your mobile number");
        return map("mobile", mobile, "hasRegisted", usersByMobile.containsKey(mobile),
                "appSource", settings.otpLayout, "otpLayout", settings.otpLayout);
    }

    Object currentUser(Req r) {
        if (r.token.isEmpty()) {
            return map("hasRegisted", false, "otpLayout", settings.otpLayout, "appSource", settings.otpLayout);
        }
        return userObj(user(r), r.token);
    }

    Object userByCategory(Req r) {
        String category = r.need("category", "a category");
        String text = settings.copywriting.get(category);
        failIf(text == null, "No copywriting for category " + category);
        return map("copywriting", text);
    }

    private String captchaType(Req r) {
        String type = r.need("captchaType", "the verification type");
        failIf(!type.equals("1") && !type.equals("2"), "Unknown verification type " + type);
        return type;
    }

    /** Type "1" (register) is for new numbers only, "2" (reset PIN) for registered ones. */
    private void checkAccountFor(String mobile, String type) {
        boolean registered = usersByMobile.containsKey(mobile);
        failIf(type.equals("1") && registered, "This number is already registered, please log in");
        failIf(type.equals("2") && !registered, "This number is not registered yet");
    }

    Object captchaSend(Req r) {
        String mobile = r.need("mobile", "your mobile number");
        String type = captchaType(r);
        checkAccountFor(mobile, type);
        SmsCode last = codes.get(mobile);
        long wait = last == null ? 0 : settings.resendSeconds - Duration.between(last.sent, now()).toSeconds();
        failIf(wait > 0, "Please wait " + wait + " seconds before asking for a new code");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < settings.codeLength; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(mobile, new SmsCode(code.toString(), type, now()));
        System.out.println("[loan stand-in] SMS to " + mobile + ": your verification code is " + code);
        return map("mobile", mobile, "captchaType", type);
    }

    Object captchaCheck(Req r) {
        String mobile = r.need("mobile", "your mobile number");
        String code = r.need("captchaCode", "the verification code");
        SmsCode sent = codes.get(mobile);
        failIf(sent == null, "Please ask for a verification code first");
        if (now().isAfter(sent.sent.plusMinutes(settings.codeMinutes))) {
            codes.remove(mobile);
            throw fail("The code has expired, please ask for a new one");
        }
        boolean ok = sent.code.equals(code);
        if (ok) {
            codes.remove(mobile);
            verified.put(mobile, new Verified(sent.type, now().plusMinutes(settings.verifiedMinutes)));
        } else if (++sent.wrong >= 5) {
            codes.remove(mobile);
            throw fail("Too many wrong codes, please ask for a new one");
        }
        return map("mobile", mobile, "captchaType", sent.type, "verifyed", ok);
    }

    /** USSD verification: succeeds only after the telco's confirmation (tester endpoint /stub/ussd). */
    Object captchaRequest(Req r) {
        String mobile = r.need("mobile", "your mobile number");
        String type = captchaType(r);
        checkAccountFor(mobile, type);
        LocalDateTime until = ussdConfirmed.get(mobile);
        failIf(until == null || now().isAfter(until),
                "We have not received your USSD confirmation yet. Dial " + settings.copywriting.get("otp") + " and try again");
        ussdConfirmed.remove(mobile);
        verified.put(mobile, new Verified(type, now().plusMinutes(settings.verifiedMinutes)));
        return map("mobile", mobile, "captchaType", type, "verifyed", true);
    }

    private void useVerification(String mobile, String type) {
        Verified v = verified.get(mobile);
        failIf(v == null || !v.type().equals(type) || now().isAfter(v.until()), "Please verify your number first");
        verified.remove(mobile);
    }

    private static String pinDigest(Req r, String field) {
        String digest = r.need(field, "your PIN");
        failIf(!digest.matches("[0-9a-f]{64}"), "The PIN was not sent in the expected form");
        return digest;
    }

    private String provider(String mno) {
        failIf(!settings.providers.contains(mno), "Please choose your mobile money provider");
        return mno;
    }

    Object register(Req r) {
        String mobile = r.need("mobile", "your mobile number");
        String pin = pinDigest(r, "password");
        String mno = provider(r.str("mno"));
        checkAccountFor(mobile, "1");
        useVerification(mobile, "1");
        User u = new User(nextId("U"), mobile);
        u.pin = pin;
        u.mno = mno;
        for (Channel ch : catalog.channels) {
            u.limits.put(ch.productChannel, ch.startLimit);
        }
        usersById.put(u.userId, u);
        usersByMobile.put(mobile, u);
        message(u, "Welcome", "Your account is ready. Complete your profile to apply for your first loan.");
        issueCoupons(u, "register", null);
        return userObj(u, newSession(u));
    }

    Object passwordLogin(Req r) {
        User u = usersByMobile.get(r.need("mobile", "your mobile number"));
        failIf(u == null, "This number is not registered yet");
        failIf(!u.pin.equals(pinDigest(r, "password")), "Incorrect PIN, please try again");
        return userObj(u, newSession(u));
    }

    Object newPassword(Req r) {
        String mobile = r.need("mobile", "your mobile number");
        User u = usersByMobile.get(mobile);
        failIf(u == null, "This number is not registered yet");
        String pin = pinDigest(r, "newPassword");
        useVerification(mobile, "2");
        u.pin = pin;
        sessions.values().removeIf(u.userId::equals);
        message(u, "PIN changed", "Your PIN was reset. If this was not you, contact customer service.");
        return map("mobile", mobile, "hasRegisted", true);
    }

    /** Trades a live token (the body's, else the header's) for a new one. */
    Object tokenLogin(Req r) {
        String old = r.str("token").isEmpty() ? r.token : r.str("token");
        User u = user(new Req(old, r.params, r.files, r.base));
        sessions.remove(old);
        Map<String, Object> answer = userObj(u, newSession(u));
        answer.put("channel", r.str("productChannel").isEmpty() ? null : r.str("productChannel"));
        return answer;
    }

    /** A session check: answers only while the token is live and, if sent, userId is its user. */
    Object userStatus(Req r) {
        user(r);
        return map();
    }

    /** Ends the token's session; ending an already ended one is not an error. */
    Object logout(Req r) {
        String id = sessions.get(r.token);
        failIf(id != null && !r.str("userId").isEmpty() && !r.str("userId").equals(id), 403, "This request does not belong to your account");
        sessions.remove(r.token);
        return map();
    }

    Object fcmToken(Req r) {
        user(r).fcmToken = r.need("fcmToken", "the push token");
        return map();
    }

    Object customerInfo(Req r) {
        return map("phone", settings.contacts.get("phone"), "whatsapp", settings.contacts.get("whatsapp"), "email", settings.contacts.get("email"));
    }

    Object startConfig(Req r) {
        return map("upgradeDetail", settings.startConfig);
    }

    Object image(Req r) {
        return map("userImageOnof", settings.userImageOnof);
    }

    // ---------------------------------------------------------------- application form

    Object dictionary(Req r) {
        List<String> types = List.of(r.need("dictType", "the lists").split("\\s*,\\s*"));
        Map<String, Object> lists = new LinkedHashMap<>();
        for (String type : types) {
            if (type.equals("statesLga")) {
                lists.put("states", dict.get("states"));
                lists.put("lga", lga);
            } else if (dict.containsKey(type)) {
                lists.put(type, dict.get(type));
            } else {
                throw fail("Unknown dictionary type " + type);
            }
        }
        return map("multiDictMap", lists);
    }

    private String label(String list, String key) {
        List<Item> items = list.startsWith("lga:") ? lga.get(list.substring(4)) : dict.get(list);
        if (items == null || key == null) {
            return null;
        }
        return items.stream().filter(i -> i.key.equals(key)).map(i -> i.val).findFirst().orElse(null);
    }

    /** Fails unless every field is sent. */
    private static void require(Req r, String... fields) {
        List<String> missing = new ArrayList<>();
        for (String f : fields) {
            if (r.str(f).isEmpty()) {
                missing.add(f);
            }
        }
        failIf(!missing.isEmpty(), "Please fill in every field (missing: " + String.join(", ", missing) + ")");
    }

    /** Fails unless the field holds a key of the dictionary list ("lga:STATE" for a state's LGAs). */
    private void choice(Req r, String field, String list, String what) {
        failIf(label(list, r.str(field)) == null, "Please choose " + what);
    }

    private static void save(User u, Req r, String... fields) {
        for (String f : fields) {
            u.form.put(f, r.str(f));
        }
    }

    private static String lastNine(String mobile) {
        String digits = mobile.replaceAll("\\D", "");
        return digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
    }

    Object personalInfo(Req r) {
        User u = user(r);
        require(r, "firstName", "lastName", "birthday", "gender");
        failIf(!r.str("gender").equals("1") && !r.str("gender").equals("2"), "Please choose your gender");
        for (String name : new String[] {"firstName", "middleName", "lastName"}) {
            failIf(!r.str(name).matches("[\\p{L} .'-]*"), "Names may only hold letters, spaces and . ' -");
        }
        save(u, r, "firstName", "middleName", "lastName", "birthday", "gender");
        u.hasProfile = true;
        return userObj(u, r.token);
    }

    Object residentialInfo(Req r) {
        User u = user(r);
        require(r, RESIDENCE);
        failIf(!r.str("emailAddress").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "Please enter a valid email address");
        choice(r, "residentialState", "states", "your region");
        choice(r, "residentialLga", "lga:" + r.str("residentialState"), "your district");
        choice(r, "maritalStatus", "marital", "your marital status");
        choice(r, "eduLevel", "edu", "your education");
        failIf(!r.str("hasOutstandingLoan").matches("[01]"), "Please say whether you have another loan");
        save(u, r, RESIDENCE);
        u.hasBasics = true;
        return userObj(u, r.token);
    }

    Object employmentInfo(Req r) {
        User u = user(r);
        require(r, WORK);
        choice(r, "employmentDetails", "employment", "your employment");
        choice(r, "salary", "salary", "your income range");
        choice(r, "employmentState", "states", "your work region");
        choice(r, "employmentLga", "lga:" + r.str("employmentState"), "your work district");
        choice(r, "occupation", "occupation", "your occupation");
        failIf(!r.str("salaryDay").matches("[1-9]|[12][0-9]|3[01]"), "Please choose your pay day (1 to 31)");
        save(u, r, WORK);
        u.hasWork = true;
        return userObj(u, r.token);
    }

    Object referees(Req r) {
        User u = user(r);
        require(r, REFEREES);
        choice(r, "referee1Relationship", "relationship1", "how referee 1 is related to you");
        String rel2 = r.str("referee2Relationship");
        failIf(label("relationship1", rel2) == null && label("relationship2", rel2) == null, "Please choose how referee 2 is related to you");
        String m1 = lastNine(r.str("referee1Mobile"));
        String m2 = lastNine(r.str("referee2Mobile"));
        failIf(m1.length() != 9 || m2.length() != 9, "Please enter a valid mobile number for each referee");
        failIf(m1.equals(m2), "The two referees must have different numbers");
        failIf(m1.equals(lastNine(u.mobile)) || m2.equals(lastNine(u.mobile)), "A referee cannot have your own number");
        save(u, r, REFEREES);
        u.hasReferee = true;
        return userObj(u, r.token);
    }

    /** Multipart: cardType, nationalId and, when the ID-image setting is on, the two photos. */
    Object idImages(Req r) {
        User u = user(r);
        require(r, "cardType", "nationalId");
        choice(r, "cardType", "cardtype", "your ID type");
        String id = r.str("nationalId");
        boolean taken = usersById.values().stream().anyMatch(o -> o != u && id.equalsIgnoreCase(o.form.get("nationalId")));
        failIf(taken, "This ID number is already used by another account");
        List<Upload> photos = r.files.stream().filter(f -> f.name().equals("images") && f.data().length > 0).toList();
        failIf(settings.userImageOnof == 1 && photos.size() < 2, "Please add photos of the front and the back of your ID");
        save(u, r, "cardType", "nationalId");
        u.nationalChecked = true;
        return userObj(u, r.token);
    }

    /** submitForm and extendedForm: stores the fields sent; answers whether they were taken. */
    Object extraForm(Req r) {
        User u = user(r);
        boolean before = !u.extra.isEmpty();
        Map<String, String> fields = new LinkedHashMap<>(r.params);
        fields.remove("userId");
        fields.values().removeIf(v -> v == null || v.isBlank());
        String email = fields.get("emailAddress");
        String reason = fields.isEmpty() ? "No field was sent"
                : email != null && !email.contains("@") ? "Please enter a valid email address" : null;
        if (reason == null) {
            u.extra.putAll(fields);
        }
        return map("isSuccess", reason == null, "hasUpload", before || reason == null, "failReason", reason);
    }

    /** The saved form, as the five read-back calls answer it (every step's fields with their labels). */
    Object formData(Req r) {
        User u = user(r);
        Map<String, String> f = u.form;
        Map<String, Object> m = new LinkedHashMap<>(f);
        String gender = f.get("gender");
        m.put("gender", gender == null ? -1 : Integer.parseInt(gender));
        m.put("genderText", gender == null ? "" : gender.equals("1") ? "Male" : "Female");
        m.put("hasOutstandingLoan", f.containsKey("hasOutstandingLoan") ? Integer.parseInt(f.get("hasOutstandingLoan")) : -1);
        if (f.containsKey("firstName")) {
            m.put("fullLegalName", String.join(" ", List.of(f.get("firstName"), f.getOrDefault("middleName", ""), f.get("lastName"))).replaceAll("\\s+", " "));
        }
        m.put("eduLevelText", label("edu", f.get("eduLevel")));
        m.put("maritalStatusText", label("marital", f.get("maritalStatus")));
        m.put("residentialStateText", label("states", f.get("residentialState")));
        m.put("residentialLgaText", label("lga:" + f.get("residentialState"), f.get("residentialLga")));
        m.put("employmentDetailsText", label("employment", f.get("employmentDetails")));
        m.put("salaryText", label("salary", f.get("salary")));
        m.put("occupationText", label("occupation", f.get("occupation")));
        m.put("employmentStateText", label("states", f.get("employmentState")));
        m.put("employmentLgaText", label("lga:" + f.get("employmentState"), f.get("employmentLga")));
        m.put("cardTypeText", label("cardtype", f.get("cardType")));
        for (String n : new String[] {"1", "2"}) {
            String rel = f.get("referee" + n + "Relationship");
            String text = label("relationship1", rel);
            m.put("referee" + n + "RelationshipText", text != null ? text : label("relationship2", rel));
        }
        return m;
    }

    // ---------------------------------------------------------------- products and trial

    Channel channel(String id) {
        for (Channel ch : catalog.channels) {
            if (String.valueOf(ch.productChannel).equals(id)) {
                return ch;
            }
        }
        throw fail("Unknown loan channel " + id);
    }

    private long limit(User u, Channel ch) {
        return u == null ? ch.startLimit : u.limits.get(ch.productChannel);
    }

    /** The first-loan interest discount: for guests and users without a paid loan in the channel. */
    private double interestOff(User u, Channel ch) {
        boolean paidBefore = u != null && loansOf(u, ch).stream().anyMatch(l -> l.state == LoanState.PAID);
        return paidBefore ? 0 : ch.firstLoanInterestOff;
    }

    /** One row per amount within the limit and product (term), each with its own product's name and term. */
    private List<Object> productBeans(Channel ch, long limit) {
        return ch.amounts.stream().filter(a -> a <= limit)
                .flatMap(a -> ch.products.stream().map(p -> (Object) map("amount", String.valueOf(a), "termsType", "days",
                        "prodName", p.prodName, "termList", List.of(map("term", String.valueOf(p.term), "prodId", p.prodId)))))
                .toList();
    }

    Object productList(Req r) {
        User u = user(r);
        List<Object> channels = new ArrayList<>();
        for (Channel ch : catalog.channels) {
            channels.add(map("amount", (int) limit(u, ch), "channelName", ch.channelName, "colorVal", ch.colorVal,
                    "logoPath", r.base + "/stub/logo?channel=" + ch.productChannel, "productChannel", ch.productChannel,
                    "itemDay", ch.maxDays(), "currentDetailBean", debt(u, ch, r.token), "isysx", false));
        }
        return map("channels", channels);
    }

    Object products(Req r) {
        User u = user(r);
        Channel ch = channel(r.need("productChannel", "a loan channel"));
        return map("reduceOnOf", interestOff(u, ch) > 0 ? 2 : 1, "productList", productBeans(ch, limit(u, ch)));
    }

    Object guestProducts(Req r) {
        List<Object> beans = new ArrayList<>();
        catalog.channels.forEach(ch -> beans.addAll(productBeans(ch, ch.startLimit)));
        boolean discount = catalog.channels.stream().anyMatch(ch -> ch.firstLoanInterestOff > 0);
        return map("reduceOnOf", discount ? 2 : 1, "productList", beans);
    }

    /** Finds the product and checks the term and amount a user (or guest) may borrow on it. */
    private Product product(Req r, User u) {
        String prodId = r.need("prodId", "a product");
        Product p = catalog.channels.stream().flatMap(ch -> ch.products.stream()).filter(x -> x.prodId.equals(prodId)).findFirst().orElse(null);
        failIf(p == null, "Unknown product " + prodId);
        String term = r.str("term").isEmpty() ? r.str("applyTerm") : r.str("term");
        failIf(!term.isEmpty() && !term.equals(String.valueOf(p.term)), "This product is not offered for " + term + " days");
        long amount = amount(r.need("amount", "an amount"));
        failIf(!p.channel.amounts.contains(amount), "This amount is not offered");
        failIf(amount > limit(u, p.channel), "The amount is above your limit of " + limit(u, p.channel));
        return p;
    }

    private static long amount(String text) {
        try {
            double v = Double.parseDouble(text.replace(",", ""));
            failIf(v <= 0 || v != Math.rint(v), "Please enter a whole amount");
            return (long) v;
        } catch (NumberFormatException e) {
            throw fail("Please enter a valid amount");
        }
    }

    Object productDetail(Req r) {
        User u = userOrGuest(r);
        Product p = product(r, u);
        long amount = amount(r.str("amount"));
        double off = interestOff(u, p.channel);
        List<Stage> stages = Model.plan(p, amount, today(), off);
        long interest = stages.stream().mapToLong(s -> s.interest).sum();
        long befInterest = stages.stream().mapToLong(s -> s.befInterest).sum();
        long fee = stages.stream().mapToLong(s -> s.fee).sum();
        List<Object> trial = new ArrayList<>();
        for (Stage s : stages) {
            trial.add(map("amount", String.valueOf(s.principal), "fee", String.valueOf(s.fee), "interest", String.valueOf(s.interest),
                    "dueAmt", String.valueOf(s.base()), "dueDate", day(s.due), "befInterest", String.valueOf(s.befInterest),
                    "befFee", String.valueOf(s.fee), "befAmountDue", String.valueOf(s.principal + s.befInterest + s.fee),
                    "disburseAmt", String.valueOf(s.no == 1 ? amount : 0), "disburseDate", day(today()),
                    "feePrepaid", "0", "interestPrepaid", "0"));
        }
        return map("dueDate", day(stages.get(stages.size() - 1).due), "totalDisburseAmt", (double) amount,
                "totalFeeAmt", (double) fee, "totalInterestAmt", (double) interest, "totalRepaymentAmt", (double) (amount + interest + fee),
                "befTotalFeeAmount", (double) fee, "befTotalInterestAmount", (double) befInterest,
                "befTotalRepaymentAmount", (double) (amount + befInterest + fee),
                "reduceContent", off > 0 ? Math.round(off * 100) + "% off the interest of your first loan" : null,
                "pentyRateDesc", p.penaltyDesc(), "reduceOnOf", off > 0 ? 2 : 1, "trialList", trial);
    }

    // ---------------------------------------------------------------- loans

    /** The user's loans, newest first, of one channel or (null) all. */
    private List<Loan> loansOf(User u, Channel ch) {
        List<Loan> list = loans.values().stream().filter(l -> l.user == u && (ch == null || l.channel == ch)).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private Loan ownLoan(User u, String applyId) {
        Loan l = loans.get(applyId);
        failIf(l == null || l.user != u, 404, "No loan " + applyId + " on your account");
        return l;
    }

    private boolean paymentPending(Loan l) {
        return l.orders.stream().anyMatch(o -> o.paidAt == null && !o.expired(now(), settings.paymentMinutes));
    }

    /** 0 none or paid off, 1 under review, 2 repaying, 3 payment in progress, 4 overdue, 5 declined. */
    private int status(Loan l) {
        if (l == null || l.state == LoanState.PAID) {
            return 0;
        }
        return switch (l.state) {
            case REVIEW -> 1;
            case DECLINED -> 5;
            default -> paymentPending(l) ? 3 : l.overdueDays(today()) > 0 ? 4 : 2;
        };
    }

    private boolean canApplyNow(Loan l) {
        return l == null || l.state == LoanState.PAID
                || l.state == LoanState.DECLINED && !today().isBefore(l.decidedOn.plusDays(settings.declineWaitDays));
    }

    /** The user's usable coupon of the loan's channel that takes the most off the first unpaid stage. */
    private Coupon bestCoupon(Loan l) {
        if (l.state != LoanState.BILL) {
            return null;
        }
        long due = l.unpaid().get(0).remaining(today(), l.product.lateFeeRate);
        return l.user.coupons.stream()
                .filter(c -> c.channel == l.channel && c.status(today()) == 1 && c.reduction(due, settings.minRepayment) > 0)
                .max(Comparator.comparingLong((Coupon c) -> c.reduction(due, settings.minRepayment)).thenComparing(c -> c.validUntil, Comparator.reverseOrder()))
                .orElse(null);
    }

    private Map<String, Object> stageObj(Loan l, Stage s, long couponOff, boolean first) {
        double rate = l.product.lateFeeRate;
        return map("stageNo", s.no, "amount", (double) s.principal, "fee", (double) s.fee, "interestPrepay", (double) s.interest,
                "feePrepay", 0.0, "lateFee", (double) s.lateFee(today(), rate), "couponReduceAmt", (double) couponOff,
                "totalAmt", (double) (s.remaining(today(), rate) - couponOff), "dueDate", day(s.due), "disburseDate", day(l.disburseDate),
                "status", s.overdueDays(today()) > 0 ? "OVERDUE" : "UNPAID", "payable", first, "pentyRateDesc", l.product.penaltyDesc());
    }

    /** The DCObj of a user's latest loan in a channel (status 0 when there is none). */
    private Map<String, Object> debt(User u, Channel ch, String token) {
        List<Loan> list = loansOf(u, ch);
        Loan l = list.isEmpty() ? null : list.get(0);
        Map<String, Object> m = map("token", token, "status", status(l),
                "reloan", list.stream().anyMatch(x -> x.state == LoanState.PAID) ? 1 : 0,
                "customerPhone", settings.contacts.get("phone"), "buttonOfs", ch.buttonOfs, "ussdNo", ch.ussdNo,
                "ussdActive", ch.ussdActive, "checkNational", u.nationalChecked, "canApplyNow", canApplyNow(l),
                "usCp", false, "overdueDays", 0, "totalAmt", 0.0, "couponReduceAmt", 0);
        if (l == null) {
            return m;
        }
        m.put("applyId", l.applyId);
        m.put("applyAmt", String.valueOf(l.amount));
        m.put("applyDate", day(l.applyDate));
        m.put("declinedReason", l.declinedReason);
        if (l.state == LoanState.BILL) {
            List<Stage> open = l.unpaid();
            m.put("overdueDays", l.overdueDays(today()));
            m.put("totalAmt", (double) l.remaining(today()));
            m.put("stageList", open.stream().map(s -> stageObj(l, s, 0, s == open.get(0))).toList());
            Coupon c = bestCoupon(l);
            if (c != null) {
                long off = c.reduction(open.get(0).remaining(today(), l.product.lateFeeRate), settings.minRepayment);
                m.put("couponReduceAmt", (int) off);
                m.put("usCp", true);
                m.put("couponStageList", open.stream().map(s -> stageObj(l, s, s == open.get(0) ? off : 0, s == open.get(0))).toList());
            }
        }
        return m;
    }

    Object debtCheck(Req r) {
        User u = user(r);
        Channel ch;
        if (!r.str("productChannel").isEmpty()) {
            ch = channel(r.str("productChannel"));
        } else {
            List<Loan> all = loansOf(u, null);
            ch = all.isEmpty() ? catalog.channels.get(0) : all.get(0).channel;
        }
        return debt(u, ch, r.token);
    }

    Object loanApply(Req r) {
        User u = user(r);
        failIf(!(u.hasProfile && u.hasBasics && u.hasWork && u.hasReferee && u.nationalChecked), "Please complete your application form first");
        Product p = product(r, u);
        Channel ch = p.channel;
        failIf(!r.str("productChannel").isEmpty() && channel(r.str("productChannel")) != ch, "This product is not offered on this channel");
        List<Loan> previous = loansOf(u, ch);
        Loan last = previous.isEmpty() ? null : previous.get(0);
        failIf(last != null && !canApplyNow(last), last != null && last.state == LoanState.DECLINED
                ? "You cannot apply again yet" : "You already have a loan in progress with " + ch.channelName);
        Loan l = new Loan(nextId("A"), u, p, amount(r.str("amount")), interestOff(u, ch), today());
        l.mno = settings.providers.contains(r.str("mno")) ? r.str("mno") : u.mno;
        loans.put(l.applyId, l);
        message(u, "Application received", "Your application " + l.applyId + " for " + l.amount + " TZS with " + ch.channelName + " is under review.");
        return map("applyId", l.applyId, "status", status(l));
    }

    Object repayment(Req r) {
        User u = user(r);
        Loan l = ownLoan(u, r.need("applyId", "the loan"));
        failIf(l.state != LoanState.BILL, "This loan has nothing to repay");
        Stage stage = l.unpaid().get(0);
        failIf(!r.str("periods").isEmpty() && !r.str("periods").equals(String.valueOf(stage.no)), "Please repay stage " + stage.no + " first");
        long cash = amount(r.need("amount", "an amount"));
        long due = stage.remaining(today(), l.product.lateFeeRate);
        long couponOff = 0;
        Coupon coupon = null;
        if (!r.str("couponAmount").isEmpty() && amount0(r.str("couponAmount")) > 0) {
            coupon = bestCoupon(l);
            couponOff = coupon == null ? -1 : coupon.reduction(due, settings.minRepayment);
            failIf(couponOff != amount0(r.str("couponAmount")), "This coupon can no longer be used, please refresh");
        }
        failIf(cash > due - couponOff, "The amount is more than the " + (due - couponOff) + " TZS due");
        failIf(cash < Math.min(settings.minRepayment, due - couponOff), "The smallest repayment is " + settings.minRepayment + " TZS");
        String mno = provider(r.str("mno"));
        String mobile = r.str("mobile").isEmpty() ? u.mobile : r.str("mobile");
        Order o = new Order(nextId("P"), l, cash, couponOff, coupon == null ? null : coupon.id, mno, mobile, now());
        l.orders.add(o);
        orders.put(o.id, o);
        return map("resultCode", o.id, "resultUrl", r.base + "/stub/pay?order=" + o.id);
    }

    private static long amount0(String text) {
        try {
            return Math.round(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            throw fail("Please enter a valid coupon amount");
        }
    }

    Object loanSummaries(Req r) {
        User u = user(r);
        Channel ch = r.str("productChannel").isEmpty() ? null : channel(r.str("productChannel"));
        List<Object> list = new ArrayList<>();
        for (Loan l : loansOf(u, ch)) {
            int st = status(l);
            String text = l.state == LoanState.PAID ? "Paid off" : switch (st) {
                case 1 -> "In review";
                case 3 -> "Payment in progress";
                case 4 -> "Overdue";
                case 5 -> "Declined";
                default -> "Repaying";
            };
            list.add(map("applyNo", l.applyId, "loanAmt", String.valueOf(l.amount), "productChannel", l.channel.productChannel,
                    "channelName", l.channel.channelName, "logoPath", r.base + "/stub/logo?channel=" + l.channel.productChannel,
                    "checkStatus", text, "status", l.state == LoanState.PAID ? 7 : st,
                    "disburseTime", day(l.disburseDate), "dueDate", l.disburseDate == null ? null : day(l.lastDue()),
                    "overdueDays", l.state == LoanState.BILL ? l.overdueDays(today()) : 0,
                    "isReversal", l.reversals.isEmpty() ? 0 : 1));
        }
        return list;
    }

    /** Repayments of an application: 1 paid, 2 waiting for payment, 0 expired unpaid. */
    Object loanPayments(Req r) {
        Loan l = ownLoan(user(r), r.need("applyNo", "the loan"));
        List<Object> list = new ArrayList<>();
        for (Order o : l.orders) {
            int st = o.paidAt != null ? 1 : o.expired(now(), settings.paymentMinutes) ? 0 : 2;
            list.add(map("applyNo", l.applyId, "repayAmount", String.valueOf(o.cash), "repayMobile", o.mobile, "repayType", o.mno,
                    "repayTime", time(o.paidAt != null ? o.paidAt : o.created), "status", st,
                    "repayStatus", st == 1 ? "Success" : st == 2 ? "Processing" : "Expired"));
        }
        return list;
    }

    Object loanHistory(Req r) {
        Loan l = ownLoan(user(r), r.need("applyNo", "the loan"));
        return l.reversals.stream().map(v -> map("applyNo", l.applyId, "reversalAmt", String.valueOf(v.amount()),
                "reversalTime", time(v.time()), "reversalStatus", "Refunded", "status", 1, "mno", v.mno())).toList();
    }

    // ---------------------------------------------------------------- coupons, messages, popups

    private void issueCoupons(User u, String event, Channel of) {
        for (CouponRule rule : settings.coupons) {
            if (!rule.event.equals(event)) {
                continue;
            }
            List<Channel> chs = rule.productChannel != 0 ? List.of(channel(String.valueOf(rule.productChannel)))
                    : of != null ? List.of(of) : catalog.channels;
            for (Channel ch : chs) {
                Coupon c = new Coupon(nextId("C"), rule, ch, today().plusDays(rule.validDays));
                u.coupons.add(c);
                message(u, "New coupon", rule.title + " for " + ch.channelName + ", valid until " + day(c.validUntil) + ".");
            }
        }
    }

    Object applyProgress(Req r) {
        User u = user(r);
        Channel ch = r.str("productChannel").isEmpty() ? null : channel(r.str("productChannel"));
        String applyNo = r.str("applyNo");
        List<Object> list = u.coupons.stream()
                .filter(c -> (ch == null || c.channel == ch) && (applyNo.isEmpty() || applyNo.equals(c.usedOn)))
                .sorted(Comparator.comparingInt((Coupon c) -> c.status(today())).thenComparing(c -> c.validUntil))
                .map(c -> (Object) map("amount", String.valueOf(c.rule.amount), "maxAmount", String.valueOf(c.rule.maxAmount),
                        "reduceType", c.rule.reduceType, "title", c.rule.title, "masterDesc", c.rule.masterDesc,
                        "otherDesc", c.rule.otherDesc, "channelName", c.channel.channelName,
                        "productChannel", c.channel.productChannel, "couponStatus", c.status(today()),
                        "validTimeDesc", "Valid until:" + day(c.validUntil)))
                .toList();
        return map("couponList", list);
    }

    private void message(User u, String title, String content) {
        u.messages.add(0, new Msg(title, content, now()));
    }

    private static int unread(User u) {
        return (int) u.messages.stream().filter(m -> !m.read).count();
    }

    private static String fullName(User u) {
        String first = u.form.get("firstName");
        return first == null ? u.mobile : first + " " + u.form.get("lastName");
    }

    private static Object msgObj(Msg m) {
        return map("insTitle", m.title, "content", m.content, "time", time(m.time), "isRead", m.read ? "1" : "0");
    }

    /** One page of messages, newest first; the page's messages count as read afterwards. */
    Object messages(Req r) {
        User u = user(r);
        int page = number(r.str("page"), 1);
        int size = number(r.str("pageSize"), 20);
        int from = Math.min((page - 1) * size, u.messages.size());
        List<Msg> slice = u.messages.subList(from, Math.min(from + size, u.messages.size()));
        List<Object> items = slice.stream().map(Api::msgObj).toList();
        slice.forEach(m -> m.read = true);
        return map("userFullName", fullName(u), "unreadCount", unread(u), "items", items);
    }

    private static int number(String text, int otherwise) {
        if (text.isEmpty()) {
            return otherwise;
        }
        failIf(!text.matches("[1-9][0-9]{0,5}"), "Invalid page or page size " + text);
        return Integer.parseInt(text);
    }

    /** The unread count and the unread messages (left unread). */
    Object messageSummary(Req r) {
        User u = user(r);
        return map("userFullName", fullName(u), "unreadCount", unread(u),
                "items", u.messages.stream().filter(m -> !m.read).map(Api::msgObj).toList());
    }

    /**
     * alertStatus 0 = the rating prompt is allowed (a loan was disbursed and none is overdue); each
     * credit-limit rise is reported once.
     */
    Object popups(Req r) {
        User u = user(r);
        List<Loan> all = loansOf(u, null);
        boolean disbursed = all.stream().anyMatch(l -> l.disburseDate != null);
        boolean overdue = all.stream().anyMatch(l -> l.state == LoanState.BILL && l.overdueDays(today()) > 0);
        int alert = disbursed && !overdue ? 0 : 1;
        List<Object> list = new ArrayList<>();
        for (Raise raise : u.raises) {
            if (!raise.reported) {
                raise.reported = true;
                list.add(map("alertStatus", alert, "upAmountOnOf", 1, "upAmountEntity",
                        map("beforeMaxAmount", (int) raise.before, "afterMaxAmount", (int) raise.after, "upAmount", (int) (raise.after - raise.before))));
            }
        }
        if (list.isEmpty()) {
            list.add(map("alertStatus", alert, "upAmountOnOf", 0));
        }
        return list;
    }

    // ---------------------------------------------------------------- tester endpoints

    Object lastSms(Req r) {
        String mobile = r.need("mobile", "mobile");
        SmsCode c = codes.get(mobile);
        failIf(c == null, 404, "No unused code was sent to " + mobile);
        return map("mobile", mobile, "captchaCode", c.code, "captchaType", c.type, "sentAt", time(c.sent),
                "expired", now().isAfter(c.sent.plusMinutes(settings.codeMinutes)));
    }

    Object pushToken(Req r) {
        User u = usersById.get(r.need("userId", "userId"));
        failIf(u == null, 404, "No user " + r.str("userId"));
        return map("userId", u.userId, "fcmToken", u.fcmToken);
    }

    Object confirmUssd(Req r) {
        String mobile = r.need("mobile", "mobile");
        ussdConfirmed.put(mobile, now().plusMinutes(settings.ussdMinutes));
        return map("mobile", mobile, "validUntil", time(ussdConfirmed.get(mobile)));
    }

    Object review(Req r) {
        String applyId = r.need("applyId", "applyId");
        Loan l = loans.get(applyId);
        failIf(l == null, 404, "No application " + applyId);
        failIf(l.state != LoanState.REVIEW, 409, "Application " + applyId + " is not under review");
        String decision = r.need("decision", "decision (approve or decline)");
        failIf(!decision.equals("approve") && !decision.equals("decline"), "decision must be approve or decline");
        String reason = decision.equals("decline") ? r.need("reason", "reason") : null;
        l.decidedOn = today();
        if (reason == null) {
            l.state = LoanState.BILL;
            l.disburseDate = today();
            l.stages = Model.plan(l.product, l.amount, today(), l.interestOff);
            message(l.user, "Loan approved", l.amount + " TZS was sent to your " + l.mno + " wallet. Repay "
                    + l.remaining(today()) + " TZS by " + day(l.lastDue()) + ".");
        } else {
            l.state = LoanState.DECLINED;
            l.declinedReason = reason;
            if (r.str("idRejected").equals("true")) {
                l.user.nationalChecked = false;
            }
            message(l.user, "Application declined", "Your application " + applyId + " was declined: " + reason);
        }
        return map("applyId", applyId, "status", status(l));
    }

    /**
     * Pays an order: cash and coupon go to the unpaid stages in turn; a stage paid in full is
     * settled; cash beyond the whole loan is reversed. Paying off the loan on time raises the
     * channel's credit limit.
     */
    Object pay(Req r) {
        String id = r.need("order", "order");
        Order o = orders.get(id);
        failIf(o == null, 404, "No payment " + id);
        failIf(o.paidAt != null, 409, "Payment " + id + " was already made");
        failIf(o.expired(now(), settings.paymentMinutes), 410, "Payment " + id + " has expired");
        Loan l = o.loan;
        User u = l.user;
        o.paidAt = now();
        long credit = o.cash;
        Coupon coupon = u.coupons.stream().filter(c -> c.id.equals(o.couponId) && c.status(today()) == 1).findFirst().orElse(null);
        if (coupon != null && l.state == LoanState.BILL) {
            coupon.usedOn = l.applyId;
            credit += o.coupon;
        }
        if (l.state == LoanState.BILL) {
            for (Stage s : l.unpaid()) {
                long part = Math.min(credit, s.remaining(today(), l.product.lateFeeRate));
                s.paid += part;
                credit -= part;
                if (s.remaining(today(), l.product.lateFeeRate) == 0) {
                    s.lateFeeAtSettle = s.lateFee(today(), l.product.lateFeeRate);
                    s.settledOn = today();
                    s.settled = true;
                }
            }
        }
        long reversed = Math.min(credit, o.cash);
        if (reversed > 0) {
            l.reversals.add(new Reversal(reversed, now(), o.mno));
            message(u, "Refund", reversed + " TZS paid beyond loan " + l.applyId + " was sent back to " + o.mobile + ".");
        }
        if (o.cash > reversed) {
            long left = l.remaining(today());
            message(u, "Payment received", "We received " + (o.cash - reversed) + " TZS for loan " + l.applyId
                    + (left > 0 ? ". Still due: " + left + " TZS." : "."));
        }
        if (l.state == LoanState.BILL && l.unpaid().isEmpty()) {
            paidOff(l);
        }
        return map("order", id, "paid", o.cash - reversed, "couponUsed", coupon == null ? 0 : o.coupon, "reversed", reversed,
                "loanStatus", l.state == LoanState.PAID ? "paid off" : "repaying", "stillDue", l.remaining(today()));
    }

    private void paidOff(Loan l) {
        User u = l.user;
        l.state = LoanState.PAID;
        message(u, "Loan paid off", "Thank you! Loan " + l.applyId + " is fully repaid.");
        boolean onTime = l.stages.stream().allMatch(s -> !s.settledOn.isAfter(s.due));
        long before = u.limits.get(l.channel.productChannel);
        long after = Math.min(before + l.channel.raiseStep, l.channel.maxLimit);
        if (onTime && after > before) {
            u.limits.put(l.channel.productChannel, after);
            u.raises.add(new Raise(before, after));
            message(u, "Credit limit raised", "Your " + l.channel.channelName + " limit rose from " + before + " to " + after + " TZS.");
        }
        issueCoupons(u, "paidOff", l.channel);
    }

    /**
     * The back office publishes a release: startConfig then offers version V as an update of type
     * T (1 optional, 2 forced; 0 = none, the app's own version).
     */
    Object release(Req r) {
        String version = r.need("version", "version");
        String type = r.need("type", "type (0, 1 or 2)");
        failIf(!type.matches("[012]"), "type must be 0, 1 or 2");
        settings.startConfig.put("version", version);
        settings.startConfig.put("appVersion", version);
        settings.startConfig.put("updateType", type);
        return map("upgradeDetail", settings.startConfig);
    }

    Object clock(Req r) {
        String days = r.need("addDays", "addDays");
        failIf(!days.matches("-?[0-9]{1,4}"), "addDays must be a whole number of days");
        dayOffset += Integer.parseInt(days);
        return map("today", day(today()), "addedDays", dayOffset);
    }
}
